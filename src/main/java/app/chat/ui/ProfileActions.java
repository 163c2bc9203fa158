/*
 * Handles the two callbacks of the profile preview dialog for one profile cover. onAccept sends a
 * follow or unfollow request for the profile's member through ProfileApi; it shows progress on the
 * fragment's data source and observes the result with a FollowToggleObserver. onDismiss opens
 * ProfileActivity for the member of the channel at the observer's list position. The fragment and
 * the position both come from the ProfileCoverObserver that built this object.
 */
package app.chat.ui;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.FollowStatus;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.network.body.FollowParam;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.ui.callback.AppUtils;
import app.ui.callback.ConfirmDialogCallback;
import app.search.viewmodel.ChannelViewModel;
import l2.b.a.n.paging.PagedAdapter;
import app.network.api.ProfileApi;
import app.live.ui.NetworkViewModel;

import unnamed.ErrorCallback;
import unnamed.TransporterResultHandler;

public final class ProfileActions implements ConfirmDialogCallback {
    public final ProfileCoverObserver coverObserver;
    public final ViewProfileCover cover;

    public ProfileActions(ProfileCoverObserver coverObserver, ViewProfileCover viewProfileCover) {
        this.coverObserver = coverObserver;
        this.cover = viewProfileCover;
    }

    @Override
    public void onAccept() {
        HomeLiveFragment fragment = this.coverObserver.fragment;
        ViewProfileCover profile = this.cover;
        int defaultPosition = HomeLiveFragment.DEFAULT_POSITION;
        // toggles the follow state of the shown profile
        String value = (Intrinsics.areEqual(profile.getFollowing(), Boolean.TRUE) ? FollowStatus.UNFOLLOW : FollowStatus.FOLLOW).getValue();
        ChannelViewModel viewModel = fragment.getViewModel();
        String memberId = profile.getMemberId();
        // A null member id is sent as an empty string.
        FollowParam followParam = new FollowParam(memberId == null ? "" : memberId, value);
        NetworkViewModel dataSource = viewModel.getChannelDataSource();
        LiveData liveData = new androidx.lifecycle.MutableLiveData<>();
        // The progress status is posted before the request is made.
        dataSource.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        AppUtils.subscribeWithCallbacks(ProfileApi.Companion.getInstance().follow(followParam), new TransporterResultHandler(12, dataSource, liveData), new ErrorCallback(29, dataSource));
        // Observing with the fragment's view lifecycle owner stops result delivery once that view
        // is destroyed.
        liveData.observe(fragment.getViewLifecycleOwner(), new FollowToggleObserver<>(fragment, profile));
    }

    @Override
    public void onDismiss() {
        Intent intent = new Intent(this.coverObserver.fragment.requireContext(), ProfileActivity.class);
        ProfileCoverObserver observer = this.coverObserver;
        PagedAdapter pagedAdapter = observer.fragment.adapter;
        ArrayList items;
        Channel channel;
        String memberId;
        // Any null along this chain (no adapter, no items, a null channel at that position, or no
        // member id) puts an empty member id into the intent.
        if (pagedAdapter == null || (items = pagedAdapter.items) == null || (channel = (Channel) items.get(observer.position)) == null
                || (memberId = channel.getMemberId()) == null) {
            memberId = "";
        }
        intent.putExtra("INTENT_OBJECT", memberId);
        this.coverObserver.fragment.startActivity(intent);
    }
}
