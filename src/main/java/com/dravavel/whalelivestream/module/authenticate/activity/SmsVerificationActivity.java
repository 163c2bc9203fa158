/*
 * Runs the SMS code step of sign-up or verification. onCreate reads a RegisterParam and an
 * OpenType from the intent, shows the phone number with a leading '+', starts a 60-second
 * countdown that keeps the resend button disabled, and registers the OTP view's confirm callback.
 * On confirm, the typed code is copied into the same RegisterParam, and the OpenType ordinal picks
 * the request: ordinal 0 calls register and ordinal 1 calls verifySms. Resend calls
 * generateVerifySms. Each request writes its result into a new MutableLiveData that the activity
 * observes. An EventMessage whose type ordinal is 9 or 10 closes the screen.
 */
package com.dravavel.whalelivestream.module.authenticate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.network.body.RegisterParam;
import com.dravavel.whalelivestream.utils.ui.OTPView;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import app.live.ui.NetworkViewModel;
import app.live.ui.DialogHelper;
import app.event.EventMessage;
import app.ui.login.observers.RegisteredEventObserver;
import app.ui.login.flow.LoginRepository;
import app.viewmodel.ContentViewModel;
import app.network.api.UserApi;
import app.ui.callback.AppUtils;
import app.ui.callback.ConfirmCallback;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorCallback;
import unnamed.ProgressBarDispatcher;
import unnamed.ResponseHandler;
import unnamed.TransporterResultHandler;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

/**
 * Receives [RegisterParam] as intent object and shows SMS verification field.
 * Depending on the [OpenType], the entered code is either sent with a registration call
 * or verified on its own.
 */
public final class SmsVerificationActivity extends DialogHelper {

  /**
   * Null when the activity starts without an intent. It is shared by resend, confirm and the phone
   * label, and confirm writes the verify code into it before sending it.
   */
  public RegisterParam userParam;
  /**
   * Null when the extra is missing or is not an OpenType, and in that case confirm sends nothing.
   */
  public OpenType openType;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    observeConnectionStatus(getViewModel(), null);
    Intent intent = getIntent();
    if (intent != null) {
      userParam = (RegisterParam) intent.getSerializableExtra("INTENT_USER_PARAM_OBJECT");
      Serializable serializabeOpenType = intent.getSerializableExtra("INTENT_TYPE");
      // The instanceof test turns a missing or wrongly typed extra into null instead of a
      // ClassCastException. The direct cast for userParam above has no such guard.
      openType = (OpenType) ((serializabeOpenType instanceof OpenType) ? serializabeOpenType : null);
    }
    TextView resendBtn = (TextView) _$_findCachedViewById(R.id.resendBtn);
    // Requests a new code for the entered phone number
    final class ResendClickAction extends Lambda<Unit> implements Function1<View, Unit> {
      public ResendClickAction() {
        super(1);
      }

