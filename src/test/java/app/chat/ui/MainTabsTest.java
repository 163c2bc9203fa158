package app.chat.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.dravavel.whalelivestream.network.response.Channel;
import com.google.android.material.tabs.TabLayout;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    static MainActivity home(String phone) throws Exception {
        AppStart.signedIn(phone);
        List<Activity> reached = AppStart.walk(3);
        return (MainActivity) reached.get(reached.size() - 1);
    }

    @Test
    public void theHomeListsLiveChannelsUnderTheirCategoryTab() throws Exception {
        Channel live = AppStart.liveChannel("60122221001", "DANCE", null);
        MainActivity main = home("60122221002");
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        AppStart.settleUntil(() -> tabs.getTabCount() > 0);
        assertEquals("Dance", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        View container = main.findViewById(R.id.viewPager);
        AppStart.settleUntil(() -> AppStart.find(container, live.getProfileName()) != null);
        assertNotNull(AppStart.find(container, live.getProfileName()));
    }
}
