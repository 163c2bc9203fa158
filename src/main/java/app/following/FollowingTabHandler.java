/*
 * Applies the combined following-tab response to a FollowingViewModel. It refreshes the channel
 * list, publishes the whole model and sets the connection status from the search-result part.
 */
package app.following;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.ChannelsResponse;
import com.dravavel.whalelivestream.network.response.FollowingTabModel;
import com.dravavel.whalelivestream.network.response.SearchResultCover;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FollowingTabHandler extends Lambda<Unit> implements Function1<FollowingTabModel, Unit> {
    public final FollowingViewModel viewModel;
    public final androidx.lifecycle.MutableLiveData modelLiveData;

    @Override
    public Unit invoke(FollowingTabModel model) {
        ChannelsResponse channelResponse = model.getChannelResponse();
        if (channelResponse != null) {
            ArrayList<Channel> channels = channelResponse.getChannels();
            if (channels != null) {
                // Clearing and then adding replaces the list with this response, unlike
                // ChannelsLoadedHandler, which appends pages. A null response or list keeps the
                // old channels.
                viewModel.channels.clear();
                viewModel.channels.addAll(channels);
            }
        }

        // Uses setValue, not postValue, so this must run on the main thread.
        this.modelLiveData.setValue(model);
        SearchResultCover searchResultCover = model.getSearchResultCover();
        Collection searchResult = searchResultCover != null ? searchResultCover.getSearchResult() : null;
        // The status follows the search results only, so channels alone still yield EMPTY. For
        // example, zero results and five channels give EMPTY, while two results and no channels
        // give SUCCESS.
        if (searchResult == null || searchResult.isEmpty()) {
            this.viewModel.connectionStatus.setValue(ConnectionStatus.EMPTY);
        } else {
            this.viewModel.connectionStatus.setValue(ConnectionStatus.SUCCESS);
        }
        return Unit.INSTANCE;
    }

    public FollowingTabHandler(FollowingViewModel viewModel, androidx.lifecycle.MutableLiveData modelLiveData) {
        super(1);
        this.viewModel = viewModel;
        this.modelLiveData = modelLiveData;
    }
}
