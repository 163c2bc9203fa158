/*
 * Asks the user to confirm removing a single search-history entry when an item is selected. It
 * builds a non-cancelable dialog whose confirm button goes to a DialogClickHandler that holds this
 * callback and the selected SearchHistory. The cancel button has no listener and only closes the
 * dialog. The position argument is not used.
 */
package app.home.callback;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.dravavel.whalelivestream.module.home.activity.SearchHistoryActivity;
import com.dravavel.whalelivestream.network.response.SearchHistory;
import com.whalemediamy.whalelive.R;

import app.ui.callback.ItemSelectionCallback;
import unnamed.DialogClickHandler;

public final class SearchHistoryRemoveHandler implements ItemSelectionCallback {
    public final SearchHistoryActivity.HistoryListCallback owner;

    public SearchHistoryRemoveHandler(SearchHistoryActivity.HistoryListCallback owner) {
        this.owner = owner;
    }

    public void onItemSelected(Object t, int position) {
        SearchHistory searchHistory = (SearchHistory) t;

        Activity activity = owner.activity;
        String title = activity.getString(R.string.remove_search);
        String message = owner.activity.getString(R.string.remove_search_desc);
        String positiveButtonText = owner.activity.getString(R.string.confirm);
        String negativeButtonText = owner.activity.getString(R.string.cancel);

        // The first argument is 0 here and 1 in SearchHistoryRemoveAllHandler; otherwise the two
        // dialogs are built the same way.
        DialogClickHandler handler = new DialogClickHandler(0, this, searchHistory);

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // An empty or null title string leaves the dialog without a title.
            if (title != null && title.length() != 0) {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            builder.setPositiveButton(positiveButtonText, handler);
            builder.setNegativeButton(negativeButtonText, null);
            // The dialog cannot be dismissed by back or outside taps, so one of the buttons must
            // be chosen.
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            // Exceptions from building or showing the dialog are caught and not rethrown, so no
            // dialog appears.
            e.fillInStackTrace();
        }
    }
}
