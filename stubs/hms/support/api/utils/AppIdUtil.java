/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: the app's HMS app id, from the manifest meta-data
 * com.huawei.hms.client.appid ("appid=..."), else the package name.
 */
package hms.support.api.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppIdUtil {
    public static String getAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get("com.huawei.hms.client.appid");
            if (value != null) {
                String appId = String.valueOf(value);
                return appId.startsWith("appid=") ? appId.substring(6) : appId;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // falls back to the package name
        }
        return context.getPackageName();
    }
}
