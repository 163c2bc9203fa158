/*
 * Robolectric tests for how MainActivity handles what it is given at start. One test covers the
 * update prompt shown when the backend publishes a newer release. The other covers links delivered
 * as browser VIEW intents: a /live link starts the player, and a /product link sent to the running
 * activity opens the product detail. The routed helper resolves each link through the manifest's
 * intent filters, so the tests also check that MainActivity is the activity those filters pick.
 */
package com.dravavel.whalelivestream.module.main.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity;
import com.dravavel.whalelivestream.module.merchant.activity.MerchantProductDetailActivity;
import com.dravavel.whalelivestream.network.response.Channel;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Once the back office publishes a newer release, the home prompts to update and "update" opens the store. */
    @Test
    public void aNewerReleasePromptsAnUpdateThatOpensTheStore() throws Exception {
        // Release 67 is published before the home is built because the home checks for a newer
        // release as it starts.
        AppStart.backend().publishRelease("ANDROID", "googleplay", 67, "67", false);
        try {
            MainActivity main = (MainActivity) AppStart.home("60124440401");
            // delegate holds the update dialog once MainActivity shows it.
            AppStart.settleUntil(() -> main.delegate != null);
            AlertDialog prompt = main.delegate;
            assertTrue(prompt.isShowing());
            assertEquals(main.getString(R.string.update_available_message),
                    ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
            AppStart.tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
            // Idling the main looper lets work posted by the button's click run before the started
            // activity is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store intent is a view of the app's own details, built from its package name.
            assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        } finally {
            // The published release is set back to 66 even when an assertion fails, so the newer
            // release is not left in place for later tests in the same JVM.
            AppStart.backend().publishRelease("ANDROID", "googleplay", 66, "66", false);
        }
    }


    /** A /live link, routed by the manifest as a browser's VIEW intent, opens the player on the linked channel; a /product link then opens the product's detail. */
    @Test
    public void linksOpenTheLiveChannelAndTheProduct() throws Exception {
        Channel live = AppStart.liveChannel("60124440201", "CHAT", null);
        AppStart.signedIn("60124440202");
        // The query carries the channel, chat room, live id, profile name and privacy flag, all
        // taken from the live channel created above.
        Uri link = Uri.parse("https://www.livehost.example/live").buildUpon()
                .appendQueryParameter("channelID", live.getChannelId()).appendQueryParameter("chatRoomID", live.getRoomId())
                .appendQueryParameter("whaleLiveID", live.getWhaleLiveId()).appendQueryParameter("profileName", live.getProfileName())
                .appendQueryParameter("isPrivate", "false").build();
        // setup() runs creation with the routed link as the launch intent, and at that point the
        // player is started.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, routed(link)).setup();
        Intent player = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LivePlayerViewPagerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets its channels as a serializable list, and the linked channel is the first
        // entry.
        ArrayList<?> channels = (ArrayList<?>) player.getSerializableExtra("INTENT_OBJECT_LIST");
        assertEquals(live.getChannelId(), ((Channel) channels.get(0)).getChannelId());
        assertEquals(live.getRoomId(), ((Channel) channels.get(0)).getRoomId());

        // newIntent delivers the second link to the same MainActivity instance instead of building
        // a new one.
        main.newIntent(routed(Uri.parse("https://www.livehost.example/product?productId=P1")));
        MerchantProductDetailActivity detail = (MerchantProductDetailActivity) AppStart.next(main.get());
        // cover is set once the product has loaded, and only then is the title read.
        AppStart.settleUntil(() -> detail.cover != null);
        assertEquals("Whale T-shirt", ((TextView) detail.findViewById(R.id.productTitle)).getText().toString());
    }

    /** The link as a browser hands it to Android, sent to the activity that the manifest's filters pick: MainActivity. */
    static Intent routed(Uri link) {
        // The BROWSABLE category is needed for the intent to match filters meant for links opened
        // from a browser.
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity matches the intent against the intent filters of the installed manifest.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        // Setting the resolved component makes the intent explicit, so Robolectric can build the
        // activity from it.
        return view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }
}
