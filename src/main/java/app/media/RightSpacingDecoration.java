/*
 * Gives fixed gaps to the first few RecyclerView items, chosen by adapter position.
 */
package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.AppUtils;

public final class RightSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A 6dp right gap goes to positions 0, 1, 2, 4 and 5. So position 3 gets only the bottom
        // gap, positions 4 and 5 only the right gap, and positions from 6 on get nothing.
        if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1 || parent.getChildAdapterPosition(view) == 2 || parent.getChildAdapterPosition(view) == 4 || parent.getChildAdapterPosition(view) == 5)  outRect.right = AppUtils.dpToPxApp(6);

        // A 10dp bottom gap goes to positions 0 through 3.
        if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1 || parent.getChildAdapterPosition(view) == 2 || parent.getChildAdapterPosition(view) == 3) outRect.bottom = AppUtils.dpToPxApp(10);
    }
}
