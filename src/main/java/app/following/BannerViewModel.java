package app.following;

import com.dravavel.whalelivestream.network.response.Banner;

import java.util.ArrayList;

import app.live.ui.NetworkViewModel;

public final class BannerViewModel extends NetworkViewModel {
    public String title;
    public i2.o.s<ArrayList<Banner>> banners = new i2.o.s<>();

    public BannerViewModel() {
        // Starts empty rather than null because ChannelFeedSource sends it with every request.
        title = "";
    }
}
