package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSideSpacingDecoration extends RecyclerView.l {
    public final int spacing;

    public GridSideSpacingDecoration(int sp) {
        super();
        this.spacing = sp;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.y state) {
        if (parent.J(view) % 2 == 0) {
            outRect.right = this.spacing;
            outRect.left = this.spacing * 4;
        } else {
            outRect.left = this.spacing;
            outRect.right = this.spacing * 4;
        }
    }
}
