package app.legion.holder;

import android.view.View;

/**
 * Guild member (anchor) row holder; child views go through findView and are kept per id.
 */
public final class GuildMemberViewHolder extends RowViewHolder {
    public GuildMemberViewHolder(View containerView) {
        super(containerView);
    }
}
