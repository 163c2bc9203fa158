/*
 * Stores a non-null rules URL on WhaleboardActivity and, once the options menu exists, shows the
 * rule item only when that URL is non-empty. A null emission leaves the previous URL and the menu
 * state as they were.
 */
package app.home.callback;

import android.view.Menu;
import android.view.MenuItem;

import com.dravavel.whalelivestream.module.home.activity.WhaleboardActivity;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.Observer;

public final class WhaleboardRuleObserver implements Observer {

	public final WhaleboardActivity activity;

	public WhaleboardRuleObserver(WhaleboardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onChanged(Object o) {
		String it = (String) o;
		if (it != null) {
		activity.ruleUrl = it;
		Menu menu = activity.menu;
		if (menu != null) {
			MenuItem item = menu.findItem(R.id.actionRule);
			if (item != null) {
				item.setVisible(!(activity.ruleUrl == null || activity.ruleUrl.length() == 0));
				}
			}
		}
	}
}
