/*
 * Drives the live room's WebSocket against the BackendServer. A VJ is set up until they can open a
 * channel, the socket joins that channel, and a second member's start of watching must come back
 * as a room update that counts one viewer. Calls go through the app's API singletons, which send
 * the token of whichever user store last saved, so each store call switches the acting member. The
 * socket's listener pushes its messages into a blocking queue, which the test polls with timeouts.
 */
package app.network;

import com.dravavel.whalelivestream.network.body.TrackWatchingTimeBody;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.dravavel.whalelivestream.network.websocket.WebSocket;
import com.dravavel.whalelivestream.network.websocket.receive.WsChannelReceived;
import com.dravavel.whalelivestream.network.websocket.receive.WsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.network.api.LiveStreamApi;
import app.network.api.UserApi2;
import app.network.api.VjApi;
import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import start.AppStart;

import static app.network.AuthInterceptorTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The live room's websocket (the app's WebSocket) joins the channel on the backend stand-in's room
 * socket and hears the room change when a viewer enters.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomSocketTest {

    @Test
    public void aViewerEnteringTheRoomReachesTheRoomsListener() throws Exception {
        BackendServer server = AppStart.backend();
        UserCover vj = AppStart.signUp("60111555001");
        store(vj);
        RequestBody image = RequestBody.create(new byte[] {1, 2, 3}, MediaType.parse("image/jpeg"));
        // Each setup call is blocked on with blockingFirst, so the KYC upload, its approval, the
        // fans badge and the channel creation run one after another before the socket opens.
        UserApi2.Companion.getInstance().uploadMemberKyc(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("icFrontUpload", "front.jpg", image).addFormDataPart("icBackUpload", "back.jpg", image)
                .build(), "Vee Jay", "900101").blockingFirst();
        server.approveKyc("60111555001");
        VjApi.Companion.getInstance().submitFansBadge("Whales").blockingFirst();
        String channelId = LiveStreamApi.Companion.getInstance().createChannel(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("category", "CHAT").addFormDataPart("privateLive", "false")
                .build()).blockingFirst().getLiveStream().getChannelId();

        BlockingQueue<WsChannelReceived> received = new LinkedBlockingQueue<>();
        // The listener is set before create, so the join message cannot arrive while nothing is
        // there to queue it.
        WebSocket.Companion.setListener(received::add);
        WebSocket.Companion.create(WebSocket.WS_METHOD_LIVE_STREAM, channelId);
        try {
            // poll waits up to ten seconds; the first message answers the join, naming the channel
            // with no viewers yet.
            WsData joined = received.poll(10, TimeUnit.SECONDS).getData();
            assertEquals(channelId, joined.getChannelId());
            assertEquals(0, joined.getView().intValue());

            // Storing the second member makes the trackWatchingTime call below go out with that
            // member's token, so the backend counts them as the viewer.
            store(AppStart.signUp("60111555002"));
            LiveStreamApi.Companion.getInstance().trackWatchingTime(
                    new TrackWatchingTimeBody("START", channelId, 0L, false, null)).blockingFirst();
            WsChannelReceived entered;
            do { // the room info is also sent again every two seconds: the one after the entry counts the viewer
                entered = received.poll(10, TimeUnit.SECONDS);
            } while (entered != null && entered.getData().getView() == 0);
            // entered is null only if ten seconds pass without a message, and that fails here
            // before the lines below can dereference it.
            assertNotNull(entered);
            assertEquals(1, entered.getData().getView().intValue());
            // The first entry in the member list is the viewer who just started watching.
            assertEquals(server.memberId("60111555002"), entered.getData().getMemberList().get(0).getMemberId());
        } finally {
            // Closing the socket and clearing the listener in finally keeps later tests from
            // sending room messages into this queue.
            WebSocket.Companion.close();
            WebSocket.Companion.setListener(null);
        }
    }
}
