/*
 * Gives RecyclerView items left and right offsets that swap sides by adapter position, and gives
 * the item at position 0 no side offset.
 */
package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AlternatingItemDecoration extends RecyclerView.ItemDecoration {
    public final int evenOffset;
    public final int oddOffset;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            // Even positions above 0 put evenOffset on the right. Odd positions take the else
            // branch, and so does NO_POSITION (-1), whose remainder is -1. Example: position 2
            // gets right=evenOffset and left=oddOffset; position 3 gets the reverse.
            if (parent.getChildAdapterPosition(view) > 0 && parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.right = this.evenOffset;
                outRect.left = this.oddOffset;
            } else {
                outRect.right = this.oddOffset;
                outRect.left = this.evenOffset;
            }
        }
    }

    public AlternatingItemDecoration(int evenOffset, int oddOffset) {
        this.evenOffset = evenOffset;
        this.oddOffset = oddOffset;
    }
}
