package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AlternatingItemDecoration extends RecyclerView.l {
    public final int evenOffset;
    public final int oddOffset;

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.y state) {
        if (parent.J(view) != 0) {
            if (parent.J(view) > 0 && parent.J(view) % 2 == 0) {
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
