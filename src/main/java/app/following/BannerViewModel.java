/*
 * Holds a channel-list title filter and a banners LiveData, alongside the network status inherited
 * from NetworkViewModel.
 */
package app.following;

import com.dravavel.whalelivestream.network.response.Banner;

import java.util.ArrayList;

import app.live.ui.NetworkViewModel;

public final class BannerViewModel extends NetworkViewModel {
    public String title;
    public androidx.lifecycle.MutableLiveData<ArrayList<Banner>> banners = new androidx.lifecycle.MutableLiveData<>();

    public BannerViewModel() {
        // Starts empty, and ChannelFeedSource sends this title as-is in every channel-list
        // request.
        title = "";
    }
}
