/*
 * Shared state for the following screens. networkState2 tracks the following-list load separately
 * from the inherited networkState, and channels collects what the channel handlers fill in.
 */
package app.following;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.Channel;

import java.util.ArrayList;

import app.live.ui.NetworkViewModel;

public final class FollowingViewModel extends NetworkViewModel {
    public final int initialPage = 1;
    public final int pageSize = 10;
    public androidx.lifecycle.MutableLiveData<NetworkState> networkState2 = new androidx.lifecycle.MutableLiveData<>();
    public ArrayList<Channel> channels = new ArrayList<>();
}
