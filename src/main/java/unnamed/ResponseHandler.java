/*
 * Observes server responses and runs the follow-up for one of fifteen screens, chosen by the id
 * given at construction; onChanged casts the target to the type that id expects. Most branches act
 * only when the received Transporter is non-null. Those branches show its message, change local
 * state such as a blocked flag, an address list, a stored profile or a purchase row, and then
 * navigate, start a countdown, post an event or finish the activity. Ids 0 and 1 flip the blocked
 * flag even when the response is null, and id 11 reads the response's message without testing it
 * for null.
 */
package unnamed;

import app.me.kyc.actions.EditUserProfileCoroutine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.authenticate.activity.ForgotPasswordActivity;
import com.dravavel.whalelivestream.module.authenticate.activity.ResetPasswordActivity;
import com.dravavel.whalelivestream.module.authenticate.activity.RegisterActivity;
import com.dravavel.whalelivestream.module.authenticate.activity.SmsVerificationActivity;
import com.dravavel.whalelivestream.module.garnero.activity.CreateGarneRoActivity;
import com.dravavel.whalelivestream.module.me.activity.ResetPasswordSmsVerificationActivity;
import com.dravavel.whalelivestream.network.body.RegisterParam;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;
import com.dravavel.whalelivestream.room.table.InAppPurchaseTableUtil;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.dravavel.whalelivestream.utils.ui.OTPView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import app.live.ui.DialogHelper;
import app.media.UserSession;
import app.address.book.adapter.AddressListAdapter;
import app.dialog.BlockConfirmListener;
import app.dialog.ProfilePreviewDialog;
import app.event.EventMessage;
import app.address.book.dialog.DeleteAddressClickListener;
import app.me.kyc.actions.AccountPurchaseClickListener;
import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;
import app.me.kyc.actions.KycUploadClickListener;
import app.main.observer.MainDataLoader;
import app.garnero.listener.SubmitMissionListener;
import app.ui.callback.AppUtils;
import com.whalemediamy.whalelive.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public final class ResponseHandler<T> implements Observer {
    /**
     * Chooses the case in onChanged and must match the target's type.
     */
    public final int id;
    public final Object target;

    public ResponseHandler(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.id;
        // Fallback shown in case 11 when the response carries no message.
        String str = "";
        // Stays null in case 12 unless a stored profile is found.
        ProfileCover profileCover = null;
        switch (i) {
            case 0:
                Transporter transporter = (Transporter) obj;
                if (transporter != null) {
                    String message = transporter.getMessage();
                    if (message != null) {
                        ((BlockConfirmListener) this.target).this$0.showToast(message);
                    }
                }
                // The flag flips whether or not a response arrived; a null flag counts as false,
                // so it becomes true.
                ViewProfileCover viewProfileCover = ((BlockConfirmListener) this.target).this$0.profile;
                if (viewProfileCover != null) {
                    Boolean blocked = viewProfileCover.getBlocked();
                    viewProfileCover.setBlocked(!(blocked != null ? blocked.booleanValue() : false));
                }
                return;
            case 1:
                Transporter transporter2 = (Transporter) obj;
                if (transporter2 != null) {
                    String message2 = transporter2.getMessage();
                    if (message2 != null) {
                        ((ProfilePreviewDialog) this.target).showToast(message2);
                    }
                }
                // Same toggle as case 0, applied to the dialog's own profile.
                ViewProfileCover viewProfileCover2 = ((ProfilePreviewDialog) this.target).profile;
                if (viewProfileCover2 != null) {
                    Boolean blocked2 = viewProfileCover2.getBlocked();
                    viewProfileCover2.setBlocked(!(blocked2 != null ? blocked2.booleanValue() : false));
                }
                return;
            case 2:
                Transporter transporter3 = (Transporter) obj;
                if (transporter3 != null) {
                    ((DeleteAddressClickListener) this.target).callback.activity.showMessage(transporter3.getMessage());
                    DeleteAddressClickListener listener = (DeleteAddressClickListener) this.target;
                    AddressListAdapter itemListAdapter = listener.callback.activity.adapter;
                    if (itemListAdapter != null) {
                        ArrayList items = itemListAdapter.items;
                        if (items != null) {
                            items.remove(listener.position);
                        }
                    }
                    RecyclerView.Adapter adapter = ((DeleteAddressClickListener) this.target).callback.activity.adapter;
                    if (adapter != null) {
                        // The removal is reported after the list shrinks, so the adapter sees the
                        // new size.
                        adapter.notifyItemRemoved(((DeleteAddressClickListener) this.target).position);
                    }
                    AddressListAdapter itemListAdapter2 = ((DeleteAddressClickListener) this.target).callback.activity.adapter;
                    if (itemListAdapter2 != null) {
                        ArrayList items2 = itemListAdapter2.items;
                        if (items2 != null) {
                            // Size is read after the removal, so the changed range runs from the
                            // removed position to the new end; removing row 2 of 5 leaves size 4
                            // and rebinds rows 2 and 3, a count of 2.
                            int size = items2.size();
                            RecyclerView.Adapter adapter2 = ((DeleteAddressClickListener) this.target).callback.activity.adapter;
                            if (adapter2 != null) {
                                adapter2.notifyItemRangeChanged(((DeleteAddressClickListener) this.target).position, size - ((DeleteAddressClickListener) this.target).position);
                            }
                        }
                    }
                }
                return;
            case 3:
                Transporter transporter4 = (Transporter) obj;
                if (transporter4 != null) {
                    ((AddressEditCallback) this.target).this$0.showMessage(transporter4.getMessage());
                    // UPDATE_ADDRESS_LIST is posted before the edit screen finishes.
                    AppUtils.postEvent(new EventMessage(EventBusAction.UPDATE_ADDRESS_LIST));
                    ((AddressEditCallback) this.target).this$0.finish();
                }
                return;
            case 4:
                if (((Transporter) obj) != null) {
                    RegisterParam registerParam = new RegisterParam();
                    // The response content is unused; any non-null reply moves on to SMS
                    // verification.
                    String phonePrefix = ((ForgotPasswordActivity) this.target).countryCode;
                    TextInputEditText textInputEditText = (TextInputEditText) ((ForgotPasswordActivity) this.target)._$_findCachedViewById(R.id.phoneNumber);
                    // The phone number is the country code prefix joined with the typed text, so
                    // "+1" and "5550100" give "+15550100".
                    registerParam.setPhoneno(phonePrefix + textInputEditText.getText());
                    Intent intent = new Intent(((ForgotPasswordActivity) this.target), SmsVerificationActivity.class);
                    intent.putExtra("INTENT_USER_PARAM_OBJECT", registerParam);
                    // FORGOT_PASSWORD tells SmsVerificationActivity which flow it serves.
                    intent.putExtra("INTENT_TYPE", OpenType.FORGOT_PASSWORD);
                    ((ForgotPasswordActivity) this.target).startActivity(intent);
                }
                return;
            case 5:
                if (((Transporter) obj) != null) {
                    RegisterParam registerParam2 = new RegisterParam();
                    String phonePrefix2 = ((RegisterActivity) this.target).countryCode;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ((RegisterActivity) this.target)._$_findCachedViewById(R.id.phoneNumber);
                    registerParam2.setPhoneno(phonePrefix2 + textInputEditText2.getText());
                    // Registration also carries the typed password; the verify code is set to an
                    // empty string.
                    registerParam2.setPassword(String.valueOf(((CustomTextInputLayout) ((RegisterActivity) this.target)._$_findCachedViewById(R.id.password))
                            .getText()));
                    registerParam2.setVerifyCode("");
                    Intent intent2 = new Intent(((RegisterActivity) this.target), SmsVerificationActivity.class);
                    intent2.putExtra("INTENT_USER_PARAM_OBJECT", registerParam2);
                    // REGISTER marks the verification screen's flow, unlike case 4.
                    intent2.putExtra("INTENT_TYPE", OpenType.REGISTER);
                    ((RegisterActivity) this.target).startActivity(intent2);
                }
                return;
            case 6:
                if (((Transporter) obj) != null) {
                    // The keyboard is hidden before the success event is posted and the screen
                    // finishes.
                    AppUtils.hideKeyboard(((ResetPasswordActivity) this.target));
                    AppUtils.postEvent(new EventMessage(EventBusAction.RESET_PASSWORD_SUCCESS));
                    ((ResetPasswordActivity) this.target).finish();
                }
                return;
            case 7:
                // A successful resend starts the resend countdown again.
                if (((Transporter) obj) != null) {
                    ((SmsVerificationActivity) this.target).resendTimer.start();
                }
                return;
            case 8:
                if (((Transporter) obj) != null) {
                    Intent intent3 = new Intent(((SmsVerificationActivity) this.target), ResetPasswordActivity.class);
                    intent3.putExtra("INTENT_USER_PARAM_OBJECT", ((SmsVerificationActivity) this.target).userParam);
                    ((SmsVerificationActivity) this.target).startActivity(intent3);
                    // This branch posts through the default EventBus directly rather than
                    // AppUtils.postEvent.
                    EventBus.getDefault().post(new EventMessage(EventBusAction.RESET_PASSWORD_SUCCESS));
                    // The OTP field is cleared after the reset screen starts, so the code is blank
                    // on return.
                    EditText editView = ((OTPView) ((SmsVerificationActivity) this.target)._$_findCachedViewById(R.id.otpView)).getEditView();
                    if (editView != null) {
                        editView.setText("");
                    }
                }
                return;
            case 9:
                Transporter transporter5 = (Transporter) obj;
                if (transporter5 != null) {
                    ((MainDataLoader) this.target).owner.activity.showMessage(transporter5.getMessage());
                    // cachedAdapter holds a DialogFragment, which is dismissed after the message
                    // when present.
                    DialogFragment dialogFragment = ((MainDataLoader) this.target).owner.activity.cachedAdapter;
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                }
                return;
            case 10:
                Transporter transporter6 = (Transporter) obj;
                if (transporter6 != null) {
                    // The stored purchase row is removed by its order id before the message is
                    // shown and the coin data is bound again.
                    InAppPurchaseTableUtil.INSTANCE.delete(((AccountPurchaseClickListener) this.target).table.getOrderId());
                    ((AccountPurchaseClickListener) this.target).handler.activity.showMessage(transporter6.getMessage());
                    ((AccountPurchaseClickListener) this.target).handler.activity.bindCoinData();
                }
                return;
            case 11:
                Transporter transporter7 = (Transporter) obj;
                AppUtils.hideKeyboard(((KycUploadClickListener) this.target).handler.activity.activity);
                DialogHelper baseActivity = ((KycUploadClickListener) this.target).handler.activity.activity;
                // A null message is replaced by the empty fallback.
                String message7 = transporter7.getMessage();
                baseActivity.showMessage(message7 != null ? message7 : str);
                ((KycUploadClickListener) this.target).handler.activity.activity.finish();
                return;
            case 12:
                Transporter transporter8 = (Transporter) obj;
                if (transporter8 != null) {
                    // The stored profile is read only when the preference is non-empty, and the
                    // in-memory UserSession copy is parsed from JSON only if it is still null.
                    String stringPref = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
                    if (!TextUtils.isEmpty(stringPref)) {
                        if (UserSession.cachedProfile == null) {
                            UserSession.cachedProfile = new Gson().fromJson(stringPref, ProfileCover.class);
                        }
                        profileCover = UserSession.cachedProfile;
                    }
                    // Only the username changes, copied from the edit field's text.
                    if (profileCover != null) {
                        profileCover.setUsername(String.valueOf(((CustomTextInputLayout) ((EditUserProfileCoroutine) this.target).activity
                                .findViewCached(R.id.username)).getText()));
                    }
                    // When no profile was found, Gson writes "null" to the preference and the
                    // session copy becomes null.
                    AppUtils.saveString(MyApplication.getInstance(), "KEY_PROFILE_COVER", new Gson().toJson(profileCover));
                    UserSession.cachedProfile = profileCover;
                    // UPDATE_PROFILE is posted after the save, so listeners read the updated
                    // stored profile.
                    AppUtils.postEvent(new EventMessage(EventBusAction.UPDATE_PROFILE));
                    ((EditUserProfileCoroutine) this.target).activity.showMessage(transporter8.getMessage());
                    ((EditUserProfileCoroutine) this.target).activity.finish();
                }
                return;
            case 13:
                if (((Transporter) obj) != null) {
                    CountDownTimer countDownTimer = ((ResetPasswordSmsVerificationActivity) this.target).countDownTimer;
                    // The countdown field may be null, and then no timer starts.
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                }
                return;
            case 14:
                Transporter transporter9 = (Transporter) obj;
                if (transporter9 != null) {
                    ((SubmitMissionListener) this.target).owner.activity.showMessage(transporter9.getMessage());
                    AppUtils.postEvent(new EventMessage(EventBusAction.SUBMIT_MISSION_SUCCESSFUL));
                    CreateGarneRoActivity createGarneRoActivity = ((SubmitMissionListener) this.target).owner.activity;
                    // The screen switches to VJCENTER mode before fetchCover is called.
                    createGarneRoActivity.openType = OpenType.VJCENTER;
                    createGarneRoActivity.fetchCover();
                }
                return;
            default:
                // Any id outside 0 to 14 throws NullPointerException, because throwing null raises
                // one.
                throw null;
        }
    }
}
