/*
 * Routes a view click to one of seven actions, chosen by the id fixed at construction, using the
 * target object and the list position captured at the same time. Ids 0 to 3 pass the position to a
 * callback held by an adapter. Ids 1 to 3 first skip a click on the last row while the adapter's
 * network state is LOADING. Id 5 requests the profile behind a followed channel and shows a dialog
 * when it arrives, and id 6 hands a message id to a shared chat callback for deletion. Each id
 * casts the target to its own type, so a target of the wrong type throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.MessageTabItem;
import app.live.ui.BaseAdapter;
import app.live.ui.LoadingAdapter;
import app.live.ui.NetworkViewModel;
import app.chat.ui.FollowDialogObserver;
import app.chat.ui.FollowingFragment;
import app.chat.ui.ChatsFragment;
import app.live.followslive.holder.MessageTabViewHolder;
import app.search.viewmodel.SearchViewModel;
import app.legion.adapter.RankingAdapter;
import app.network.api.ProfileApi;
import app.ui.callback.AppUtils;
import app.ui.callback.ListMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Chooses the branch in invoke; it never changes after construction.
     */
    public final int id;
    public final int position;
    /**
     * Cast per id: an adapter for ids 0 to 3, a list host for id 5 and a MessageTabItem, which may
     * be null, for id 6.
     */
    public final Object target;

    public ItemClickHandler(int id, int position, Object target) {
        // Arity 1 matches the single View argument that invoke takes.
        super(1);
        this.id = id;
        this.position = position;
        this.target = target;
    }

    @Override
    public final Unit invoke(View view) {
        // Empty fallback used in cases 5 and 6 when no member or message id is found, so the calls
        // below always get a non-null string.
        String str = "";
        switch (this.id) {
            case 0:
                Function1<Integer, Unit> function1 = ((BaseAdapter) this.target).onItemClick;
                if (function1 != null) {
                    function1.invoke(this.position);
                }
                return Unit.INSTANCE;
            case 1:
                NetworkState networkState = ((LoadingAdapter) this.target).networkState;
                // The click goes through unless the row is the last one while loading; with 11
                // items and LOADING, position 10 is skipped and position 9 is forwarded. A null
                // state counts as not loading.
                if (networkState == null || !Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING())
                        || this.position != ((LoadingAdapter) this.target).getItemCount() - 1) {
                    Function1<Integer, Unit> function12 = ((LoadingAdapter) this.target).onItemClickListener;
                    if (function12 != null) {
                        function12.invoke(this.position);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                NetworkState networkState2 = ((LoadingAdapter) this.target).networkState;
                // Same last-row guard as case 1, but the click goes to the retry listener.
                if (networkState2 == null || !Intrinsics.areEqual(networkState2, NetworkState.Companion.getLOADING())
                        || this.position != ((LoadingAdapter) this.target).getItemCount() - 1) {
                    Function1<Integer, Unit> function13 = ((LoadingAdapter) this.target).onRetryListener;
                    if (function13 != null) {
                        function13.invoke(this.position);
                    }
                }
                return Unit.INSTANCE;
            case 3:
                NetworkState networkState3 = ((RankingAdapter) this.target).networkState;
                // Same guard applied to the ranking adapter's state and item count.
                if (networkState3 == null || !Intrinsics.areEqual(networkState3, NetworkState.Companion.getLOADING())
                        || this.position != ((RankingAdapter) this.target).getItemCount() - 1) {
                    Function1<? super Integer, Unit> function14 = ((RankingAdapter) this.target).onItemClickListener;
                    if (function14 != null) {
                        function14.invoke(this.position);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // This click has no action.
                return Unit.INSTANCE;
            case 5:
                // The list has one row before the channels, so position 3 reads channel index 2.
                int i = this.position - 1;
                FollowingFragment followingFragment = ((app.chat.ui.ListHost) this.target).owner;
                SearchViewModel searchViewModel = followingFragment.getViewModel();
                Channel channel = followingFragment.getViewModel().getRepository().channels.get(i);
                if (channel != null) {
                    String memberId = channel.getMemberId();
                    if (memberId != null) {
                        str = memberId;
                    }
                }
                NetworkViewModel networkViewModel = searchViewModel.getRepository();
                LiveData mutableLiveData = new MutableLiveData<>();
                // The progress state is posted on the repository before the request starts.
                networkViewModel.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
                // Requests the profile by member id, which is empty when the channel or its id is
                // null. The success callback gets the new LiveData to fill and the error callback
                // gets the repository.
                AppUtils.subscribeWithCallbacks(AppUtils.viewProfile(ProfileApi.Companion.getInstance(), str, null, 2, null), new CoverLiveDataUpdater(2, networkViewModel, mutableLiveData),
                        new ErrorCallback(28, networkViewModel));
                // Observed with the fragment's view lifecycle, so the dialog observer for index i
                // stops receiving once that view is destroyed.
                mutableLiveData.observe(followingFragment.getViewLifecycleOwner(), new FollowDialogObserver<>(followingFragment, i));
                return Unit.INSTANCE;
            case 6:
                // Static callback shared by every holder; without one the click does nothing.
                ListMarker listMarker = MessageTabViewHolder.sharedCallback;
                if (listMarker != null) {
                    // The position and the message id, empty when the item or its id is null, go
                    // to the owning fragment's deleteMessageAt.
                    int index = this.position;
                    MessageTabItem messageTabItem = (MessageTabItem) this.target;
                    if (messageTabItem != null) {
                        String messageId = messageTabItem.getMessageId();
                        if (messageId != null) {
                            str = messageId;
                        }
                    }
                    ((ChatsFragment.MessageCallback) listMarker).this$0.deleteMessageAt(index, str);
                }
                return Unit.INSTANCE;
            default:
                // Any other id throws NullPointerException, because throwing null raises one.
                throw null;
        }
    }
}
