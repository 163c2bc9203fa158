/*
 * Reacts to connection status changes on the personal information screen. Only the
 * ConnectionStatus constant with ordinal 3 shows a retry dialog, whose callback
 * PersonalInfoLoadAction fetches the profile again; every other status is ignored.
 */
package app.me.kyc.actions;

import app.live.ui.DialogHelper;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;

public final class PersonalInfoStatusHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
    public final PersonalInformationActivity activity;

    public PersonalInfoStatusHandler(PersonalInformationActivity personalInformationActivity) {
        super(1);
        this.activity = personalInformationActivity;
    }

    @Override
    public kotlin.Unit invoke(ConnectionStatus connectionStatus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionStatus, "it");
        // Matching by ordinal ties this check to the declaration order of ConnectionStatus.
        if (connectionStatus.ordinal() == 3) {
            DialogHelper.showRetryDialog(this.activity, true, new PersonalInfoLoadAction(this), null, 4, null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
