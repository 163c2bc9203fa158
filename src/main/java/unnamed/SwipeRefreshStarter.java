package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.ui.ChatsFragment;
import app.chat.ui.FollowingFragment;
import app.chat.ui.MeFragment;
import com.whalemediamy.whalelive.R;

/**
 * Starts a refresh on the Following (id 0), Chats (id 1) or Me (id 2) fragment; any other id
 * throws a NullPointerException.
 */
public final class SwipeRefreshStarter implements Runnable {
    public final int id;
    public final Object fragmentRef;

    public SwipeRefreshStarter(int i, Object obj) {
        this.id = i;
        this.fragmentRef = obj;
    }

    @Override
    public final void run() {
        int i = this.id;
        if (i == 0) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((i2.l.b.y) ((p2.r.c.q) this.fragmentRef).a).G.findViewById(R.id.swipeRefreshLayout);
            p2.r.c.i.d(swipeRefreshLayout, "fragment.swipeRefreshLayout");
            // setRefreshing(true) only shows the spinner and does not call the OnRefreshListener,
            // so the listener is invoked directly afterwards to load the data.
            swipeRefreshLayout.setRefreshing(true);
            ((FollowingFragment) ((i2.l.b.y) ((p2.r.c.q) this.fragmentRef).a)).refreshListener.onRefresh();
        } else if (i != 1) {
            if (i != 2) {
                throw null;
            }
            SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) ((i2.l.b.y) ((p2.r.c.q) this.fragmentRef).a).G.findViewById(R.id.swipeRefreshLayout);
            p2.r.c.i.d(swipeRefreshLayout2, "fragment.swipeRefreshLayout");
            swipeRefreshLayout2.setRefreshing(true);
            ((MeFragment) ((i2.l.b.y) ((p2.r.c.q) this.fragmentRef).a)).refreshListener.onRefresh();
        } else {
            SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) ((i2.l.b.y) ((p2.r.c.q) this.fragmentRef).a).G.findViewById(R.id.swipeRefreshLayout);
            p2.r.c.i.d(swipeRefreshLayout3, "fragment.swipeRefreshLayout");
            swipeRefreshLayout3.setRefreshing(true);
            ((ChatsFragment) ((i2.l.b.y) ((p2.r.c.q) this.fragmentRef).a)).refreshListener.onRefresh();
        }
    }
}
