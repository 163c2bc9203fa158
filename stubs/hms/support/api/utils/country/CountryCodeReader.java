/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: the device's country: the SIM's, else the locale's, else
 * "UNKNOWN".
 */
package hms.support.api.utils.country;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class CountryCodeReader {
    public final String countryCode;

    public CountryCodeReader(Context context, boolean vendorCountry) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = telephony == null ? null : telephony.getSimCountryIso();
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        countryCode = TextUtils.isEmpty(code) ? "UNKNOWN" : code;
    }
}
