/*
 * Sets up the app's process-wide services at start: animation and image loaders, an HTTP response
 * cache, the album picker, the NIM messaging client with any stored login, and the UI language.
 * onCreate stores the singleton first, because the preference reads and later getInstance callers
 * depend on it. It then polls for this process's name to decide whether to register the custom
 * message parser, and finally registers a ForegroundTracker for activity and component callbacks.
 * logout clears the stored account data and cached session objects and restarts the UI in a fresh
 * task. Language changes go through applyLanguage at start and onConfigurationChanged later, and
 * both rewrite the default locale and the resources configuration.
 */
package com.dravavel.whalelivestream;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import app.ui.callback.AppUtils;
import app.media.ForegroundTracker;
import app.media.ImageUriLoader;
import app.media.LifeCycleDelegate;
import app.media.UserSession;
import app.notify.NotificationObserver;

import com.dravavel.whalelivestream.model.YunXinModel;
import com.dravavel.whalelivestream.model.message.CustomAttachParser;
import com.dravavel.whalelivestream.module.authenticate.activity.LoginActivity;
import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.dravavel.whalelivestream.module.splash.activity.SplashActivity;
import com.dravavel.whalelivestream.network.response.GiftsCover;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.whalemediamy.whalelive.R;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.huawei.hms.activity.ActivityMgr;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.utils.log.SVGALogger;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

public final class MyApplication extends Application implements LifeCycleDelegate {
    /**
     * Assigned at the start of onCreate and null before that, so getInstance and getAppContext
     * return null if called earlier, for example from attachBaseContext.
     */
    public static MyApplication instance;
    /**
     * Set from the stored language in onCreate and replaced by the locale of each configuration
     * change, which can be null.
     */
    public Locale currentLocale;
    /**
     * Held so onTerminate can unregister the same tracker that onCreate registered; stays null
     * until the process name has been resolved.
     */
    public ForegroundTracker lifecycleCallbacks;
    public GiftsCover giftsCover;

    public static final MyApplication getInstance() {
        return instance;
    }

