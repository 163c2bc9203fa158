/*
 * Maps each connection status of the search-history screen to its layout. The header row is shown
 * only for the status at ordinal 2 and hidden for ordinals 0, 1 and 3. Ordinal 1 also posts an
 * empty-search state to the UI thread. Ordinal 3 opens a retry dialog whose
 * SearchHistoryOpenTypeAction reloads the history kind chosen by the activity's open type. Any
 * other ordinal leaves the layout unchanged.
 */
package app.home.callback;

import android.view.View;
import android.widget.LinearLayout;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.home.activity.SearchHistoryActivity;
import com.whalemediamy.whalelive.R;

import app.live.ui.DialogHelper;
import app.live.ui.EmptyStateRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchHistoryConnectionStatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {

    public final SearchHistoryActivity activity;

    public SearchHistoryConnectionStatusHandler(SearchHistoryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ConnectionStatus connectionStatus) {
        LinearLayout layoutHeader;

        switch (connectionStatus.ordinal()) {
            case 0:
                layoutHeader = (LinearLayout) activity.getCachedView(R.id.layoutHeader);
                layoutHeader.setVisibility(View.GONE);
                break;

            case 1:
                layoutHeader = (LinearLayout) activity.getCachedView(R.id.layoutHeader);
                layoutHeader.setVisibility(View.GONE);

                // The icon, title and description resources for the empty-search state are passed
                // with a trailing null straight into EmptyStateRunnable.
                Integer iconResId = R.drawable.ic_error_no_search;
                Integer titleResId = R.string.error_no_search;
                Integer descResId = R.string.error_no_search_desc;
                // runOnUiThread runs the runnable at once when already on the UI thread and
                // otherwise posts it there. Any exception is printed and then ignored, so the
                // switch still breaks normally.
                try {
                    activity.runOnUiThread(new EmptyStateRunnable(activity, iconResId, titleResId, descResId, null));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                layoutHeader = (LinearLayout) activity.getCachedView(R.id.layoutHeader);
                layoutHeader.setVisibility(View.VISIBLE);
                break;

            // The header is hidden first, then the retry dialog is shown, with a callback that
            // holds this handler to reach the activity.
            case 3:
                layoutHeader = (LinearLayout) activity.getCachedView(R.id.layoutHeader);
                layoutHeader.setVisibility(View.GONE);

                // Kotlin default-argument bridge: the last argument takes its default value
                DialogHelper.showRetryDialog(activity, true, new SearchHistoryOpenTypeAction(this), null, 4, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
