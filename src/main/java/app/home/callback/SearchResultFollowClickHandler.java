/*
 * Starts a follow or unfollow request for the tapped search result. It picks the action from the
 * result's current flag, builds a FollowParam with the member id and marks the repository's
 * connection status as showing progress. It then subscribes to the API call with success and error
 * handlers. A fresh LiveData, fed by the success handler, is observed through
 * SearchResultFollowObserver, which updates the list row.
 */
package app.home.callback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.FollowStatus;
import com.dravavel.whalelivestream.module.home.activity.SearchResultActivity;
import com.dravavel.whalelivestream.network.body.FollowParam;
import com.dravavel.whalelivestream.network.response.SearchResult;

import app.ranking.viewmodel.FansBadgeViewModel;
import app.live.ui.NetworkViewModel;
import app.network.api.ProfileApi;
import app.ui.callback.AppUtils;
import app.ui.callback.ItemSelectionCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ErrorCallback;
import unnamed.TransporterResultHandler;

public final class SearchResultFollowClickHandler implements ItemSelectionCallback {

    public final SearchResultActivity activity;

    public SearchResultFollowClickHandler(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object data, int position) {
        SearchResult searchResult = (SearchResult) data;

        SearchResultActivity activity = this.activity;
        // Only Boolean.TRUE means already following, so a null result or a null or false flag
        // sends FOLLOW.
        String value = (Intrinsics.areEqual(searchResult != null ? searchResult.getFollowing() : null, Boolean.TRUE)
                ? FollowStatus.UNFOLLOW : FollowStatus.FOLLOW).getValue();
        FansBadgeViewModel viewModel = activity.getViewModel();
        FollowParam param = new FollowParam(searchResult != null ? searchResult.getMemberId() : null, value);
        NetworkViewModel networkViewModel = viewModel.getRepository();
        LiveData liveData = new MutableLiveData<>();
        // The progress status is set before subscribing, so it is in place before any response can
        // arrive.
        networkViewModel.connectionStatus.setValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        AppUtils.subscribeWithCallbacks(ProfileApi.Companion.getInstance().follow(param),
                new TransporterResultHandler(8, networkViewModel, liveData),
                new ErrorCallback(20, networkViewModel));
        // Each tap creates a new LiveData and a new observer tied to the activity's lifecycle. The
        // observer carries the original result and its position for the row update.
        liveData.observe(activity, new SearchResultFollowObserver<>(activity, searchResult, position));
    }
}
