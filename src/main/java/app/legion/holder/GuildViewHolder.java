package app.legion.holder;

import android.view.View;

/**
 * Signing guild row holder; child views go through findView and are kept per id.
 */
public final class GuildViewHolder extends RowViewHolder {
    public GuildViewHolder(View containerView) {
        super(containerView);
    }
}
