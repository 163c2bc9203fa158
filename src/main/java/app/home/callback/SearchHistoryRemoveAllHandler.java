/*
 * Asks the user to confirm removing search history when an item is selected. It builds a
 * non-cancelable dialog from string resources. The dialog's confirm button goes to a
 * DialogClickHandler that holds this callback and the selected SearchHistory, while cancel only
 * closes the dialog. The position argument is not used.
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

public final class SearchHistoryRemoveAllHandler implements ItemSelectionCallback {
    public final SearchHistoryActivity.SecondHistoryListCallback owner;

    public SearchHistoryRemoveAllHandler(SearchHistoryActivity.SecondHistoryListCallback owner) {
        this.owner = owner;
    }

    public void onItemSelected(Object t, int position) {
        SearchHistory searchHistory = (SearchHistory) t;

        Activity activity = owner.activity;
        String title = activity.getString(R.string.remove_search);
        String message = owner.activity.getString(R.string.remove_search_desc);
        String positiveButtonText = owner.activity.getString(R.string.confirm);
        String negativeButtonText = owner.activity.getString(R.string.cancel);

        // The first argument is 1 here and 0 in SearchHistoryRemoveHandler, which is the only
        // difference between the two dialogs.
        DialogClickHandler handler = new DialogClickHandler(1, this, searchHistory);

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The title is set only when the resolved string is non-empty.
            if (title != null && title.length() != 0) {
                builder.setTitle(title);
            }
            builder.setMessage(message);
            builder.setPositiveButton(positiveButtonText, handler);
            builder.setNegativeButton(negativeButtonText, null);
            // Back presses and outside taps cannot dismiss the dialog, so the user must choose one
            // of the two buttons.
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            // A failure while building or showing the dialog is caught and not reported further,
            // so the user then sees no dialog.
            e.fillInStackTrace();
        }
    }
}
