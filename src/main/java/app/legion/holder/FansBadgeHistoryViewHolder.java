package app.legion.holder;

import android.view.View;

/**
 * Fans badge history row holder; child views go through findView and are kept per id.
 */
public final class FansBadgeHistoryViewHolder extends RowViewHolder {
    public FansBadgeHistoryViewHolder(View containerView) {
        super(containerView);
    }
}
