/*
 * Handles connection status changes for a BannerFragment. Each branch gives the fragment a retry
 * callback that calls loadBanners. A status reported while the fragment has no view is ignored,
 * because both branches need the view.
 */
package app.chat.ui;

import android.view.View;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

import app.live.ui.LiveListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusChangeHandler extends Lambda implements Function1 {
    public final BannerFragment fragment;

    public StatusChangeHandler(BannerFragment bannerFragment) {
        super(1);
        this.fragment = bannerFragment;
    }

    @Override
    public Object invoke(Object param1Object) {
        ConnectionStatus localConnectionStatus = (ConnectionStatus) param1Object;
        Intrinsics.checkNotNullParameter(localConnectionStatus, "it");
        int ordinal = localConnectionStatus.ordinal();
        // Only ordinals 1 and 3 act. Ordinal 1 shows the retry state, ordinal 3 updates the
        // loading state with true, and any other status returns Unit without a change.
        if (ordinal != 1) {
            if (ordinal == 3) {
                View view = this.fragment.getView();
                if (view != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it1");
                    LiveListFragment.updateLoadingState$default(this.fragment,
                            view, true, new BannerRetryCallbackTwo(this), null, 8, null);
                }
            }
        } else if (this.fragment.getView() != null) {
            this.fragment.showRetryState(new BannerRetryCallback(this));
        }
        return Unit.INSTANCE;
    }
}
