package app.signing.guild;

import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildActivity;

/**
 * Reference to the signing guild screen that its reload callbacks act on.
 */
public final class SigningGuildActivityHolder {
    public final SigningGuildActivity this$0;

    public SigningGuildActivityHolder(SigningGuildActivity activity) {
        this.this$0 = activity;
    }
}
