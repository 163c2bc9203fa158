package app.merchant.category;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

import app.live.ui.LiveListFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Implementation of the [Function1] interface used to handle connection status changes of the
 * [MerchantCategoryFragment.viewModel] and to show the retry state or the overlay on the fragment's view.
 */
public final class ConnectionStatusHandler extends Lambda<kotlin.Unit> implements Function1<ConnectionStatus, kotlin.Unit> {
    public final MerchantCategoryFragment fragment;

    public ConnectionStatusHandler(MerchantCategoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(ConnectionStatus it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The switch depends on ConnectionStatus declaration order. Ordinal 1 shows the retry
        // state, ordinal 3 attaches the overlay, and all other statuses do nothing.
        switch(it.ordinal()) {
            case 1:
                this.fragment.showRetryState(new MerchantRetryCallback(this));
                break;
            case 3:
                MerchantCategoryFragment target = this.fragment;
                // Case 3 needs the fragment's view, which requireView() supplies and then gets
                // null-checked.
                View view = target.requireView();
                Intrinsics.checkNotNullExpressionValue(view, "requireView()");
                LiveListFragment.updateLoadingState$default(target, view, true, new MerchantRefreshCallback(this), null, 8, null);
                break;
            default:
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
