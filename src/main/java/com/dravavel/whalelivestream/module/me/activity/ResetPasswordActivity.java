/*
 * A password change form, plus an event hook that closes the screen. On confirm, the keyboard is
 * hidden and the two new-password fields are compared as text. A mismatch shows a message; a match
 * builds a ChangePasswordParam from the old and new password and sends it through the contact
 * repository. The reply arrives in a new LiveData that ResetPasswordObserver watches with this
 * activity as owner. onEvent finishes the activity when an EventMessage of one particular type is
 * delivered to it.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.body.ChangePasswordParam;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;

import java.util.HashMap;
import java.util.Objects;

import app.live.ui.DialogHelper;
import app.live.ui.NetworkViewModel;
import app.ui.callback.AppUtils;
import app.event.EventMessage;
import app.me.kyc.actions.ResetPasswordObserver;
import app.viewmodel.ContactViewModel;
import app.network.api.UserApi2;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorCallback;
import unnamed.TransporterResultHandler;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class ResetPasswordActivity extends DialogHelper {
    public HashMap _$_findViewCache;
    /**
     * A lazy ContactViewModel, read straight from the delegate both in onCreate and inside the
     * confirm listener.
     */
    public final Lazy viewModel$delegate;

    public ResetPasswordActivity() {
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(31, this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ContactViewModel.class), new ViewModelStoreGetter(37, this), factoryProducer);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return com.whalemediamy.whalelive.R.layout.activity_personal_reset_password;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(com.whalemediamy.whalelive.R.string.reset_password);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.reset_password)");
        return string;
    }

    @Subscribe
    public final void onEvent(EventMessage event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Compares the event type by ordinal position, so reordering that type's constants changes
        // which event closes this screen.
        if (event.type.ordinal() == 16) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The status handler is null, so no handler specific to this screen is supplied.
        observeConnectionStatus((ContactViewModel) viewModel$delegate.getValue(), null);
        AppCompatButton confirm = (AppCompatButton) _$_findCachedViewById(com.whalemediamy.whalelive.R.id.confirm);
        Intrinsics.checkNotNullExpressionValue(confirm, "confirm");
        // Checks that both new passwords match, then sends the change request.
        final class ConfirmClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                AppUtils.hideKeyboard(ResetPasswordActivity.this);
                // Intrinsics.areEqual compares the two strings by content. Example: "abc1" and
                // "abc1" go on to the request, while "abc1" and "abc2" show password_not_match and
                // send nothing.
                if (!Intrinsics.areEqual(String.valueOf(((CustomTextInputLayout) ResetPasswordActivity.this._$_findCachedViewById(com.whalemediamy.whalelive.R.id.newPassword))
                        .getText()),
                        String.valueOf(((CustomTextInputLayout) ResetPasswordActivity.this._$_findCachedViewById(com.whalemediamy.whalelive.R.id.confirmNewPassword))
                        .getText()))) {
                    ResetPasswordActivity activity = ResetPasswordActivity.this;
                    activity.showMessage(activity.getString(com.whalemediamy.whalelive.R.string.password_not_match));
                } else {
                    ResetPasswordActivity activity = ResetPasswordActivity.this;
                    // The old password comes from oldPassword and the new one from newPassword.
                    // confirmNewPassword is used only for the match check above.
                    ChangePasswordParam param = new ChangePasswordParam(String.valueOf(((CustomTextInputLayout) activity._$_findCachedViewById(com.whalemediamy.whalelive.R.id.oldPassword))
                            .getText()),
                            String.valueOf(((CustomTextInputLayout) activity._$_findCachedViewById(com.whalemediamy.whalelive.R.id.newPassword))
                            .getText()));
                    ContactViewModel viewModel = (ContactViewModel) activity.viewModel$delegate.getValue();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(param, "param");
                    NetworkViewModel repository = viewModel.getContactRepository();
                    Objects.requireNonNull(repository);
                    Intrinsics.checkNotNullParameter(param, "param");
                    // Each confirmed tap gets its own LiveData and observer. DISPLAY_PROGRESS_BAR
                    // is posted before the call is subscribed.
                    LiveData data = new MutableLiveData<>();
                    repository.connectionStatus.setValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
                    AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().changePassword(param), new TransporterResultHandler(22, repository, data), new ErrorCallback(46, repository));
                    // The observer is bound to this activity as lifecycle owner, so results stop
                    // arriving once the screen is destroyed.
                    data.observe(activity, new ResetPasswordObserver<>(activity));
                }
                return Unit.INSTANCE;
            }

            public ConfirmClickListener() {
                // super(1) gives the Kotlin lambda base class its arity: one argument, the clicked
                // view.
                super(1);
            }
        }
        AppUtils.setOnThrottledClickListener(confirm, new ConfirmClickListener());
    }
}
