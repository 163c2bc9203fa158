/*
 * Collects the phone number and password and sends the login request. It also wires the agreement
 * links, the register link, the forgot-password action, the country-code picker and the language
 * menu. The dialing code is chosen at creation from a saved preference, then from the device
 * country, then from the CN/86 default. login builds a LoginParam from that code and the form
 * fields and sends it through UserApi, with progress handled by the ContentViewModel's repository.
 * The result is delivered through a fresh LiveData to UserObserver. A separate attemptCount
 * LiveData on the same repository triggers a non-cancelable force-login confirmation dialog.
 */
package com.dravavel.whalelivestream.module.authenticate.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.model.menu.LanguageMenu;
import com.dravavel.whalelivestream.module.me.activity.LanguageActivity;
import com.dravavel.whalelivestream.network.body.LoginParam;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import com.heetch.countrypicker.Country;
import com.heetch.countrypicker.CountryPickerDialog;
import com.heetch.countrypicker.Utils;
import app.live.ui.DialogHelper;
import app.event.EventMessage;
import app.ui.login.flow.LoginRepository;
import app.ui.login.flow.LoginResultHandler;
import app.ui.login.flow.ProgressDismissAction;
import app.ui.login.observers.PrivacyPolicySpan;
import app.ui.login.observers.TermsOfUseSpan;
import app.ui.login.observers.UserObserver;
import app.viewmodel.ContentViewModel;
import app.network.api.UserApi;
import app.ui.callback.AppUtils;
import app.ui.callback.UnderlinelessClickableSpan;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ClickDispatcher;
import unnamed.CountryCodeSelectedListener;
import unnamed.ErrorCallback;
import unnamed.LoginClickAction;
import unnamed.ProgressBarDispatcher;
import unnamed.ViewModelStoreSupplier;
import unnamed.ViewModelStoreGetter;

public final class LoginInputActivity extends DialogHelper {
    public HashMap _$_findViewCache;
    /**
     * Creates the ContentViewModel on the first getValue call. getViewModel, and through it
     * onCreate and login, all share this one instance.
     */
    public final Lazy viewModel$delegate;
    public Country countrySelected;
    public String dialingCode;

    public LoginInputActivity() {
        ViewModelStoreSupplier factoryGetter = new ViewModelStoreSupplier(4, this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ContentViewModel.class), new ViewModelStoreGetter(4, this), factoryGetter);
        // These are the fallback country and dialing code. onCreate overwrites dialingCode, while
        // countrySelected supplies the "86" used when nothing else is found.
        countrySelected = new Country("CN", "86");
        dialingCode = "86";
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
    public boolean showBackButton() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_input;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    public final ContentViewModel getViewModel() {
        return (ContentViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Connects the view model's connection state to this screen's dialogs before any request
        // can be made.
        observeConnectionStatus(getViewModel(), null);
        TextView agreementText = (TextView) _$_findCachedViewById(R.id.agreementText);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        String agreement = getString(R.string.read_agree_);
        SpannableString spannable = new SpannableString(agreement);
        String userAgreement = getString(R.string.user_agreement);
        String privacyAgreement = getString(R.string.privacy_agreement);
        // Precondition: the read_agree_ text in every locale must contain both the user_agreement
        // and privacy_agreement strings. indexOf returns -1 otherwise, and the span ranges below
        // would be invalid.
        int userStart = agreement.indexOf(userAgreement);
        int privacyStart = agreement.indexOf(privacyAgreement);
        TermsOfUseSpan termsSpan = new TermsOfUseSpan(this);
        PrivacyPolicySpan privacySpan = new PrivacyPolicySpan(this);
        spannable.setSpan(termsSpan, userStart, userAgreement.length() + userStart, 33);
        spannable.setSpan(privacySpan, privacyStart, privacyAgreement.length() + privacyStart, 33);
        TextView agreementTextView = (TextView) _$_findCachedViewById(R.id.agreementText);
        agreementTextView.setText(spannable);
        // Any non-null value posted to attemptCount shows the force-login dialog. Confirming runs
        // a ClickDispatcher, and cancelling just closes the dialog.
        getViewModel().getRepository().attemptCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                if (value != null) {
                    LoginInputActivity activity = LoginInputActivity.this;
                    ClickDispatcher confirmListener = new ClickDispatcher(2, LoginInputActivity.this);
                    Dialog dialog = null;
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(R.string.dialog_force_login);
                        builder.setPositiveButton(R.string.confirm, confirmListener);
                        builder.setNegativeButton(R.string.cancel, null);
                        builder.setCancelable(false);
                        Dialog created = builder.create();
                        created.show();
                        dialog = created;
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        });
        // Resolution order is saved preference, then device country, then the default. Only the
        // default is written back to the preference. For example, with no saved value and no
        // country detected, "86" is saved and the label reads "+86".
        String savedCode = AppUtils.getStringPref(this, "KEY_COUNTRY_CODE");
        dialingCode = savedCode;
        if (StringsKt.isBlank(savedCode)) {
            String isoCode = Utils.getCountryCodeByISO(this);
            dialingCode = isoCode;
            if (StringsKt.isBlank(isoCode)) {
                String defaultCode = countrySelected.dialingCode;
                dialingCode = defaultCode;
                AppUtils.saveString(this, "KEY_COUNTRY_CODE", countrySelected.dialingCode);
            }
        }
        TextView countryCode = (TextView) _$_findCachedViewById(R.id.countryCode);
        countryCode.setText("+" + dialingCode);
        TextView register = (TextView) _$_findCachedViewById(R.id.register);
        String registerDesc = getString(R.string.register_desc);
        final class OpenRegister extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                Intent intent = new Intent(LoginInputActivity.this, RegisterActivity.class);
                LoginInputActivity.this.startActivity(intent);
                return Unit.INSTANCE;
            }

