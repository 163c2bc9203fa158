/*
 * Applies leaderboard metadata to GoldenLeaderBoardActivity: it stores the rules URL, toggles the
 * rules menu item and fills the date label with the start and end dates. A null value changes
 * nothing.
 */
package app.home.callback;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.module.home.activity.GoldenLeaderBoardActivity;
import com.dravavel.whalelivestream.network.response.GetLeaderBoardCover;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class GoldenLeaderBoardObserver implements Observer {

	public final GoldenLeaderBoardActivity activity;

	public GoldenLeaderBoardObserver(GoldenLeaderBoardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onChanged(Object o) {
		GetLeaderBoardCover data = (GetLeaderBoardCover) o;
		if (data != null) {
			activity.ruleUrl = data.getRulesUrl();
			Menu menu = activity.menu;
			if (menu != null) {
				MenuItem item = menu.findItem(R.id.actionRuleGoldenLeaderboard);
				if (item != null) {
					// The rule item shows only for a non-empty URL; if the menu is not created
					// yet, only ruleUrl is stored.
					item.setVisible(!(activity.ruleUrl == null || activity.ruleUrl.length() == 0));
				}
			}
			TextView dateTime = (TextView) activity.findCachedView(R.id.dateTime);
			Intrinsics.checkNotNullExpressionValue(dateTime, "dateTime");
			// Both dates use the day/month hour:minute pattern and are joined by three spaces.
			dateTime.setText(AppUtils.formatDate(data.getStartDate(), "dd/MM HH:mm") + "   " + AppUtils.formatDate(data.getEndDate(), "dd/MM HH:mm"));
		}
	}
}
