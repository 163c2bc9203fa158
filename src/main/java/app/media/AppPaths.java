/*
 * Builds folder names from the app_name string resource with spaces removed, e.g. "My App" gives
 * "MyApp" and a directory path of "/MyApp/".
 */
package app.media;

import com.dravavel.whalelivestream.MyApplication;
import com.netease.nimlib.R;

public abstract class AppPaths {
    public static final int defaultValue = 0;
    public static String getAppName() {
        String appName = MyApplication.instance.getString(R.string.app_name);
        appName = appName.replace(" ","");
        return appName;
    }
    public static String getAppDirPath() {
        return "/"+getAppName()+ "/";
    }

}
