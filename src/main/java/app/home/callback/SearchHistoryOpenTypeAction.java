/*
 * Retry callback for the search-history screen: it reads the activity's open type through the
 * handler that created it. It reloads the profile history for ordinal 8 or the merchant history
 * for ordinal 9.
 */
package app.home.callback;

import com.dravavel.whalelivestream.enumtype.OpenType;

import app.ui.callback.RetryCallback;

public final class SearchHistoryOpenTypeAction implements RetryCallback {

    public final SearchHistoryConnectionStatusHandler holder;

    public SearchHistoryOpenTypeAction(SearchHistoryConnectionStatusHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onRetry() {
        OpenType openType = holder.activity.openType;
        if (openType != null) {
            // A null open type, or any other ordinal, gives the retry no effect.
            switch (openType.ordinal()) {
                case 8:
                    holder.activity.loadHistoryForProfile();
                    break;
                case 9:
                    holder.activity.loadHistoryForMerchant();
                    break;
            }
        }
    }
}
