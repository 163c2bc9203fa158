package app.gift.sheet;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

/**
 * Calls the sheet's clearViewCache for one connection status and does nothing for any other
 * status.
 */
public final class ConnectionStatusListener extends p2.r.c.j implements p2.r.b.l<ConnectionStatus, p2.l> {
    public final ProfileBottomSheet fragment;

    @Override
    public p2.l invoke(ConnectionStatus connectionStatus) {
        p2.r.c.i.e(connectionStatus, "it");
        // only the ConnectionStatus constant at position 3 triggers this
        if (connectionStatus.ordinal() == 3) {
            this.fragment.clearViewCache();
        }
        return p2.l.a;
    }

    public ConnectionStatusListener(ProfileBottomSheet profileBottomSheet) {
        super(1);
        this.fragment = profileBottomSheet;
    }
}