    /**
     * The application as a Context, for lookups that outlive any screen (such as preferences). Same
     * object as getInstance().
     */
    public static final MyApplication getAppContext() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files on VMs without native multidex support
        MultiDex.install(this);
        // Makes the code and resources of installed on-demand split modules reachable through this
        // context.
        SplitCompat.install(this);
    }

    /**
     * Removes the three stored account preferences and clears the matching UserSession caches, so
     * the next read of any of them finds nothing. It then starts LoginActivity when toLogin is
     * true, or SplashActivity otherwise.
     */
    public final void logout(boolean toLogin) {
        AppUtils.removeStringPref(getInstance(), "KEY_YUN_XIN_MODEL");
        AppUtils.removeStringPref(getInstance(), "KEY_USER_OBJECT");
        AppUtils.removeStringPref(getInstance(), "KEY_PROFILE_COVER");
        UserSession.cachedUser = null;
        UserSession.cachedProfile = null;
        UserSession.cachedYunXin = null;
        Intent intent;
        if (toLogin) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, SplashActivity.class);
        }
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops every activity of the old task, so back navigation cannot return to a logged-in
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Switches resources to the stored language, defaulting to "en" when none is stored. Only the
     * language code is compared: with "zh" stored and a configuration locale of en_US, the default
     * locale becomes zh and the configuration locale becomes AppUtils.getLocale(zh); with "en"
     * stored and en_US active, nothing changes.
     */
    public final void applyLanguage() {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        String language = AppUtils.getLanguage2(this);
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        if (!Objects.equals("", language)) {
            Locale locale = configuration.locale;
            if (!Objects.equals(locale.getLanguage(), language)) {
                Locale newLocale = new Locale(language);
                Locale.setDefault(newLocale);
                Configuration newConfig = new Configuration(configuration);
                newConfig.locale = AppUtils.getLocale(newLocale);
                // updateConfiguration changes the Resources object in place, so strings loaded
                // afterwards through getResources use the new locale.
                getResources().updateConfiguration(newConfig, getResources().getDisplayMetrics());
            }
        }
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            // Assigned before any other setup because the preference reads below pass
            // MyApplication.instance as the context.
            MyApplication.instance = this;
            SVGALogger.INSTANCE.setLogEnabled(true);
            SVGAParser.Companion.shareParser().init(getApplicationContext());

            //Setup cache
            File cacheDir = getApplicationContext().getCacheDir();
            // Caps the on-disk HTTP response cache, kept in the http folder of the cache
            // directory, at 134217728 bytes (128 MiB).
            HttpResponseCache.install(new File(cacheDir, "http"), 134217728L);
            String processName = null;

            //Setup fresco (Image)
            Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                    .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                    .setDownsampleEnabled(true)
                    .setResizeAndRotateEnabledForNetwork(true)
                    .build());

            //Setup locale
            // Captures the default locale before applyLanguage runs further down, so this keeps
            // the system default and not the app language.
            // Configuration is accepted only once per process. A later attempt leaves the first
            // settings in place.
            Album.initialize(AlbumConfig.newBuilder(this)
                    .setAlbumLoader(new ImageUriLoader())
                    .setLocale(Locale.getDefault())
                    .build());

            //Setup cloud service
            MyApplication application = MyApplication.instance;
            // A missing or blank stored value leaves model null, so the messaging client is
            // initialised with null login info.
            String yunXinJson = AppUtils.getStringPref(application, "KEY_YUN_XIN_MODEL");
            YunXinModel model;
            if (yunXinJson == null || StringsKt.isBlank(yunXinJson)) {
                model = null;
            } else {
                // Parses the stored JSON only when no model is cached yet and keeps the result in
                // UserSession.cachedYunXin, so later readers share one object.
                if (UserSession.cachedYunXin == null) {
                    UserSession.cachedYunXin = new Gson().fromJson(yunXinJson, YunXinModel.class);
                }
                model = UserSession.cachedYunXin;
            }
            LoginInfo loginInfo;
            if (model != null) {
                String account = model.getAccount();
                String token = model.getToken();
                loginInfo = new LoginInfo(account, token);
            } else {
                loginInfo = null;
            }
            SDKOptions options = new SDKOptions();
            StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();
            // Tapping a status-bar notification opens MainActivity.
            notificationConfig.notificationEntrance = MainActivity.class;
            notificationConfig.notificationSmallIconId = R.mipmap.ic_launcher;
            notificationConfig.ledARGB = -16711936;
            notificationConfig.ledOnMs = 1000;
            notificationConfig.ledOffMs = 1500;
            options.statusBarNotificationConfig = notificationConfig;
            options.preloadAttach = true;
            MixPushConfig pushConfig = new MixPushConfig();
            pushConfig.xmAppId = "YOUR_XIAOMI_APP_ID";
            pushConfig.xmAppKey = "YOUR_XIAOMI_APP_KEY";
            pushConfig.xmCertificateName = "XiaoMiExampleApp";
            pushConfig.hwCertificateName = "HuaweiExampleApp";
            pushConfig.fcmCertificateName = "FCMExampleApp";
            options.mixPushConfig = pushConfig;
            // Runs in every process of the app; the steps guarded just below run only in the main
            // process.
            NIMClient.init(application, loginInfo, options);
            if (NIMUtil.isMainProcess(this)) {
                ActivityMgr.INST.init(this);
                // The true argument registers NotificationObserver.instance for custom
                // notifications rather than removing it.
                NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(NotificationObserver.instance, true);
            }

            //Setup language
            String language = AppUtils.getLanguage2(MyApplication.instance);
            // Maps "en" to Locale.US and "zh" to Locale.SIMPLIFIED_CHINESE, ignoring case. Any
            // other value, null included, takes the default locale as it stands here, before
            // applyLanguage changes it.
            currentLocale = "en".equalsIgnoreCase(language) ? Locale.US
                    : "zh".equalsIgnoreCase(language) ? Locale.SIMPLIFIED_CHINESE : Locale.getDefault();
            applyLanguage();

            //Set cloud process
            String packageName = getPackageName();
            ActivityManager activityManager = (ActivityManager) getSystemService("activity");
            // Polls the running-process list every 100 milliseconds until the entry with this
            // process's pid yields a non-empty name. The return below is the loop's only normal
            // exit, and the rest of setup waits for it.
            while (true) {
                // 枚举进程
                for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                    if (processInfo.pid == android.os.Process.myPid()) {
                        processName = processInfo.processName;
                        // Stops at the first entry whose pid matches; processName keeps its value
                        // across rounds.
                        break;
                    }
                }
                if (!TextUtils.isEmpty(processName)) {
                    // The process named like the package is the main one, so only it registers the
                    // custom attachment parser, while every process that reaches this point gets
                    // the tracker.
                    if (Objects.equals(packageName, processName)) {
                        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
                    }
                    //Set lifecycle callback
                    ForegroundTracker tracker = new ForegroundTracker(this);
                    lifecycleCallbacks = tracker;
                    // One tracker receives both activity lifecycle and component callbacks, and
                    // the field keeps it so onTerminate can unregister it.
                    registerActivityLifecycleCallbacks(tracker);
                    registerComponentCallbacks(tracker);
                    return;
                }
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Throwable thrown) {
            // Passes any setup failure up unchanged, checked exceptions included, so startup fails
            // with the original exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ForegroundTracker tracker = this.lifecycleCallbacks;
        // Unregisters only when onCreate got as far as creating the tracker.
        if (tracker != null) {
            unregisterActivityLifecycleCallbacks(tracker);
            unregisterComponentCallbacks(tracker);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Locale locale = newConfig.locale;
        currentLocale = locale;
        // A null locale still clears currentLocale but skips updating the default locale and the
        // resources.
        if (locale != null) {
            Locale.setDefault(AppUtils.getLocale(locale));
            // Copies the new configuration and swaps in AppUtils.getLocale of the reported locale.
            // It then writes that configuration into the base context's resources with the current
            // display metrics.
            Configuration configuration = new Configuration(newConfig);
            configuration.locale = AppUtils.getLocale(currentLocale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                getApplicationContext().createConfigurationContext(configuration);
                createConfigurationContext(configuration);
            }
            Resources resources = getBaseContext().getResources();
            resources.updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
