/*
 * Opens the live player screen on a row tap and passes the host repository's list of channels
 * along with the index of the tapped one.
 */
package app.live.followslive.holder;

import android.content.Intent;
import android.view.View;

import app.ui.callback.EmptyMarkerCallback;
import app.chat.ui.ListHost;

public final class PlayerLaunchListener implements View.OnClickListener {
    public final EmptyMarkerCallback listener;
    public final int position;

    @Override
    public final void onClick(View view) {
        EmptyMarkerCallback emptyMarkerCallback = this.listener;
        // The index is the adapter position minus one; for example, position 3 sends index 2.
        int i = this.position - 1;
        // The cast assumes the callback is a ListHost; any other type throws a ClassCastException
        // on click.
        ListHost listHost = (ListHost) emptyMarkerCallback;
        Intent className = new Intent().setClassName("com.whalemediamy.whalelive", "com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity");
        className.putExtra("INTENT_OBJECT_LIST", listHost.owner.getViewModel().getRepository().channels);
        className.putExtra("INTENT_INDEX", i);
        listHost.owner.startActivity(className);
    }

    public PlayerLaunchListener(EmptyMarkerCallback emptyMarkerCallback, int i) {
        this.listener = emptyMarkerCallback;
        this.position = i;
    }
}
