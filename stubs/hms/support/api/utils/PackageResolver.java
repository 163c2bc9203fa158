/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: the package of the HMS Core service the SDK binds to.
 */
package hms.support.api.utils;

import android.content.Context;

public class PackageResolver {
    private static final PackageResolver INSTANCE = new PackageResolver();

    public static PackageResolver getInstance(Context context) {
        return INSTANCE;
    }

    public String getPackageName() {
        return "com.huawei.hwid";
    }
}
