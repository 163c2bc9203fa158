/*
 * A confirmation handler that disconnects a VJ link. It picks the linked VJ whose channel is not
 * this stream's own and sends a disconnect request for that channel through the room manager's API
 * wrapper, with the progress bar shown. It then observes a fresh result holder, so a completed
 * request switches the view back to single through SingleViewObserver.
 */
package app.livestream.agora.event;

import android.content.DialogInterface;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.network.body.VJConnectDisconnectBody;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.CreateChannelCover;
import com.dravavel.whalelivestream.network.response.VJConnectInfo;

import java.util.Iterator;
import java.util.Objects;

import livestream.chatroom.LiveRoomViewModel;
import app.livechat.connect.ConnectViewModelHolder;
import app.livechat.connect.DismissErrorMessageFallbackHandler;
import app.livechat.connect.TransporterCompletionHandler;
import app.network.api.LiveStreamApi;
import app.ui.callback.AppUtils;

public final class VjDisconnectClickListener implements DialogInterface.OnClickListener {
    public final LiveStreamActivity activity;

    public VjDisconnectClickListener(LiveStreamActivity liveStreamActivity) {
        this.activity = liveStreamActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj;
        CreateChannelCover channelCover = this.activity.channelCover;
        Channel liveStream;
        Iterable vjConnectInfo;
        // Without a cover, live stream or VJ list, no partner is chosen and the request is sent
        // with a null channel id.
        if (channelCover == null || (liveStream = channelCover.getLiveStream()) == null || (vjConnectInfo = liveStream.getVjConnectInfo()) == null) {
            obj = null;
        } else {
            // First connected VJ whose channel is not this stream's own channel
            Iterator it = vjConnectInfo.iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    String channelId = ((VJConnectInfo) obj).getChannelId();
                    // The stream's own channel id is read again from the activity on each step.
                    // For example, with own channel A and a list of A then B, A is skipped and B
                    // is chosen. If every entry matches A, the result is null.
                    CreateChannelCover channelCover2 = this.activity.channelCover;
                    Channel liveStream2;
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(channelId, (channelCover2 == null || (liveStream2 = channelCover2.getLiveStream()) == null) ? null : liveStream2.getChannelId())) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
        }
        VJConnectInfo vJConnectInfo = (VJConnectInfo) obj;
        LiveRoomViewModel roomViewModel = this.activity.getViewModel();
        VJConnectDisconnectBody vJConnectDisconnectBody = new VJConnectDisconnectBody(vJConnectInfo != null ? vJConnectInfo.getChannelId() : null);
        // requireNonNull throws if the activity has no view model, and the next check throws if
        // there is no room manager.
        Objects.requireNonNull(roomViewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vJConnectDisconnectBody, "body");
        ConnectViewModelHolder roomManager = roomViewModel.getRoomManager();
        Objects.requireNonNull(roomManager);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vJConnectDisconnectBody, "body");
        // A new holder for each click gives each click its own observer, so results from earlier
        // clicks are not replayed to it.
        androidx.lifecycle.MutableLiveData transporterLiveData = new androidx.lifecycle.MutableLiveData<>();
        // The progress state is set before the request starts, through the room manager's shared
        // connectionStatus.
        roomManager.connectionStatus.setValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        // The completion handler gets the holder that is observed below. Errors go to the fallback
        // handler, which receives only the room manager.
        AppUtils.subscribeWithCallbacks(LiveStreamApi.Companion.getInstance().disconnectVJConnect(vJConnectDisconnectBody), new TransporterCompletionHandler(roomManager, transporterLiveData), new DismissErrorMessageFallbackHandler(roomManager));
        // With the activity as lifecycle owner, results arrive only while the activity is active.
        // LiveData also hands a new observer its latest value, so a result stored before this line
        // is still seen.
        transporterLiveData.observe(this.activity, new SingleViewObserver<>(this));
    }
}
