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
  implements l2.j.a.d
{
  public final int kind;
  public final Object host;

  public CountryCodeSelectedListener(int kind, Object host){
    this.kind = kind;this.host = host;
  }
  @Override
  public final void a(l2.j.a.a country, int position) {
    switch (this.kind){
      case 0:
        p2.r.c.i.d(country, "country");
        String dialingCode = country.b;
        p2.r.c.i.d(dialingCode, "country.dialingCode");
        ((CreateAddressBookActivity)((CountryPickerClickListener)this.host).activity).countryCode = dialingCode;
        TextView tv = (TextView)((CreateAddressBookActivity)((CountryPickerClickListener)this.host).activity).getCachedView(R.id.countryCode);
        p2.r.c.i.d(tv, "countryCode");
        tv.setText("+" + ((CreateAddressBookActivity)((CountryPickerClickListener)this.host).activity).countryCode);
        AppUtils.saveString((CreateAddressBookActivity)((CountryPickerClickListener)this.host).activity, "KEY_COUNTRY_CODE", ((CreateAddressBookActivity)((CountryPickerClickListener)this.host).activity).countryCode);
        break;
      case 1:
        p2.r.c.i.d(country, "country");
        dialingCode = country.b;
        p2.r.c.i.d(dialingCode, "country.dialingCode");
        ((ForgotPasswordActivity)((OwnerRef) this.host).activity).countryCode = dialingCode;
        tv = (TextView)((ForgotPasswordActivity)((OwnerRef)this.host).activity).findCachedView(R.id.countryCode);
        p2.r.c.i.d(tv, "countryCode");
        tv.setText("+" + ((ForgotPasswordActivity)((OwnerRef)this.host).activity).countryCode);
        AppUtils.saveString((ForgotPasswordActivity)((OwnerRef) this.host).activity, "KEY_COUNTRY_CODE", ((ForgotPasswordActivity)((OwnerRef)this.host).activity).countryCode);
        break;
      case 2:
        p2.r.c.i.d(country, "country");
        dialingCode = country.b;
        p2.r.c.i.d(dialingCode, "country.dialingCode");
        ((ForgotPasswordActivity)((ActivityRef)this.host).activity).countryCode = dialingCode;
        tv = (TextView)((ForgotPasswordActivity)((ActivityRef)this.host).activity).findCachedView(R.id.countryCode);
        p2.r.c.i.d(tv, "countryCode");
        tv.setText("+" + ((ForgotPasswordActivity)((ActivityRef)this.host).activity).countryCode);
        AppUtils.saveString((ForgotPasswordActivity)((ActivityRef)this.host).activity, "KEY_COUNTRY_CODE", ((ForgotPasswordActivity)((ActivityRef)this.host).activity).countryCode);
        break;
      case 3:
        p2.r.c.i.d(country, "country");
        dialingCode = country.b;
        p2.r.c.i.d(dialingCode, "country.dialingCode");
        ((LoginInputActivity)((ActivityRef)this.host).activity).countryCode = dialingCode;
        tv = (TextView)((LoginInputActivity)((ActivityRef)this.host).activity).findCachedView(R.id.countryCode);
        p2.r.c.i.d(tv, "countryCode");
        tv.setText("+" + ((LoginInputActivity)((ActivityRef)this.host).activity).countryCode);
        AppUtils.saveString((LoginInputActivity)((ActivityRef)this.host).activity, "KEY_COUNTRY_CODE", ((LoginInputActivity)((ActivityRef)this.host).activity).countryCode);
        break;
      case 4:
        p2.r.c.i.d(country, "country");
        dialingCode = country.b;
        p2.r.c.i.d(dialingCode, "country.dialingCode");
        ((RegisterActivity)((OwnerRef)this.host).activity).countryCode = dialingCode;
        tv = (TextView)((RegisterActivity)((OwnerRef)this.host).activity).findCachedView(R.id.countryCode);
        p2.r.c.i.d(tv, "countryCode");
        tv.setText("+" + ((RegisterActivity)((OwnerRef)this.host).activity).countryCode);
        AppUtils.saveString((RegisterActivity)((OwnerRef)this.host).activity, "KEY_COUNTRY_CODE", ((RegisterActivity)((OwnerRef)this.host).activity).countryCode);
        break;
      default:
        throw null;
    }
  }
}
