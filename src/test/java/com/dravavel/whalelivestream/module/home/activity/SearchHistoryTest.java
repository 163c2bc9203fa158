/*
 * A Robolectric test that records a search for "whale" through ProfileApi, opens the search
 * history from the home, and removes the keyword with its close mark. It then checks three things:
 * the row is gone from the screen, the screen is still open with no dialog showing, and the
 * backend's history is empty.
 */
package com.dravavel.whalelivestream.module.home.activity;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.network.api.ProfileApi;

import com.dravavel.whalelivestream.network.body.SearchResultParam;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.AppStart;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    /** From the home's search, the close mark on a past keyword removes it from the history, and the list drops it while the screen stays open. */
    @Test
    public void aKeywordIsRemovedFromTheSearchHistory() throws Exception {
        AppStart.signedIn("60125550021");
        // Searching through the API before the screen opens puts "whale" into this member's search
        // history.
        ProfileApi.Companion.getInstance().searchProfiles(new SearchResultParam("whale", 1, 10, null)).blockingFirst();
        Activity main = AppStart.home();
        AppStart.tap(main.findViewById(R.id.menuSearch));
        SearchHistoryActivity history = (SearchHistoryActivity) AppStart.next(main);
        AppStart.settleUntil(() -> AppStart.findText(history.getWindow().getDecorView(), "whale") != null);
        // The keyword's text view sits directly inside its row, so its parent is the view that
        // holds the close mark.
        View row = (View) AppStart.findText(history.getWindow().getDecorView(), "whale").getParent();
        AppStart.tap(row.findViewById(R.id.close));
        AppStart.settleUntil(() -> AppStart.findText(history.getWindow().getDecorView(), "whale") == null);
        assertNull(AppStart.findText(history.getWindow().getDecorView(), "whale"));
        // Removing a keyword must not close the screen or leave a dialog showing.
        assertFalse(history.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
        // The backend's own history is read as well, so the removal is known to have reached it.
        assertTrue(ProfileApi.Companion.getInstance().getSearchHistory().blockingFirst().getSearchHistory().isEmpty());
    }
}
