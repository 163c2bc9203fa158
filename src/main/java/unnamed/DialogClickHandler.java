/*
 * Dialog button listener that carries a kind, a target and a value. When clicked, it either reruns
 * a search from a saved history entry (kinds 0 and 1) or starts an app version update (kinds 2 and
 * 3). The pressed button index is ignored, so the same action runs for whichever button this
 * listener is set on.
 */
package unnamed;

import android.content.DialogInterface;

import app.home.callback.SearchHistoryRemoveAllHandler;
import app.home.callback.SearchHistoryRemoveHandler;
import app.main.observer.VersionCheckObserver;
import com.dravavel.whalelivestream.module.home.activity.SearchHistoryActivity;
import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.dravavel.whalelivestream.network.response.SearchHistory;
import com.dravavel.whalelivestream.network.response.VersionCover;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object value;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // Both history kinds reach the search activity through the target's owner and run
                // the same search with the same entry; they differ only in the target's type,
                // which must match the kind or the cast throws ClassCastException.
                SearchHistoryActivity.searchFromHistory(((SearchHistoryRemoveHandler) this.target).owner.this$0,
                        (SearchHistory) this.value);
                return;
            case 1:
                SearchHistoryActivity.searchFromHistory(((SearchHistoryRemoveAllHandler) this.target).owner.this$0,
                        (SearchHistory) this.value);
                return;
            case 2:
                // Kinds 2 and 3 both hand the observer's activity and the version info to
                // startVersionUpdate.
                MainActivity.startVersionUpdate(((VersionCheckObserver) this.target).activity, (VersionCover) this.value);
                return;
            case 3:
                MainActivity.startVersionUpdate(((VersionCheckObserver) this.target).activity, (VersionCover) this.value);
                return;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }

    public DialogClickHandler(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
