/*
 * Reacts to version information by offering an update dialog when the reported version code is
 * above 66. A forced update shows a dialog with only an update button and clears
 * activity.isFirstResume. An optional update also offers cancel and is shown only when
 * isFirstResume is false. Whichever dialog is built is stored in activity.delegate, which is also
 * where an earlier dialog is found and dismissed on the next change.
 */
package app.main.observer;

import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.dravavel.whalelivestream.network.response.VersionCover;
import com.whalemediamy.whalelive.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import java.util.Objects;

import unnamed.ClickDispatcher;
import unnamed.DialogClickHandler;

public final class VersionCheckObserver<T> implements Observer {

    public VersionCheckObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        VersionCover versionCover = (VersionCover) o;
        if (versionCover == null) {
            return;
        }
        // A dialog that is still showing is dismissed first, even when the new value needs no
        // prompt.
        if (activity.delegate != null && activity.delegate.isShowing()) {
            AppCompatDialog delegate = activity.delegate;
            if (delegate != null) {
                delegate.dismiss();
            }
        }
        String strVersionCode = versionCover.getVersionCode();
        // A null code counts as 1, which never passes the check below, and a non-numeric string
        // makes Integer.parseInt throw NumberFormatException. For example, "70" passes and "66"
        // does not.
        int versionCode = strVersionCode != null ? Integer.parseInt(strVersionCode) : 1;
        // newer than this build's version code
        if (versionCode > 66) {
            // Objects.equals treats a null flag as not forced.
            if (Objects.equals(versionCover.getForceUpdate(), Boolean.TRUE)) {
                activity.isFirstResume = false;
                String title = activity.getString(R.string.update_available_forced);
                String message = activity.getString(R.string.update_available_forced_message, activity.getString(com.netease.nimlib.R.string.app_name));
                String positive = activity.getString(R.string.update);
                DialogClickHandler positiveListener = new DialogClickHandler(2, this, versionCover);
                AlertDialog alertDialog;
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // A null or empty title is left off instead of being set.
                    if (title != null && title.length() != 0) {
                        builder.setTitle(title);
                    }
                    builder.setMessage(message);
                    builder.setPositiveButton(positive, positiveListener);
                    // The dialog cannot be cancelled by the back key or by touching outside it, so
                    // the user has to pick a button.
                    builder.setCancelable(false);
                    alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.fillInStackTrace();
                    alertDialog = null;
                }
                activity.delegate = alertDialog;
            } else {
                // Optional prompts are skipped while isFirstResume is true, although any earlier
                // dialog has already been dismissed above.
                if (activity.isFirstResume) {
                    return;
                }
                String title = activity.getString(R.string.update_available);
                String message = activity.getString(R.string.update_available_message);
                String positive = activity.getString(R.string.update);
                String negative = activity.getString(R.string.cancel);
                DialogClickHandler positiveListener =
                        new DialogClickHandler(3, this, versionCover);
                ClickDispatcher negativeListener =
                        new ClickDispatcher(4, this);
                AlertDialog alertDialog;
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    if (title != null && title.length() != 0) {
                        builder.setTitle(title);
                    }
                    builder.setMessage(message);
                    builder.setPositiveButton(positive, positiveListener);
                    builder.setNegativeButton(negative, negativeListener);
                    builder.setCancelable(false);
                    alertDialog = builder.create();
                    alertDialog.show();
                } catch (Exception e) {
                    e.fillInStackTrace();
                    alertDialog = null;
                }
                activity.delegate = alertDialog;
            }
        }
    }

    public final MainActivity activity;
}
