package app.me.kyc.actions;

import app.live.ui.DialogHelper;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;

/**
 * Only ordinal 3 of ConnectionStatus is acted on here, with a retry dialog that reloads the
 * profile; all other statuses are ignored.
 */
public final class PersonalInfoStatusHandler extends p2.r.c.j implements p2.r.b.l<ConnectionStatus, p2.l> {
    public final PersonalInformationActivity activity;

    public PersonalInfoStatusHandler(PersonalInformationActivity personalInformationActivity) {
        super(1);
        this.activity = personalInformationActivity;
    }

    @Override
    public p2.l invoke(ConnectionStatus connectionStatus) {
        p2.r.c.i.e(connectionStatus, "it");
        if (connectionStatus.ordinal() == 3) {
            DialogHelper.showRetryDialog(this.activity, true, new PersonalInfoLoadAction(this), null, 4, null);
        }
        return p2.l.a;
    }
}
