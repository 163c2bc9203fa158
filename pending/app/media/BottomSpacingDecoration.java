package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.AppUtils;

public final class BottomSpacingDecoration extends RecyclerView.l {
    public final int spacing;

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.y state) {
        if (parent.J(view) == 0) {
            outRect.bottom = AppUtils.dpToPxApp(10);
        } else if (parent.J(view) % 2 == 0) {
            outRect.left = this.spacing;
            outRect.right = this.spacing * 4;
        } else {
            outRect.right = this.spacing;
            outRect.left = this.spacing * 4;
        }

    }

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }
}
