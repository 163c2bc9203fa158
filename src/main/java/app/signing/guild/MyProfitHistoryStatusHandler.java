package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.vjcenter.activity.MyProfitHistoryActivity;
import app.live.ui.DialogHelper;

public final class MyProfitHistoryStatusHandler extends p2.r.c.j implements p2.r.b.l<ConnectionStatus, p2.l> {
    public final MyProfitHistoryActivity activity;

    public MyProfitHistoryStatusHandler(MyProfitHistoryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public p2.l invoke(ConnectionStatus networkState) {
        p2.r.c.i.e(networkState, "it");
        // This branches on declaration position, so reordering the ConnectionStatus constants
        // changes which status shows the retry view or the dialog. Other positions do nothing.
        switch (networkState.ordinal()) {
            case 1:
                activity.showRetryView(new ProfitHistoryAuthCallback(this));
                break;
            case 3:
                DialogHelper.showRetryDialog(activity, true, new ProfitHistoryDialogCallback(this), null, 4, null);
        }

        return p2.l.a;
    }
}
