/*
 * Drives the whaleboard screen's layout from connection status. The view group is shown only for
 * the status at ordinal 2 and hidden for ordinals 0, 1 and 3. Ordinals 1 and 3 also open a retry
 * dialog, with WhaleboardReloadAction and WhaleboardRetryAction respectively, and both of these
 * refresh the activity's paged adapter through this handler. Other ordinals change nothing.
 */
package app.home.callback;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.home.activity.WhaleboardActivity;
import com.whalemediamy.whalelive.R;

import app.live.ui.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WhaleboardConnectionStatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {

    public final WhaleboardActivity activity;

    public WhaleboardConnectionStatusHandler(WhaleboardActivity activity) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ConnectionStatus it) {
        Group group;
        switch (it.ordinal()) {
            case 0:
                group = (Group) activity.findViewCached(R.id.group);
                group.setVisibility(View.GONE);
                break;
            case 1:
                group = (Group) activity.findViewCached(R.id.group);
                group.setVisibility(View.GONE);
                // This is the same dialog call as for ordinal 3, apart from the retry callback
                // class.
                DialogHelper.showRetryDialog(activity, true, new WhaleboardReloadAction(this), null, 4, null);
                break;
            case 2:
                group = (Group) activity.findViewCached(R.id.group);
                group.setVisibility(View.VISIBLE);
                break;
            case 3:
                group = (Group) activity.findViewCached(R.id.group);
                group.setVisibility(View.GONE);
                // Kotlin default-argument bridge: the last argument takes its default value
                DialogHelper.showRetryDialog(activity, true, new WhaleboardRetryAction(this), null, 4, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
