/*
 * Routes a tap on a guild row by its join state. A NEW guild opens SigningGuildDetailActivity with
 * only its id under INTENT_ID. A PENDING_APPROVAL guild opens SigningGuildConfirmationActivity
 * with a GuildModel built from its id, name and join value. Any other join value opens nothing.
 */
package app.signing.guild;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.JoinType;
import com.dravavel.whalelivestream.module.vjcenter.activity.NewSigningGuildActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildConfirmationActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildDetailActivity;
import com.dravavel.whalelivestream.network.body.GuildModel;
import com.dravavel.whalelivestream.network.response.GuildData;
import app.ui.callback.ItemSelectionCallback;

public final class SigningGuildItemClickListener implements ItemSelectionCallback {
    public final NewSigningGuildActivity activity;

    public SigningGuildItemClickListener(NewSigningGuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object obj, int position) {
        GuildData data = (GuildData) obj;
        String join;
        if (data != null) {
            join = data.getJoin();
        } else {
            join = null;
        }

        Intent secondIntent;
        if (kotlin.jvm.internal.Intrinsics.areEqual(join, JoinType.NEW.getValue())) {
            secondIntent = new Intent(activity, SigningGuildDetailActivity.class);
            secondIntent.putExtra("INTENT_ID", data.getGuildId());
        } else {
            // Rows whose join value matches neither type return here and start no activity.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(join, JoinType.PENDING_APPROVAL.getValue())) {
                return;
            }

            secondIntent = new Intent(activity, SigningGuildConfirmationActivity.class);
            // A new GuildModel is built from the row's fields, so changing its join type later
            // does not write back into this GuildData object.
            secondIntent.putExtra("INTENT_OBJECT", new GuildModel(data.getGuildId(), data.getName(), data.getJoin()));
        }

        activity.startActivity(secondIntent);
    }
}