      /**
       * Sends a request only when the view model exists, userParam is set and its phone number is
       * not blank. The observer at the end is still attached when the phone number is blank, but
       * nothing is ever posted to that LiveData.
       */
      @Override public Unit invoke(View it) {
        ContentViewModel viewModel = getViewModel();
        if (viewModel != null) {
          RegisterParam param = userParam;
          NetworkViewModel repository = viewModel.getRepository();
          Objects.requireNonNull(repository);
          LiveData liveData = new MutableLiveData<>();
          if (param != null) {
            String phoneno = param.getPhoneno();
            if (!(phoneno == null || StringsKt.isBlank(phoneno))) {
              // The progress status is posted before subscribing. The confirm branches instead
              // post it through doOnSubscribe.
              repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
              AppUtils.subscribeWithCallbacks(UserApi.Companion.getInstance().generateVerifySms(param),
                  new TransporterResultHandler(
                      3,
                      repository,
                      liveData
                  ),
                  new ErrorCallback(
                      10,
                      repository
                  )
              );
            }
          }
          // Each click creates a new LiveData and observer, both bound to this activity's
          // lifecycle, so earlier clicks do not share results with later ones.
          liveData.observe(SmsVerificationActivity.this, new ResponseHandler<>(7, SmsVerificationActivity.this));
        }
        return Unit.INSTANCE;
      }
    }
    AppUtils.setOnThrottledClickListener(resendBtn,
        new ResendClickAction()
    );
    OTPView otpView = (OTPView) _$_findCachedViewById(R.id.otpView);
    ConfirmCallback listener = new ConfirmCallback() {
      @Override public void onPositive() {
        AppUtils.hideKeyboard(SmsVerificationActivity.this);
        RegisterParam param = userParam;
        if (param != null) {
          OTPView otpView1 = (OTPView) _$_findCachedViewById(R.id.otpView);
          // Copies the code before the branch, so both register and verifySms send it. With a null
          // param the code is dropped, and both branches then send nothing.
          param.setVerifyCode(otpView1.getValue());
        }
        OpenType openType = SmsVerificationActivity.this.openType;
        if (openType != null) {
          // The ordinal picks the call. For example, ordinal 1 sends verifySms, ordinal 0 falls to
          // the else branch and sends register, and any other value returns without a request.
          int i = openType.ordinal();
          if (i != 0) {
            if (i != 1) {
              return;
            }
            ContentViewModel viewModel = getViewModel();
            if (viewModel == null) return;
            RegisterParam userParam = SmsVerificationActivity.this.userParam;
            LoginRepository repository = viewModel.getRepository();
            Objects.requireNonNull(repository);
            LiveData liveData = new MutableLiveData<>();
            if (userParam != null) {
              String phoneno = userParam.getPhoneno();
              if (!(phoneno == null || StringsKt.isBlank(phoneno))) {
                // Subscribing to this Observable triggers the ProgressBarDispatcher, so the
                // progress state only appears once the request actually starts.
                io.reactivex.Observable observable = UserApi.Companion.getInstance().verifySms(userParam)
                    .doOnSubscribe(new ProgressBarDispatcher<>(
                        3,
                        repository)
                    );
                AppUtils.subscribeWithCallbacks(observable,
                    new TransporterResultHandler(
                        4,
                        repository,
                        liveData
                    ),
                    new ErrorCallback(
                        11,
                        repository
                    )
                );
              }
            }
            liveData.observe(SmsVerificationActivity.this,
                new ResponseHandler<>(
                    8,
                    SmsVerificationActivity.this
                )
            );
          } else {
            ContentViewModel viewModel = getViewModel();
            if (viewModel == null) return;
            RegisterParam userParam = SmsVerificationActivity.this.userParam;
            LoginRepository repository = viewModel.getRepository();
            Objects.requireNonNull(repository);
            LiveData liveData = new MutableLiveData<>();
            if (userParam != null) {
              String phoneno = userParam.getPhoneno();
              if (!(phoneno == null || StringsKt.isBlank(phoneno))) {
                // Same guards as the verify branch: it needs a view model, a param and a non-blank
                // phone number, or no request is made.
                io.reactivex.Observable observable =
                    UserApi.Companion.getInstance().register(userParam).doOnSubscribe(new ProgressBarDispatcher<>(
                        2,
                        repository)
                    );
                AppUtils.subscribeWithCallbacks(observable,
                    new TransporterResultHandler(
                        2,
                        repository,
                        liveData
                    ),
                    new ErrorCallback(
                        9,
                        repository
                    )
                );
              }
            }
            // Registration results go to the shared RegisteredEventObserver.instance rather than a
            // ResponseHandler created for this call.
            liveData.observe(SmsVerificationActivity.this, RegisteredEventObserver.instance);
          }
        }
      }

      @Override public void onNegative() {
      }
    };
    Objects.requireNonNull(otpView);
    // Assigning the listener here is what ties the OTP view's confirm action to onPositive above.
    // onNegative does nothing.
    otpView.state = listener;
    ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, 2);
    TextView phoneNum = (TextView) _$_findCachedViewById(R.id.phoneNum);
    StringBuilder sb = new StringBuilder();
    sb.append('+');
    RegisterParam param2 = userParam;
    // A null param shows as "+null". For example, a phoneno of "123" shows as "+123".
    sb.append(param2 != null ? param2.getPhoneno() : null);
    phoneNum.setText(sb.toString());
    // Started once per onCreate, so the resend button stays disabled for the first 60 seconds.
    this.resendTimer.start();
  }

  /**
   * Created in the constructor, but the ViewModel is only resolved on the first getValue.
   */
  public final Lazy<ContentViewModel> viewModel$delegate;
  public CountDownTimer resendTimer;

  /**
   * Resolves the lazy ViewModel on first use, and later calls return the same instance. Accessing
   * it needs the activity to be attached, which is why it is only called from onCreate onward.
   */
  public final ContentViewModel getViewModel() {
    Lazy<ContentViewModel> viewModel = viewModel$delegate;
    Object value = viewModel.getValue();
    return (ContentViewModel) value;
  }

  /**
   * Maps view IDs to views, filled lazily by _$_findCachedViewById.
   */
  public HashMap _$_findViewCache;

  public SmsVerificationActivity() {
    ViewModelStoreSupplier permissionName = new ViewModelStoreSupplier(7, this);
    ViewModelStoreGetter viewModelName = new ViewModelStoreGetter(7, this);
    // Builds the lazy ViewModel from the store and factory suppliers without creating it yet.
    viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContentViewModel.class), viewModelName, permissionName);
    // Total time is 60000 ms with 1000 ms ticks. Seconds are whole-number division of the
    // remaining milliseconds, so 59400 ms shows as "(59s)".
    resendTimer = new CountDownTimer(60000, 1000) {
      // Re-enables the button and drops the seconds suffix once the countdown ends.
      @Override public void onFinish() {
        TextView resendBtn = (TextView) _$_findCachedViewById(R.id.resendBtn);
        resendBtn.setText(getString(R.string.resend));
        TextView resendBtn2 = (TextView) _$_findCachedViewById(R.id.resendBtn);
        resendBtn2.setEnabled(true);
      }

      @Override public void onTick(long milliSecond) {
        TextView resendBtn = (TextView) _$_findCachedViewById(R.id.resendBtn);
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.resend));
        sb.append(" (");
        sb.append(milliSecond / 1000);
        sb.append("s)");
        resendBtn.setText(sb.toString());
        TextView resendBtn2 = (TextView) _$_findCachedViewById(R.id.resendBtn);
        // Disabling on every tick keeps the button off for the whole countdown.
        resendBtn2.setEnabled(false);
      }
    };
  }

  @Override public boolean showBackButton() {
    return true;
  }

  @Override public void onDestroy() {
    // Cancelling first stops tick and finish callbacks from touching this activity's views after
    // it is destroyed.
    resendTimer.cancel();
    super.onDestroy();
  }

  @Override public int getLayoutId() {
    return R.layout.activity_sms_verification;
  }

  @Override public String getToolbarTitle() {
    return "";
  }

  @Subscribe
  public final void onEvent(EventMessage event) {
    // Only these two event type ordinals close the screen, and every other event is ignored.
    int ordinal = event.type.ordinal();
    if (ordinal != 9 && ordinal != 10) return;
    finish();
  }

  /**
   * Looks up the view once and then serves it from the cache. A null from findViewById is cached
   * too, but get returns null for it, so that ID is looked up again on the next call.
   */
  @Override public View _$_findCachedViewById(int i) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View) _$_findViewCache.get(i);
    if (view == null) {
      View findViewById = findViewById(i);
      _$_findViewCache.put(i, findViewById);
      return findViewById;
    }
    return view;
  }
}
