/*
 * LiveData observer for the search history screen. When a non-null Transporter arrives, it shows
 * the Transporter's message, then reloads the profile history for branch 0 or the merchant history
 * for branch 1. A null value is ignored.
 */
package unnamed;

import com.dravavel.whalelivestream.module.home.activity.SearchHistoryActivity;
import com.dravavel.whalelivestream.network.response.Transporter;

public final class SearchResultObserver<T> implements androidx.lifecycle.Observer {
    public final Object activity;
    public final int branch;

    public SearchResultObserver(int i, Object obj) {
        this.branch = i;
        this.activity = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                Transporter transporter2 = (Transporter) obj;
                if (transporter2 != null) {
                    ((SearchHistoryActivity) this.activity).showMessage(transporter2.getMessage());
                    ((SearchHistoryActivity) this.activity).loadHistoryForProfile();
                    return;
                }
                return;
            case 1:
                Transporter transporter3 = (Transporter) obj;
                if (transporter3 != null) {
                    ((SearchHistoryActivity) this.activity).showMessage(transporter3.getMessage());
                    ((SearchHistoryActivity) this.activity).loadHistoryForMerchant();
                    return;
                }
                return;
            default:
                // Any other branch throws NullPointerException.
                throw null;
        }
    }
}
