/*
 * Applies the outcome of a sign or cancel request on the guild confirmation screen. For each
 * non-null Transporter it shows the message and posts a SIGNED_CANCEL_GUILD event. Then, based on
 * the activity's action string, it sets the held GuildModel's join type and redraws the view. A
 * null result does nothing.
 */
package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.JoinType;
import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildConfirmationActivity;
import com.dravavel.whalelivestream.network.body.GuildModel;
import com.dravavel.whalelivestream.network.response.Transporter;
import app.event.EventMessage;
import app.ui.callback.AppUtils;

public final class SigningGuildConfirmationObserver<T> implements androidx.lifecycle.Observer {
    public final SigningGuildConfirmationActivity activity;

    public SigningGuildConfirmationObserver(SigningGuildConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        Transporter transporter = (Transporter) t;
        if (transporter != null) {
            activity.showMessage(transporter.getMessage());
            // The event goes out for every non-null result and before action is checked, so it is
            // sent even when action is null or unrecognised.
            AppUtils.postEvent(new EventMessage(EventBusAction.SIGNED_CANCEL_GUILD));
            String action = activity.action;
            if (action != null) {
                GuildModel guildModel;
                // Each case confirms the exact string with equals, so a different action that
                // shares a hash code returns without touching the model or the view.
                switch (action.hashCode()) {
                    case -1367724422:
                        if (!action.equals("cancel"))
                            return;

                        guildModel = activity.guildModel;
                        if (guildModel != null) {
                            guildModel.setJoinType(JoinType.NEW.getValue());
                        }
                        break;
                    case 3530173:
                        if (!action.equals("sign"))
                            return;

                        guildModel = activity.guildModel;
                        if (guildModel != null) {
                            guildModel.setJoinType(JoinType.PENDING_APPROVAL.getValue());
                        }
                        break;
                    default:
                        return;
                }

                // Reached only for "cancel" and "sign". updateView runs even when guildModel is
                // null, in which case no join type was changed.
                activity.updateView();
            }
        }

    }
}
