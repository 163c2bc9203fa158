/*
 * Decides whether the new-guild screen stays open. The observed SigningGuildListCover is stored on
 * the activity. If the cover carries no GuildInfo, SUCCESS is posted to the guild repository's
 * connection status. Otherwise the activity opens SigningGuildDetailActivity for that guild and
 * closes itself.
 */
package app.signing.guild;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.vjcenter.activity.NewSigningGuildActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildDetailActivity;
import com.dravavel.whalelivestream.network.response.GuildInfo;
import com.dravavel.whalelivestream.network.response.SigningGuildListCover;

public final class SigningGuildListObserver<T> implements androidx.lifecycle.Observer {
    public final NewSigningGuildActivity activity;

    public SigningGuildListObserver(NewSigningGuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        SigningGuildListCover data = (SigningGuildListCover) t;
        // Stored before the check, so the redirect branch below reads the same value back through
        // activity.guildList.
        activity.guildList = data;
        if ((data != null ? data.getGuildInfo() : null) == null) {
            // A null cover takes this branch too. postValue is the LiveData call that may be made
            // from any thread, and the value is delivered on the main thread.
            activity.getViewModel().getGuildRepository().connectionStatus.postValue(ConnectionStatus.SUCCESS);
        } else {
            // A guild is already present: open its detail page in place of this one
            Intent secondIntent = new Intent(activity, SigningGuildDetailActivity.class);
            SigningGuildListCover guildList = activity.guildList;
            String guildId;
            if (guildList != null) {
                GuildInfo guildInfo = guildList.getGuildInfo();
                if (guildInfo != null) {
                    guildId = guildInfo.getGuildId();
                } else {
                    guildId = null;
                }
            } else {
                guildId = null;
            }

            // The null checks above can only yield null if guildList changed since it was stored.
            // Otherwise this is the id of the guild just found.
            secondIntent.putExtra("INTENT_ID", guildId);
            activity.startActivity(secondIntent);
            activity.finish();
            // Called right after finish with 0, 0 so that neither screen plays a transition
            // animation.
            activity.overridePendingTransition(0, 0);
        }

    }
}
