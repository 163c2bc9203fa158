/*
 * Shows the daily check-in dialog when the observed cover reports that today's check-in is not
 * done. The dialog is kept in the activity's cachedAdapter, which is also where a previous dialog
 * is found and dismissed. The dialog receives a MainDataLoader as its listener, so confirming it
 * runs the check-in request.
 */
package app.main.observer;

import android.os.Bundle;

import app.dialog.DailyCheckInDialog;

import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.dravavel.whalelivestream.network.response.DailyCheckInCover;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

public final class DailyCheckInObserver<T> implements Observer {

    public DailyCheckInObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Object o) {
        DailyCheckInCover dailyCheckInCover = (DailyCheckInCover) o;
        // A null value, or a cover already checked in today, changes nothing.
        if (dailyCheckInCover == null) {
            return;
        }
        if (!dailyCheckInCover.getTodayCheckIn()) {
            // Any earlier instance in cachedAdapter is passed through dismiss() and cleared before a new
            // one is stored.
            DialogFragment cachedAdapter = activity.cachedAdapter;
            if (cachedAdapter != null) {
                cachedAdapter.dismiss();
                activity.cachedAdapter = null;
            }
            MainActivity mainActivity = activity;
            DailyCheckInDialog dailyCheckInDialog = new DailyCheckInDialog();
            Bundle bundle = new Bundle();
            // The cover reaches the dialog as a Serializable in its arguments bundle under the key
            // "INTENT_OBJECT".
            bundle.putSerializable("INTENT_OBJECT", dailyCheckInCover);
            dailyCheckInDialog.setArguments(bundle);
            mainActivity.cachedAdapter = dailyCheckInDialog;
            DailyCheckInDialog cachedAdapter2 = activity.cachedAdapter;
            if (cachedAdapter2 != null) {
                MainDataLoader callback = new MainDataLoader(this);
                cachedAdapter2.listener = callback;
            }
            MainActivity mainActivity2 = activity;
            DialogFragment rr = mainActivity2.cachedAdapter;
            if (rr != null) {
                // The class's simple name serves as the fragment tag.
                rr.show(mainActivity2.getSupportFragmentManager(), DailyCheckInDialog.class.getSimpleName());
            }
        }
    }

    public final MainActivity activity;

}
