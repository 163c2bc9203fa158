/*
 * Handles a country chosen in a country picker on one of several screens. The dialing code is
 * stored on the host activity, shown with a plus sign in its countryCode TextView, and saved under
 * the shared key KEY_COUNTRY_CODE. kind picks the host type: 0 an address-book click listener
 * whose activity field holds the address-book screen, 1 and 2 the forgot-password screen, 3 the
 * login input screen, 4 the registration screen. Each branch writes the field first and then reads
 * it back, so the label and the saved value always match the code just picked.
 */
package unnamed;

import android.widget.TextView;

import com.dravavel.whalelivestream.module.address.activity.CreateAddressBookActivity;
import com.dravavel.whalelivestream.module.authenticate.activity.ForgotPasswordActivity;
import com.dravavel.whalelivestream.module.authenticate.activity.LoginInputActivity;
import com.dravavel.whalelivestream.module.authenticate.activity.RegisterActivity;
import com.whalemediamy.whalelive.R;

import app.address.book.dialog.CountryPickerClickListener;
import app.ui.callback.AppUtils;

public final class CountryCodeSelectedListener
  implements com.heetch.countrypicker.CountryPickerCallbacks
{
  /**
   * Chooses the host type cast in onCountrySelected; only 0 to 4 are handled.
   */
  public final int kind;
  /**
   * Cast per kind, so a host that does not match kind throws ClassCastException on first access.
   */
  public final Object host;

  public CountryCodeSelectedListener(int kind, Object host){
    this.kind = kind;this.host = host;
  }
  @Override
  public final void onCountrySelected(com.heetch.countrypicker.Country country, int position) {
    switch (this.kind){
      case 0:
        // Kotlin null checks: a null country or dialing code throws NullPointerException before
        // any state changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(country, "country");
        String dialingCode = country.getDialingCode();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialingCode, "country.dialingCode");
        ((CreateAddressBookActivity)((CountryPickerClickListener)this.host).activity).countryCode = dialingCode;
        // The view is looked up by id through the activity's cached-view helper; a missing view
        // fails the null check below.
        TextView tv = (TextView)((CreateAddressBookActivity)((CountryPickerClickListener)this.host).activity).getCachedView(R.id.countryCode);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "countryCode");
        // A dialing code of 60 is shown as +60; the stored field keeps the code without the plus
        // sign.
        tv.setText("+" + ((CreateAddressBookActivity)((CountryPickerClickListener)this.host).activity).countryCode);
        // Every screen saves under this same key, so the last pick on any of them is the one kept.
        AppUtils.saveString((CreateAddressBookActivity)((CountryPickerClickListener)this.host).activity, "KEY_COUNTRY_CODE", ((CreateAddressBookActivity)((CountryPickerClickListener)this.host).activity).countryCode);
        break;
      case 1:
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(country, "country");
        dialingCode = country.getDialingCode();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialingCode, "country.dialingCode");
        ((ForgotPasswordActivity)this.host).countryCode = dialingCode;
        tv = (TextView)((ForgotPasswordActivity)this.host)._$_findCachedViewById(R.id.countryCode);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "countryCode");
        tv.setText("+" + ((ForgotPasswordActivity)this.host).countryCode);
        AppUtils.saveString((ForgotPasswordActivity)this.host, "KEY_COUNTRY_CODE", ((ForgotPasswordActivity)this.host).countryCode);
        break;
      // Same steps as kind 1 on the same screen type.
      case 2:
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(country, "country");
        dialingCode = country.getDialingCode();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialingCode, "country.dialingCode");
        ((ForgotPasswordActivity)this.host).countryCode = dialingCode;
        tv = (TextView)((ForgotPasswordActivity)this.host)._$_findCachedViewById(R.id.countryCode);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "countryCode");
        tv.setText("+" + ((ForgotPasswordActivity)this.host).countryCode);
        AppUtils.saveString((ForgotPasswordActivity)this.host, "KEY_COUNTRY_CODE", ((ForgotPasswordActivity)this.host).countryCode);
        break;
      case 3:
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(country, "country");
        dialingCode = country.getDialingCode();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialingCode, "country.dialingCode");
        ((LoginInputActivity)this.host).dialingCode = dialingCode;
        // Kind 3 writes the login screen's dialingCode field instead of countryCode, then reads it
        // back for the label and the saved value.
        tv = (TextView)((LoginInputActivity)this.host)._$_findCachedViewById(R.id.countryCode);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "countryCode");
        tv.setText("+" + ((LoginInputActivity)this.host).dialingCode);
        AppUtils.saveString((LoginInputActivity)this.host, "KEY_COUNTRY_CODE", ((LoginInputActivity)this.host).dialingCode);
        break;
      case 4:
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(country, "country");
        dialingCode = country.getDialingCode();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialingCode, "country.dialingCode");
        ((RegisterActivity)this.host).countryCode = dialingCode;
        tv = (TextView)((RegisterActivity)this.host)._$_findCachedViewById(R.id.countryCode);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tv, "countryCode");
        tv.setText("+" + ((RegisterActivity)this.host).countryCode);
        AppUtils.saveString((RegisterActivity)this.host, "KEY_COUNTRY_CODE", ((RegisterActivity)this.host).countryCode);
        break;
      default:
        // Unknown kinds raise NullPointerException.
        throw null;
    }
  }
}
