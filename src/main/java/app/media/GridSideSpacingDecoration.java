/*
 * Gives every RecyclerView item unequal side offsets, mirrored between even and odd adapter
 * positions.
 */
package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSideSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSideSpacingDecoration(int sp) {
        super();
        this.spacing = sp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With sp 4, position 0 gets right 4 and left 16, and position 1 gets left 4 and right 16.
        // NO_POSITION (-1) has remainder -1 and takes the odd branch.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = this.spacing;
            outRect.left = this.spacing * 4;
        } else {
            outRect.left = this.spacing;
            outRect.right = this.spacing * 4;
        }
    }
}
