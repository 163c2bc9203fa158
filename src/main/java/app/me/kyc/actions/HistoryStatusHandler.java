package app.me.kyc.actions;

import app.live.ui.DialogHelper;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.me.activity.HistoryActivity;

/**
 * Acts on the history connection status: ordinal 1 shows the retry view, ordinal 3 a retry dialog,
 * and others are ignored.
 */
public final class HistoryStatusHandler extends p2.r.c.j implements p2.r.b.l<ConnectionStatus, p2.l> {
    public final HistoryActivity activity;

    @Override
    public p2.l invoke(ConnectionStatus connectionStatus) {
        p2.r.c.i.e(connectionStatus, "it");
        // Matching on ordinal ties this to the declaration order of ConnectionStatus.
        int ordinal = connectionStatus.ordinal();
        if (ordinal == 1) {
            this.activity.showRetryView(new HistoryRetryListener(this));
        } else if (ordinal == 3) {
            DialogHelper.showRetryDialog(this.activity, true, new HistoryDismissListener(this), null, 4, null);
        }
        return p2.l.a;
    }

    public HistoryStatusHandler(HistoryActivity historyActivity) {
        super(1);
        this.activity = historyActivity;
    }
}
