package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.AppUtils;

public final class RightSpacingDecoration extends RecyclerView.l {

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.y state) {
        if (parent.J(view) == 0 || parent.J(view) == 1 || parent.J(view) == 2 || parent.J(view) == 4 || parent.J(view) == 5)  outRect.right = AppUtils.dpToPxApp(6);

        if (parent.J(view) == 0 || parent.J(view) == 1 || parent.J(view) == 2 || parent.J(view) == 3) outRect.bottom = AppUtils.dpToPxApp(10);
    }
}
