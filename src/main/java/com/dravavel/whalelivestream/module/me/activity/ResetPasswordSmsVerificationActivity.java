/*
 * Lets the user confirm a password change by entering the SMS code sent to their phone, and lets
 * them ask for a new code. onCreate reads the ChangePasswordParam from the intent and takes the
 * phone number from the stored profile. It starts a 60-second countdown that blocks the resend
 * button, wires that button to a code request, and installs the OTPView callback that sends the
 * code and then the password change. Both requests post DISPLAY_PROGRESS_BAR on the
 * ContactViewModel repository's connectionStatus, run on the io scheduler, and hand results back
 * through a fresh LiveData that this activity observes.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.body.ChangePasswordParam;
import com.dravavel.whalelivestream.network.body.RegisterParam;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.utils.ui.OTPView;
import com.whalemediamy.whalelive.R;

import java.io.Serializable;
import java.util.HashMap;

import app.support.ViewInflater;
import app.live.ui.DialogHelper;
import app.live.ui.NetworkViewModel;
import app.media.UserSession;
import app.me.kyc.actions.ResetPasswordSmsObserver;
import app.viewmodel.ContactViewModel;
import app.ui.callback.AppUtils;
import app.ui.callback.ConfirmCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import unnamed.ErrorConsumer;
import unnamed.RegisterParamMapper;
import unnamed.RequestMapper;
import unnamed.ResponseHandler;
import unnamed.StringEmitter;
import unnamed.TransporterConsumer;
import unnamed.ViewModelStoreSupplier;
import unnamed.ViewModelStoreGetter;

public final class ResetPasswordSmsVerificationActivity extends DialogHelper {

    /**
     * Maps a view id to its view. It is created on first use by _$_findCachedViewById, so it is
     * null until the first lookup.
     */
    public HashMap _$_findViewCache;

    /**
     * Null when there is no intent or the extra is not a ChangePasswordParam. In that case
     * onPositive sends nothing.
     */
    public ChangePasswordParam changePasswordParam;
    /**
     * The ViewModelLazy is built in the constructor, but the ContactViewModel is only resolved on
     * the first getValue call, which happens in onCreate.
     */
    public final Lazy viewModel;
    /**
     * Cancelled in onDestroy so that no tick tries to update the resend button after the activity
     * is gone.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the view model to the base class before either request can post
        // DISPLAY_PROGRESS_BAR.
        observeConnectionStatus(getViewModel(), null);
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("INTENT_OBJECT");
            // A missing extra or one of another type becomes null here, so the cast below cannot
            // throw ClassCastException.
            if (!(serializable instanceof ChangePasswordParam)) {
                serializable = null;
            }
            changePasswordParam = (ChangePasswordParam) serializable;
        }
        // Resend button stays disabled for 60 seconds, showing the remaining time
        countDownTimer = new CountDownTimer(60000L, 1000L) {

            @Override
            public void onFinish() {
                TextView textView = (TextView) _$_findCachedViewById(R.id.resendBtn);
                textView.setText(getString(R.string.resend));
                TextView textView2 = (TextView) _$_findCachedViewById(R.id.resendBtn);
                textView2.setEnabled(true);
            }

            @Override
            public void onTick(long j) {
                TextView textView = (TextView) _$_findCachedViewById(R.id.resendBtn);
                // Integer division drops the fraction. For example, with 42,300 ms left, 42300 /
                // 1000 gives 42, so the label reads the resend text followed by " (42s)".
                textView.setText(getString(R.string.resend) + " (" + String.valueOf(j / ((long) 1000)) + "s)");
                TextView textView2 = (TextView) _$_findCachedViewById(R.id.resendBtn);
                textView2.setEnabled(false);
            }
        };
        String str = "KEY_PROFILE_COVER";
        // The profile is kept as JSON in preferences. It is parsed only when
        // UserSession.cachedProfile is still null, and that shared object is reused after that.
        String string = AppUtils.getStringPref(MyApplication.getInstance(), str);
        ProfileCover profileCover = null;
        if (!TextUtils.isEmpty(string)) {
            if (UserSession.cachedProfile == null) {
                UserSession.cachedProfile = (ProfileCover) ViewInflater.fromJson(string, ProfileCover.class);
            }
            profileCover = UserSession.cachedProfile;
        }
        // phoneNo stays null when no profile JSON is stored, and the label and both requests then
        // use that null.
        String phoneNo = profileCover != null ? profileCover.getPhoneNo() : null;
        TextView textView = (TextView) _$_findCachedViewById(R.id.phoneNum);
        textView.setText("+" + phoneNo);
        CountDownTimer countDownTimer2 = countDownTimer;
        if (countDownTimer2 != null) {
            // Starting the timer here means the resend button is disabled for the first 60 seconds
            // after the screen opens.
            countDownTimer2.start();
        }
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.resendBtn);
        AppUtils.setOnThrottledClickListener(textView2, new Function1<View, Unit>() {

            @Override
            public Unit invoke(View it) {
                ContactViewModel contactViewModel = getViewModel();
                String phone = phoneNo;
                NetworkViewModel repository = contactViewModel.getRepository();
                LiveData data = new MutableLiveData<>();
                RegisterParam param = new RegisterParam();
                param.setPhoneno(phone);
                // Posted before subscribing, so the progress state is set while the request is
                // still pending.
                repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
                StringEmitter emitter = StringEmitter.EMITTER_2;
                // The request work runs on the io scheduler, and results come back on the main
                // thread. By RxJava's subscribe contract, TransporterConsumer receives each
                // emitted result along with data, and ErrorConsumer receives any error.
                io.reactivex.Observable.create(emitter).flatMap(new RegisterParamMapper<>(1, repository, param)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TransporterConsumer<>(2, repository, data), new ErrorConsumer<>(5, repository));
                // Each tap creates a new LiveData and a new observer, and each is bound to this
                // activity's lifecycle.
                data.observe(ResetPasswordSmsVerificationActivity.this, new ResponseHandler<>(13, ResetPasswordSmsVerificationActivity.this));
                return Unit.INSTANCE;
            }
        });
        OTPView oTPView = (OTPView) _$_findCachedViewById(R.id.otpView);
        // Installed on the OTP view. Only onPositive does work: it reads the entered code, hides
        // the keyboard, and sends the verification.
        ConfirmCallback callback = new ConfirmCallback() {

            @Override
            public void onNegative() {
            }

            @Override
            public void onPositive() {
                ResetPasswordSmsVerificationActivity activity = ResetPasswordSmsVerificationActivity.this;
                String phone = phoneNo;
                String code = ((OTPView) activity._$_findCachedViewById(R.id.otpView)).getValue();
                AppUtils.hideKeyboard(activity);
                // The second step needs the password parameters, so without them no request is
                // made at all.
                if (activity.changePasswordParam != null) {
                    ContactViewModel contactViewModel = activity.getViewModel();
                    ChangePasswordParam passwordParam = activity.changePasswordParam;
                    NetworkViewModel repository = contactViewModel.getRepository();
                    LiveData data = new MutableLiveData<>();
                    RegisterParam param = new RegisterParam();
                    param.setPhoneno(phone);
                    param.setVerifyCode(code);
                    repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
                    StringEmitter emitter = StringEmitter.EMITTER_3;
                    // The two flatMap calls chain the steps. The RegisterParamMapper step runs
                    // with the phone and code, and the RequestMapper step with passwordParam runs
                    // only for what the first step emits. An error in either step goes to
                    // ErrorConsumer.
                    io.reactivex.Observable.create(emitter).flatMap(new RegisterParamMapper<>(2, repository, param))
                            .flatMap(new RequestMapper<>(1, repository, passwordParam)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TransporterConsumer<>(3, repository, data), new ErrorConsumer<>(6, repository));
                    // ResetPasswordSmsObserver receives whatever TransporterConsumer puts into
                    // data, and it is tied to this activity's lifecycle.
                    data.observe(activity, new ResetPasswordSmsObserver<>(activity));
                }
            }
        };
        // The callback is set on the view's public state field directly.
        oTPView.state = callback;
    }

    public ResetPasswordSmsVerificationActivity() {
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(32, this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ContactViewModel.class),
                new ViewModelStoreGetter(38, this), factoryProducer);
    }

    // Looks views up once and caches them by id
    @Override
    public View _$_findCachedViewById(int i) {
        // A cache miss stores the findViewById result even when it is null, so a missing id is
        // looked up again on every call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_verification;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    /**
     * The first call makes ViewModelLazy resolve the ContactViewModel. Later calls return that
     * same instance.
     */
    public final ContactViewModel getViewModel() {
        return (ContactViewModel) viewModel.getValue();
    }
}
