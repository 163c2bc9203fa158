/*
 * Maps connection status on SearchResultActivity to retry UI. Ordinal 3 opens a retry dialog with
 * a SearchResultRetryAction, and ordinal 1 shows the inline retry view with a
 * SearchResultLoadMoreAction. Other statuses do nothing, and a null status is rejected by
 * checkNotNullParameter.
 */
package app.home.callback;

import app.live.ui.DialogHelper;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.home.activity.SearchResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchStatusHandler extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {

	public final SearchResultActivity activity;

	public SearchStatusHandler(SearchResultActivity activity) {
		super(1);
		this.activity = activity;
	}

	@Override
	public Unit invoke(ConnectionStatus connectionStatus) {
		ConnectionStatus it = connectionStatus;
		Intrinsics.checkNotNullParameter(it, "it");
		switch (it.ordinal()) {
			case 3:
				DialogHelper.showRetryDialog(activity, true, new SearchResultRetryAction(this), null, 4, null);
				break;
			case 1:
				activity.showRetryView(new SearchResultLoadMoreAction(this));
				break;
		}
		return Unit.INSTANCE;
	}
}
