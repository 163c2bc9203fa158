/*
 * Click handler for the sign button on the guild detail screen. It opens the signing confirmation
 * screen and passes it the guild's id, name and join status. These values are read from the
 * activity's guildInfo at click time, not captured when the handler is created.
 */
package app.signing.guild;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildConfirmationActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildDetailActivity;
import com.dravavel.whalelivestream.network.body.GuildModel;
import com.dravavel.whalelivestream.network.response.GuildInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignGuildClickListener extends Lambda implements Function1 {
    public final SigningGuildDetailActivity activity;

    @Override
    public Object invoke(Object object) {
        View view = (View)object;
        Intrinsics.checkNotNullParameter(view, "it");
        Intent intent = new Intent(this.activity, SigningGuildConfirmationActivity.class);
        GuildInfo guildInfo = this.activity.guildInfo;
        GuildInfo guildInfo2 = this.activity.guildInfo;
        GuildInfo guildInfo3 = this.activity.guildInfo;
        // The model is stored under the "INTENT_OBJECT" extra key, which the receiving screen must
        // read with the same key. If guildInfo is null, all three fields are null.
        intent.putExtra("INTENT_OBJECT", new GuildModel(guildInfo != null ? guildInfo.getGuildId() : null, guildInfo2 != null ? guildInfo2.getName() : null, guildInfo3 != null ? guildInfo3.getJoin() : null));
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public SignGuildClickListener(SigningGuildDetailActivity signingGuildDetailActivity) {
        super(1);
        this.activity = signingGuildDetailActivity;
    }
}
