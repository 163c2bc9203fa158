/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: helpers for checks, settings and call reports.
 */
package hms.support.foundation.tools.android.helpers;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import hms.support.config.services.options.ServicesConfig;

public class Utils {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static String readConfigString(Context context, String path) {
        return ServicesConfig.fromContext(context).getString(path);
    }

    public static Map<String, String> createReportMap(Context context, String uri) {
        Map<String, String> map = new HashMap<>();
        map.put("package", context.getPackageName());
        map.put("apiName", uri);
        return map;
    }

    public static String createTransactionId(String appId, String uri) {
        return appId + "-" + uri + "-" + UUID.randomUUID();
    }
}
