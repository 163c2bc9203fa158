package app.legion.holder;

import android.view.View;

/**
 * Profit history row holder; child views go through findView and are kept per id.
 */
public final class ProfitHistoryViewHolder extends RowViewHolder {
    public ProfitHistoryViewHolder(View containerView) {
        super(containerView);
    }
}
