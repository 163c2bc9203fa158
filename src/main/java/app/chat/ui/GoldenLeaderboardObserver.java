/*
 * Stateless singleton that posts each non-null Boolean as DISPLAY_GOLDEN_LEADERBOARD under
 * INTENT_BOOLEAN, the key BannerFragment.onEvent reads to show or hide menuGoldenLeaderboard. A
 * null value posts nothing.
 */
package app.chat.ui;

import android.content.Intent;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.EventBusAction;

import androidx.lifecycle.Observer;

public final class GoldenLeaderboardObserver<T> implements Observer {
    public static final GoldenLeaderboardObserver INSTANCE = new GoldenLeaderboardObserver<>();

    @Override
    public void onChanged(Object value) {
        Boolean it = (Boolean) value;
        if (it != null) {
            Intent intent = new Intent();
            intent.putExtra("INTENT_BOOLEAN", it.booleanValue());
            AppUtils.postEvent(new EventMessage(EventBusAction.DISPLAY_GOLDEN_LEADERBOARD, intent));
        }
    }
}
