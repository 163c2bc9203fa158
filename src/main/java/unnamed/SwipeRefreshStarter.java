/*
 * Runnable that starts a refresh on one of three fragments: it shows the spinner of the fragment's
 * swipeRefreshLayout and then calls that fragment's refreshListener directly. The fragment is read
 * from a Ref.ObjectRef when run executes, so whoever holds the ref can assign or replace the
 * fragment after the runnable is created. The id picks the fragment type: 0 is FollowingFragment,
 * 1 is ChatsFragment and 2 is MeFragment.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.chat.ui.ChatsFragment;
import app.chat.ui.FollowingFragment;
import app.chat.ui.MeFragment;
import com.whalemediamy.whalelive.R;

public final class SwipeRefreshStarter implements Runnable {
    public final int id;
    /**
     * A kotlin Ref.ObjectRef whose element is the fragment; element must hold a fragment of the
     * type matching id before run is called.
     */
    public final Object fragmentRef;

    public SwipeRefreshStarter(int i, Object obj) {
        this.id = i;
        this.fragmentRef = obj;
    }

    @Override
    public final void run() {
        int i = this.id;
        if (i == 0) {
            // getView is used without a check, so the fragment must have a created view when this
            // runs.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((androidx.fragment.app.Fragment) ((kotlin.jvm.internal.Ref.ObjectRef) this.fragmentRef).element).getView().findViewById(R.id.swipeRefreshLayout);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "fragment.swipeRefreshLayout");
            // setRefreshing(true) only shows the indicator and does not fire the refresh listener,
            // which is why onRefresh is invoked explicitly on the next line.
            swipeRefreshLayout.setRefreshing(true);
            ((FollowingFragment) ((androidx.fragment.app.Fragment) ((kotlin.jvm.internal.Ref.ObjectRef) this.fragmentRef).element)).refreshListener.onRefresh();
        } else if (i != 1) {
            // Ids other than 0 and 1 land in this block; only 2 is accepted, and anything else
            // throws.
            if (i != 2) {
                throw null;
            }
            SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) ((androidx.fragment.app.Fragment) ((kotlin.jvm.internal.Ref.ObjectRef) this.fragmentRef).element).getView().findViewById(R.id.swipeRefreshLayout);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout2, "fragment.swipeRefreshLayout");
            swipeRefreshLayout2.setRefreshing(true);
            ((MeFragment) ((androidx.fragment.app.Fragment) ((kotlin.jvm.internal.Ref.ObjectRef) this.fragmentRef).element)).refreshListener.onRefresh();
        } else {
            SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) ((androidx.fragment.app.Fragment) ((kotlin.jvm.internal.Ref.ObjectRef) this.fragmentRef).element).getView().findViewById(R.id.swipeRefreshLayout);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout3, "fragment.swipeRefreshLayout");
            swipeRefreshLayout3.setRefreshing(true);
            ((ChatsFragment) ((androidx.fragment.app.Fragment) ((kotlin.jvm.internal.Ref.ObjectRef) this.fragmentRef).element)).refreshListener.onRefresh();
        }
    }
}
