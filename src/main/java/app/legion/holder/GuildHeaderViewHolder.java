package app.legion.holder;

import android.view.View;

/**
 * Guild detail header holder; child views go through findView and are kept per id.
 */
public final class GuildHeaderViewHolder extends RowViewHolder {
    public GuildHeaderViewHolder(View containerView) {
        super(containerView);
    }
}
