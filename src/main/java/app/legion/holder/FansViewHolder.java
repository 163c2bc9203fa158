package app.legion.holder;

import android.view.View;

/**
 * Legion fan row holder; child views go through findView and are kept per id.
 */
public final class FansViewHolder extends RowViewHolder {
    public FansViewHolder(View containerView) {
        super(containerView);
    }
}
