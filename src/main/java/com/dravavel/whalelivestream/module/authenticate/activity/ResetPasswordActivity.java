/*
 * Final step of a password reset. It reads a RegisterParam from the launching intent, which
 * carries the phone number and verification code gathered earlier. When the confirm button is
 * pressed, the two password fields are compared. On a match, a ResetPasswordParam is sent through
 * UserApi, with the PasswordViewModel's repository switched to its progress state first. The
 * response arrives in a new LiveData that a ResponseHandler observes for this activity.
 */
package com.dravavel.whalelivestream.module.authenticate.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.body.RegisterParam;
import com.dravavel.whalelivestream.network.body.ResetPasswordParam;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.whalemediamy.whalelive.R;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import modules.account.auth.password.viewmodel.PasswordViewModel;
import app.live.ui.NetworkViewModel;
import app.live.ui.DialogHelper;
import app.network.api.UserApi;
import app.ui.callback.AppUtils;

import unnamed.ErrorCallback;
import unnamed.ResponseHandler;
import unnamed.TransporterResultHandler;
import unnamed.ViewModelStoreSupplier;
import unnamed.ViewModelStoreGetter;

public final class ResetPasswordActivity extends DialogHelper {
    /**
     * Null when the intent has no extra under INTENT_USER_PARAM_OBJECT or the extra is not a
     * RegisterParam. The confirm handler then falls back to empty strings.
     */
    public RegisterParam registerParam;
    public HashMap _$_findViewCache;
    /**
     * Creates the PasswordViewModel on the first getValue call. onCreate and the confirm handler
     * share the same instance.
     */
    public final Lazy viewModel$delegate;

    public ResetPasswordActivity() {
        ViewModelStoreSupplier factoryGetter = new ViewModelStoreSupplier(6, this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PasswordViewModel.class), new ViewModelStoreGetter(6, this), factoryGetter);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Serializable serializableExtra = getIntent().getSerializableExtra("INTENT_USER_PARAM_OBJECT");
        // The instanceof check turns a wrong or missing extra into null instead of a
        // ClassCastException.
        this.registerParam = (RegisterParam) (!(serializableExtra instanceof RegisterParam) ? null : serializableExtra);
        // Connects the view model's connection state to this screen before the first reset
        // request.
        observeConnectionStatus((PasswordViewModel) this.viewModel$delegate.getValue(), null);
        AppCompatButton confirm = (AppCompatButton) _$_findCachedViewById(R.id.confirm);
        final class ConfirmClick extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                // The comparison is exact and case-sensitive on the text of both fields. Two empty
                // fields count as a match, and the request is still sent.
                if (!Intrinsics.areEqual(String.valueOf(((CustomTextInputLayout) ResetPasswordActivity.this._$_findCachedViewById(R.id.newPassword))
                        .getText()),
                        String.valueOf(((CustomTextInputLayout) ResetPasswordActivity.this._$_findCachedViewById(R.id.confirmPassword))
                        .getText()))) {
                    ResetPasswordActivity activity = ResetPasswordActivity.this;
                    activity.showMessage(activity.getString(R.string.password_not_match));
                } else {
                    PasswordViewModel viewModel = (PasswordViewModel) ResetPasswordActivity.this.viewModel$delegate.getValue();
                    if (viewModel != null) {
                        RegisterParam param = ResetPasswordActivity.this.registerParam;
                        String verifyCode = "";
                        String phoneno;
                        // A missing param or phone number becomes "", and the verification code is
                        // handled the same way below, so the request is always built.
                        if (param == null || (phoneno = param.getPhoneno()) == null) {
                            phoneno = "";
                        }
                        RegisterParam currentParam = ResetPasswordActivity.this.registerParam;
                        if (currentParam != null) {
                            String code = currentParam.getVerifyCode();
                            if (code != null) {
                                verifyCode = code;
                            }
                        }
                        String password = String.valueOf(((CustomTextInputLayout) ResetPasswordActivity.this._$_findCachedViewById(R.id.newPassword))
                                .getText());
                        // Argument order is new password, phone number, verification code.
                        ResetPasswordParam resetParam = new ResetPasswordParam(password, phoneno, verifyCode);
                        NetworkViewModel repository = viewModel.getRepository();
                        LiveData data = new MutableLiveData<>();
                        // The progress state is set before subscribing, so the indicator appears
                        // before the network call starts.
                        repository.connectionStatus.setValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
                        AppUtils.subscribeWithCallbacks(UserApi.Companion.getInstance().resetPassword(resetParam), new TransporterResultHandler(29, repository, data), new ErrorCallback(67, repository));
                        // Each press creates its own LiveData and ResponseHandler, scoped to this
                        // activity's lifecycle.
                        data.observe(ResetPasswordActivity.this, new ResponseHandler<>(6, ResetPasswordActivity.this));
                    }
                }
                return Unit.INSTANCE;
            }

            public ConfirmClick() {
                super(1);
            }
        }
        AppUtils.setOnThrottledClickListener(confirm, new ConfirmClick());
    }
}
