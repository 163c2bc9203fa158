package app.legion.holder;

import android.view.View;

/**
 * Live record row holder; child views go through findView and are kept per id.
 */
public final class LiveRecordViewHolder extends RowViewHolder {
    public LiveRecordViewHolder(View containerView) {
        super(containerView);
    }
}
