/*
 * Maps each reported connection status to which of two views in a VjConnectListFragment are
 * visible: the loading indicator and the no-data layout. The fragment passes an instance to
 * observeConnectionStatus, and each invoke call switches on the status ordinal and toggles both
 * views through the fragment's view cache.
 */
package app.livestream.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.whalemediamy.whalelive.livestream.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectionStatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {

    public final VjConnectListFragment fragment;

    @Override
    public Unit invoke(ConnectionStatus connectionStatus) {

        // Ordinal 0 shows only the loading view, 1 shows only the no-data view, 2 and 3 hide both,
        // and any other ordinal changes nothing.
        switch (connectionStatus.ordinal()) {

            case 0:

                ProgressBar progressBar = (ProgressBar) this.fragment.findCachedView(R.id.loadingLayout);
                progressBar.setVisibility(View.VISIBLE);

                LinearLayout linearLayout = (LinearLayout) this.fragment.findCachedView(R.id.noDataLayout);
                linearLayout.setVisibility(View.GONE);

                return Unit.INSTANCE;

            case 1:

                progressBar = (ProgressBar) this.fragment.findCachedView(R.id.loadingLayout);
                progressBar.setVisibility(View.GONE);

                linearLayout = (LinearLayout) this.fragment.findCachedView(R.id.noDataLayout);
                linearLayout.setVisibility(View.VISIBLE);

                return Unit.INSTANCE;

            case 2:
            case 3:

                progressBar = (ProgressBar) this.fragment.findCachedView(R.id.loadingLayout);
                progressBar.setVisibility(View.GONE);

                linearLayout = (LinearLayout) this.fragment.findCachedView(R.id.noDataLayout);
                linearLayout.setVisibility(View.GONE);

                return Unit.INSTANCE;
        }

        return Unit.INSTANCE;
    }

    public ConnectionStatusHandler(VjConnectListFragment vjConnectListFragment) {
        // super(1) declares arity 1 for the Kotlin Lambda base, matching the single status
        // argument of invoke.
        super(1);
        this.fragment = vjConnectListFragment;
    }
}
