/*
 * Handles the choices made in the profile preview dialog opened from the following list. onDismiss
 * opens the profile screen for the member of the channel at the observer's list position. onAccept
 * sends a follow or unfollow request for the previewed cover, after switching the repository's
 * connection status to the progress state. The request result reaches a new LiveData that a
 * FollowObserver watches for as long as the fragment's view lives.
 */
package app.chat.ui;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.FollowStatus;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.network.body.FollowParam;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

import java.util.Objects;

import app.live.ui.NetworkViewModel;
import app.ui.callback.AppUtils;
import app.ui.callback.ConfirmDialogCallback;
import app.search.viewmodel.SearchViewModel;
import app.network.api.ProfileApi;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ErrorCallback;
import unnamed.TransporterResultHandler;

public final class FollowActionListener implements ConfirmDialogCallback {

    /**
     * Gives access to the fragment and to the list position the dialog was opened for.
     */
    public final FollowDialogObserver observer;
    public final ViewProfileCover cover;

    @Override
    public void onDismiss() {

        /* open ProfileActivity */
        Intent intent = new Intent(observer.fragment.requireContext(), ProfileActivity.class);

        // The member id comes from the repository's channel at the observer's position, not from
        // the previewed cover. A missing channel or id falls back to an empty string, so the extra
        // is never null.
        Channel channel = observer.fragment.getViewModel().getRepository().channels.get(observer.position);

        String memberId;
        if (channel != null && null != (memberId = channel.getMemberId())) {
        } else {
            memberId = "";
        }

        /* put extra in intent */
        intent.putExtra("INTENT_OBJECT", memberId);
        observer.fragment.startActivity(intent);
    }

    @Override
    public void onAccept() {

        final FollowingFragment that = observer.fragment;

        final ViewProfileCover cover = this.cover;
        Intrinsics.checkNotNullExpressionValue(cover, "it");

        int defaultPosition = FollowingFragment.DEFAULT_POSITION;
        Objects.requireNonNull(that);

        String action;
        String id;

        // The action flips the current state: a TRUE following flag gives UNFOLLOW, and FALSE or
        // null gives FOLLOW.
        if (Intrinsics.areEqual(cover.getFollowing(), Boolean.TRUE)) {
            action = FollowStatus.UNFOLLOW.getValue();
        } else {
            action = FollowStatus.FOLLOW.getValue();
        }

        final SearchViewModel viewModel = that.getViewModel();

        /* member_id */
        if (null != (id = cover.getMemberId())) {
        } else {
            // A cover without a member id is sent with an empty string.
            id = "";
        }

        FollowParam params1 = new FollowParam(id, action);
        Objects.requireNonNull(viewModel);


        Intrinsics.checkNotNullParameter(params1, "param");
        NetworkViewModel viewModel1 = viewModel.getRepository();
        Objects.requireNonNull(viewModel1);
        Intrinsics.checkNotNullParameter(params1, "param");
        // A fresh LiveData is made for each accept, so results from an earlier tap do not reach
        // this tap's observer.
        final LiveData followModel = new MutableLiveData<>();
        // Progress is shown before subscribing, so it is already visible while the request runs.
        viewModel1.connectionStatus.setValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);

        AppUtils.subscribeWithCallbacks(ProfileApi.Companion.getInstance().follow(params1), new TransporterResultHandler(11, viewModel1, followModel), new ErrorCallback(27, viewModel1));

        // The observer is attached after subscribing. LiveData hands an active observer any value
        // already set, and the view lifecycle owner removes the observer when the view is
        // destroyed.
        followModel.observe(that.getViewLifecycleOwner(), new FollowObserver<>(that, cover));

    }

    public FollowActionListener(FollowDialogObserver observer, ViewProfileCover cover) {
        this.observer = observer;
        this.cover = cover;
    }
}