            public OpenRegister() {
                super(0);
            }
        }
        OpenRegister openRegister = new OpenRegister();
        // The text between "{" and "}" becomes the clickable part
        int linkStart = registerDesc.indexOf("{");
        int linkEnd = registerDesc.indexOf("}") - 1;
        String registerText = registerDesc.replace("{", "").replace("}", "");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(registerText);
        builder.setSpan(new UnderlinelessClickableSpan(openRegister), linkStart, linkEnd, 33);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), linkStart, linkEnd, 33);
        register.setText(builder);
        register.setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) _$_findCachedViewById(R.id.forgotPassword))
                .setText(getString(R.string.forgot_password) + " ??");
        TextView forgotPassword = (TextView) _$_findCachedViewById(R.id.forgotPassword);
        AppUtils.setOnThrottledClickListener(forgotPassword, new LoginClickAction(0, this));
        TextView countryCodeView = (TextView) _$_findCachedViewById(R.id.countryCode);
        final class PickCountryCode extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                // The selection callback handles updating the dialing code and label. This lambda
                // only opens the picker.
                new CountryPickerDialog(LoginInputActivity.this, new CountryCodeSelectedListener(3, LoginInputActivity.this)).show();
                return Unit.INSTANCE;
            }

            public PickCountryCode() {
                super(1);
            }
        }
        AppUtils.setOnThrottledClickListener(countryCodeView, new PickCountryCode());
        AppCompatButton signIn = (AppCompatButton) _$_findCachedViewById(R.id.signIn);
        // Sign-in is handed to LoginClickAction, which is separate from login below. login takes
        // the force-login value as its second argument.
        AppUtils.setOnThrottledClickListener(signIn, new LoginClickAction(1, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        MenuItem findItem = menu.findItem(R.id.menu_language);
        // The language item uses a custom action view, and clicks on it do not select the menu
        // item. The lambda below therefore forwards them to onOptionsItemSelected by hand.
        TextView textView = (TextView) findItem.getActionView().findViewById(R.id.displayText);
        textView.setText(LanguageMenu.Companion.languageSelected());
        final class OpenLanguageMenu extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                LoginInputActivity activity = LoginInputActivity.this;
                MenuItem languageItem = menu.findItem(R.id.menu_language);
                activity.onOptionsItemSelected(languageItem);
                return Unit.INSTANCE;
            }

            public OpenLanguageMenu() {
                super(1);
            }
        }
        AppUtils.setOnThrottledClickListener(textView, new OpenLanguageMenu());
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_language) {
            startActivity(new Intent(this, LanguageActivity.class));
        }
        // Every item, the language one included, still goes to the superclass handler after this
        // check.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // PAUSED and RESUMED are broadcast over the app event bus so other components can follow
        // this screen's visibility.
        AppUtils.postEvent(new EventMessage(EventBusAction.PAUSED));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.postEvent(new EventMessage(EventBusAction.RESUMED));
    }

    @Override
    public void onBackPressed() {
        // Closes this task's activities, including the LoginActivity video screen underneath,
        // instead of going back to it.
        finishAffinity();
    }

    @Subscribe
    public final void onEvent(EventMessage eventMessage) {
        // Matches LoginActivity's handler, so both screens close on the same event.
        if (eventMessage.type.ordinal() == 58) {
            finish();
        }
    }

    /**
     * str is passed straight through as the force-login value. Each call creates its own result
     * LiveData and attaches a new UserObserver to it, scoped to the activity's lifecycle.
     */
    public static final void login(LoginInputActivity loginInputActivity, String str) {
        LoginParam loginParam = new LoginParam();
        String code = loginInputActivity.dialingCode;
        TextInputEditText textInputEditText = (TextInputEditText) loginInputActivity._$_findCachedViewById(R.id.phoneNumber);
        // The username is the dialing code followed by the raw phone input, with no "+" or
        // separator. For example, "60" and "123456789" give "60123456789".
        loginParam.setUsername(code + textInputEditText.getText());
        loginParam.setPassword(String.valueOf(((CustomTextInputLayout) loginInputActivity._$_findCachedViewById(R.id.password))
                .getText()));
        loginParam.setForceLogin(str);
        loginParam.setDevice("ANDROID");
        LoginRepository repository = loginInputActivity.getViewModel().getRepository();
        MutableLiveData result = new MutableLiveData<>();
        // The repository's progress hooks run on subscribe and on complete. The success handler
        // writes into result, and errors go to ErrorCallback on the same repository.
        Observable request = UserApi.Companion.getInstance().authenticate(loginParam).doOnSubscribe(new ProgressBarDispatcher<>(1, repository));
        ProgressDismissAction dismissAction = new ProgressDismissAction(repository);
        Observable flowable = request.doOnComplete(dismissAction);
        AppUtils.subscribeWithCallbacks(flowable, new LoginResultHandler(repository, result), new ErrorCallback(7, repository));
        result.observe(loginInputActivity, new UserObserver<>(loginInputActivity));
    }
}
