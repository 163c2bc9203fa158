/*
 * Robolectric tests that drive the home screen end to end against the backend AppStart provides.
 * home() walks from launch to MainActivity. Each test seeds data through the API clients or the
 * backend, signs a member in, opens the home and waits with settleUntil for views to show the
 * expected text. They cover category tabs with banners, the follow feed, search with its history
 * and no-hit page, deleting follower notices from the messages tab, and the daily check-in.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dravavel.whalelivestream.base.BaseWebViewActivity;

import com.dravavel.whalelivestream.module.home.activity.SearchHistoryActivity;
import com.dravavel.whalelivestream.module.home.activity.SearchResultActivity;
import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.dravavel.whalelivestream.network.body.EditProfileParam;
import com.dravavel.whalelivestream.network.body.FollowParam;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.google.android.material.tabs.TabLayout;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.network.api.ProfileApi;
import app.network.api.UserApi2;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home's tabs (browse, follow feed, messages), its search and its daily check-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** From the launcher to the home, for the member signed in last. */
    static MainActivity home() throws Exception {
        // walk(3) returns the activities reached so far; the last one may still come before the
        // home, which the loop below covers.
        List<Activity> reached = AppStart.walk(3);
        Activity last = reached.get(reached.size() - 1);
        while (!(last instanceof MainActivity)) {
            // A separate effectively final copy is needed because last is reassigned while the
            // lambda must capture a fixed value.
            Activity from = last;
            // peekNextStartedActivity checks for a started Intent without removing it from the
            // shadow's queue.
            AppStart.settleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
            last = AppStart.next(from);
        }
        return (MainActivity) last;
    }

    /** The Dance tab lists its live channel under the banner the back office published there; the banner opens its page. */
    @Test
    public void theHomeListsLiveChannelsUnderTheirCategoryTab() throws Exception {
        Channel live = AppStart.liveChannel("60122221001", "DANCE", null);
        AppStart.backend().publishBanner("DANCE", "WEBVIEW", "https://www.site.example/pub/dance_week.php", new byte[] {1});
        AppStart.signedIn("60122221002");
        MainActivity main = home();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        AppStart.settleUntil(() -> tabs.getTabCount() > 0);
        // Index 2 pins Dance as the third tab, so this depends on the category order the app and
        // backend produce.
        assertEquals("Dance", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        View container = main.findViewById(R.id.viewPager);
        // Both conditions are polled together, so the assertions below run only once the channel
        // row and a shown banner exist.
        AppStart.settleUntil(() -> AppStart.findText(container, live.getProfileName()) != null
                && container.findViewById(R.id.banner) != null && container.findViewById(R.id.banner).isShown());
        assertNotNull(AppStart.findText(container, live.getProfileName()));
        AppStart.tap(container.findViewById(R.id.banner));
        // getNextStartedActivity removes the Intent from the shadow's queue, unlike the peek in
        // home().
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.site.example/pub/dance_week.php", page.getStringExtra("INTENT_URL"));
    }

    @Test
    public void theFollowTabShowsTheFollowedVjLive() throws Exception {
        Channel live = AppStart.liveChannel("60122221003", "CHAT", null);
        AppStart.signedIn("60122221004");
        // The follow goes through the API before the app opens; blockingFirst waits for the first
        // response, so the follow exists when the feed loads.
        ProfileApi.Companion.getInstance().follow(new FollowParam(live.getMemberId(), "follow")).blockingFirst();
        MainActivity main = home();
        AppStart.tap(main.findViewById(R.id.menuFollow));
        // Idling the main looper runs the pending fragment transaction, so findFragmentByTag finds
        // FOLLOW and requireView has a view.
        shadowOf(Looper.getMainLooper()).idle();
        View feed = main.getSupportFragmentManager().findFragmentByTag("FOLLOW").requireView();
        AppStart.settleUntil(() -> AppStart.findText(feed, live.getTitle()) != null);
        assertNotNull(AppStart.findText(feed, live.getTitle()));
    }

    /** From the home's search icon, types the keyword and searches; the search screen is returned. */
    static SearchHistoryActivity searchFromHome(String keyword) throws Exception {
        MainActivity main = home();
        AppStart.tap(main.findViewById(R.id.menuSearch));
        SearchHistoryActivity history = (SearchHistoryActivity) AppStart.next(main);
        EditText search = history.findViewById(R.id.search);
        search.setText(keyword);
        // Fires the keyboard's search action on the field; the caller takes the results screen
        // with AppStart.next.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return history;
    }

    @Test
    public void aSearchFromTheHomeFindsTheMemberAndIsKeptInTheHistory() throws Exception {
        String nickname = AppStart.liveChannel("60122221005", "GAME", null).getProfileName();
        AppStart.signedIn("60122221006");
        SearchHistoryActivity history = searchFromHome(nickname);
        Activity results = AppStart.next(history);
        assertEquals(SearchResultActivity.class, results.getClass());
        View list = results.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> AppStart.findText(list, nickname) != null);
        assertNotNull(AppStart.findText(list, nickname));
        // A second SearchHistoryActivity built from the same Intent shows the keyword only if the
        // history outlived the first instance.
        SearchHistoryActivity again = Robolectric.buildActivity(SearchHistoryActivity.class, history.getIntent()).setup().get();
        AppStart.settleUntil(() -> AppStart.findText(again.getWindow().getDecorView(), nickname) != null);
        assertNotNull(AppStart.findText(again.getWindow().getDecorView(), nickname));
    }

    /** A name with "İ", which lowercases to two chars: the match found in the lowercased name ends past the name itself. */
    @Test
    public void aSearchFindsAMemberWhoseNameLowercasesLonger() throws Exception {
        AppStart.signedIn("60122221012");
        // Worked example: lowercasing the 9-char name gives 10 chars, since İ becomes i plus a
        // combining dot. kaya is then found at 6 to 10, past the original length of 9, while Kaya
        // sits at 5 to 9 in the name.
        UserApi2.Companion.getInstance().editProfile(new EditProfileParam("\u0130pek Kaya", null, null, null, null, null)).blockingFirst();
        // The searcher is a second member, so the hit is someone else's profile.
        AppStart.signedIn("60122221013");
        SearchHistoryActivity history = searchFromHome("Kaya");
        View list = AppStart.next(history).findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> AppStart.findText(list, "\u0130pek Kaya") != null);
        assertNotNull(AppStart.findText(list, "\u0130pek Kaya"));
    }

    @Test
    public void aSearchWithNoHitsShowsTheNoResultsPage() throws Exception {
        AppStart.signedIn("60122221011");
        SearchHistoryActivity history = searchFromHome("Nobody11");
        Activity results = AppStart.next(history);
        View page = results.getWindow().getDecorView();
        AppStart.settleUntil(() -> AppStart.findText(page, results.getString(R.string.error_no_search)) != null);
        assertNotNull(AppStart.findText(page, results.getString(R.string.error_no_search)));
    }

    /** Two new-follower notices: one row's remove deletes it, then "Empty all" (confirmed) leaves the inbox empty. */
    @Test
    public void theMessagesTabListsANewFollowerNoticeThatCanBeDeleted() throws Exception {
        UserCover vj = AppStart.signUp("60122221007");
        // Two fans follow the same VJ, giving two new-follower notices, which are then removed one
        // at a time.
        for (String fan : new String[] {"60122221008", "60122221010"}) {
            AppStart.signedIn(fan);
            ProfileApi.Companion.getInstance().follow(new FollowParam(AppStart.backend().memberId("60122221007"), "follow")).blockingFirst();
        }
        // home() opens for the member signed in last, so the VJ is put back after the fans'
        // sign-ins.
        AppStart.store(vj);
        MainActivity main = home();
        AppStart.tap(main.findViewById(R.id.message));
        shadowOf(Looper.getMainLooper()).idle();
        View inbox = main.getSupportFragmentManager().findFragmentByTag("CHAT").requireView();
        AppStart.settleUntil(() -> AppStart.findText(inbox, "New follower") != null);
        View row = (View) AppStart.findText(inbox, "New follower").getParent();
        // Climbs from the matched text to the nearest ancestor holding a remove button, which is
        // the notice's row.
        while (row.findViewById(R.id.remove) == null) {
            row = (View) row.getParent();
        }
        AppStart.tap(row.findViewById(R.id.remove));
        ChatsFragment chats = (ChatsFragment) main.getSupportFragmentManager().findFragmentByTag("CHAT");
        // Two notices minus the removed one leave one item, read from the fragment's adapter
        // field.
        AppStart.settleUntil(() -> chats.adapter.items.size() == 1);
        AppStart.tap(inbox.findViewById(R.id.clearAll));
        // Clear-all asks for confirmation; the positive button of the newest dialog accepts it.
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        String empty = main.getString(R.string.error_no_message);
        AppStart.settleUntil(() -> AppStart.findText(inbox, empty) != null);
        assertNotNull(AppStart.findText(inbox, empty));
        AppStart.settleUntil(() -> AppStart.findText(inbox, "New follower") == null);
        assertNull(AppStart.findText(inbox, "New follower"));
    }

    @Test
    public void theHomeOffersTheDailyCheckInAndCollectsIt() throws Exception {
        AppStart.signedIn("60122221009");
        MainActivity main = home();
        // cachedAdapter is awaited until it is set and has a view, which requireView below relies
        // on.
        AppStart.settleUntil(() -> main.cachedAdapter != null && main.cachedAdapter.getView() != null);
        View dialog = main.cachedAdapter.requireView();
        AppStart.tap(dialog.findViewById(R.id.collectBtn));
        // Polls the check-in state through the API rather than the UI, so the test passes once the
        // collect has reached the server.
        AppStart.settleUntil(() -> ProfileApi.Companion.getInstance().getDailyCheckIn().blockingFirst().getTodayCheckIn());
        assertTrue(ProfileApi.Companion.getInstance().getDailyCheckIn().blockingFirst().getTodayCheckIn());
    }
}
