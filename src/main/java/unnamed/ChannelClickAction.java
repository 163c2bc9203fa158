/*
 * Handles taps on a channel item in the home live list, given the item's position. Kind 0 opens
 * the live player pager with the adapter's whole channel list and the tapped index. Kind 1 looks
 * up the tapped channel's member id, starts a profile request through the channel data source and
 * observes the result with a ProfileCoverObserver for that position.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import app.live.ui.NetworkViewModel;
import app.chat.ui.HomeLiveFragment;
import app.chat.ui.ProfileCoverObserver;
import app.search.viewmodel.ChannelViewModel;
import app.network.api.ProfileApi;
import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.Channel;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelClickAction extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public final Object invoke(final Object o) {
        switch (kind) {
        case 0:
        {
            // The argument is the tapped position, used both as the list index and as an intent
            // extra.
            final int intValue = ((Number) o).intValue();

            final HomeLiveFragment fragment = (HomeLiveFragment) target;
            Objects.requireNonNull(fragment);
            final Intent intent = new Intent().setClassName("com.whalemediamy.whalelive",
                    "com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "Intent().setClassName(Bu\u2026ePlayerViewPagerActivity)");

            final PagedAdapter adapter = fragment.adapter;
            // With no adapter the list extra is null, so the player gets a null list but still
            // receives the index.
            final ArrayList<Channel> items = adapter != null ? adapter.items : null;
            intent.putExtra("INTENT_OBJECT_LIST", items);
            intent.putExtra("INTENT_INDEX", intValue);
            fragment.startActivity(intent);

            return Unit.INSTANCE;
        }
        case 1:
        {
            final int intValue = ((Number) o).intValue();

            final HomeLiveFragment fragment = (HomeLiveFragment) target;
            final ChannelViewModel viewModel = fragment.getViewModel();
            final PagedAdapter adapter = fragment.adapter;
            ArrayList items;
            Channel channel;
            String memberId;
            // A null at any step along adapter, list, channel and member id falls back to an empty
            // member id. When the list exists, the position must lie inside it, or get throws
            // IndexOutOfBoundsException.
            if (adapter == null || (items = adapter.items) == null || (channel = (Channel) items.get(intValue)) == null
                    || (memberId = channel.getMemberId()) == null) {
                memberId = "";
            }

            Objects.requireNonNull(viewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberId, "memberId");
            final NetworkViewModel channelDataSource = viewModel.getChannelDataSource();
            Objects.requireNonNull(channelDataSource);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(memberId, "memberId");

            final LiveData mutableLiveData = new androidx.lifecycle.MutableLiveData<>();
            // Progress is posted before the request starts. CoverLiveDataUpdater kind 3 writes the
            // profile into mutableLiveData, and ErrorCallback kind 31 reports failures to the same
            // data source.
            channelDataSource.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
            AppUtils.subscribeWithCallbacks(AppUtils.viewProfile(ProfileApi.Companion.getInstance(), memberId, null, 2, null),
                    new CoverLiveDataUpdater(3, channelDataSource, mutableLiveData), new ErrorCallback(31, channelDataSource));
            // Observing after subscribing still works because LiveData gives an active observer
            // the latest value. Binding to the view lifecycle stops delivery once the fragment's
            // view is destroyed.
            mutableLiveData.observe(fragment.getViewLifecycleOwner(), new ProfileCoverObserver<>(fragment, intValue));

            return Unit.INSTANCE;
        }
        default:
            throw null;
        }
    }

    public ChannelClickAction(final int kind, final Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
