/*
 * Sets RecyclerView item offsets: position 0 gets only a 10dp bottom gap, and later positions
 * alternate a small side offset with one four times larger.
 */
package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.AppUtils;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.bottom = AppUtils.dpToPxApp(10);
        } else if (parent.getChildAdapterPosition(view) % 2 == 0) {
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
