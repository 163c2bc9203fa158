/*
 * Runs the daily check-in request when its dialog is confirmed; declining does nothing. onPositive
 * posts DISPLAY_PROGRESS_BAR to the repository's connectionStatus. It then subscribes to the
 * check-in call with a success handler tied to a fresh LiveData and an error handler tied to the
 * repository. Finally it observes that LiveData through a ResponseHandler for the activity's
 * lifecycle.
 */
package app.main.observer;

import androidx.lifecycle.LiveData;

import app.live.ui.NetworkViewModel;
import app.network.api.ProfileApi;
import app.ui.callback.AppUtils;
import app.ui.callback.ConfirmCallback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.main.activity.MainActivity;

import androidx.lifecycle.MutableLiveData;

import unnamed.ErrorCallback;
import unnamed.ResponseHandler;
import unnamed.TransporterResultHandler;

public final class MainDataLoader implements ConfirmCallback {

    @Override
    public void onNegative() {

    }

    @Override
    public void onPositive() {
        MainActivity activity = owner.activity;
        int DEFAULT_INDEX = MainActivity.DEFAULT_INDEX;
        NetworkViewModel o2 = activity.getViewModel().getRepository();
        // A new LiveData on each confirmation keeps each request's result apart from earlier ones.
        LiveData result = new MutableLiveData<>();
        o2.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        AppUtils.subscribeWithCallbacks(ProfileApi.Companion.getInstance().dailyCheckIn(), new TransporterResultHandler(13, o2, result), new ErrorCallback(33, o2));
        result.observe(owner.activity, new ResponseHandler<>(9, this));
    }

    public final DailyCheckInObserver owner;

    public MainDataLoader(DailyCheckInObserver observer) {
        owner = observer;
    }
}
