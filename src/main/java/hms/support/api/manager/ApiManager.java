/*
 * Binds an API descriptor and option to a client builder, and forwards API calls to a process-wide
 * RequestDispatcher that runs on a background HandlerThread. Both constructors end in initialize,
 * which creates the shared dispatcher once, resolves the app id and cp id, and starts BI setup if
 * BiState reports that it has not run. callApi reports a request event, then posts the call to the
 * dispatcher as a message and returns a Task bound to a TaskSource. initialize must complete
 * before callApi is used, because callApi reads the handler, config, context and app id that it
 * sets.
 */
package hms.support.api.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;

import hms.support.api.builder.ClientBuilder;
import hms.support.api.client.ApiDescriptor;
import hms.support.api.client.ApiOption;
import hms.support.api.client.ApiVersions;
import hms.support.api.client.DefaultApiVersions;
import hms.support.api.kit.entity.core.AppIdConfig;
import hms.support.api.kit.log.Logger;
import hms.support.api.kit.report.EventReporter;
import hms.support.api.manager.internal.ApiCall;
import hms.support.api.manager.internal.Client;
import hms.support.api.manager.internal.ConnectionKey;
import hms.support.api.manager.internal.PendingCall;
import hms.support.api.manager.internal.QueuedRequest;
import hms.support.api.manager.internal.RequestDispatcher;
import hms.support.api.utils.AppIdUtil;
import hms.support.api.utils.BiInitializer;
import hms.support.api.utils.GrsUrlCallback;
import hms.support.api.utils.PackageResolver;
import hms.support.api.utils.country.CountryCodeReader;
import hms.support.concurrent.tasks.Task;
import hms.support.concurrent.tasks.TaskSource;
import hms.support.config.services.options.ServicesConfig;
import hms.support.foundation.analytics.BiState;
import hms.support.foundation.tools.android.helpers.Utils;

public class ApiManager<TOption extends ApiOption> {
    /**
     * Every ApiManager points at the same RequestDispatcher instance, which is assigned in
     * initialize.
     */
    public RequestDispatcher handler;
    public Context context;
    public ConnectionKey<TOption> connection;
    public ClientBuilder<?, TOption> client;
    public String packageName;
    public String appId;
    public String cpId;
    public AppIdConfig config;
    /**
     * Both constructors set this to 0, which callApi reports as the version string "0".
     */
    public int sdkVersion;
    /**
     * Set only by the Activity constructor and held weakly, so the manager does not keep the
     * activity alive; it is null for managers built from a Context.
     */
    public WeakReference<Activity> activityRef;

    public ApiManager(Context context, ApiDescriptor<TOption> descriptor, TOption option, ClientBuilder clientBuilder) {
        Utils.checkNotNull(context, "Null context is not permitted.");
        initialize(context, descriptor, option, clientBuilder, 0, null);
    }

    public ApiManager(Activity activity, ApiDescriptor<TOption> descriptor, TOption option, ClientBuilder clientBuilder) {
        Utils.checkNotNull(activity, "Null activity is not permitted.");
        this.activityRef = new WeakReference<>(activity);
        initialize(activity, descriptor, option, clientBuilder, 0, null);
    }

    public final void initialize(Context context, ApiDescriptor<TOption> descriptor, TOption option, ClientBuilder clientBuilder, int sdkVersion, String appIdOverride) {
        // Only the application context is stored, so a manager built from an Activity does not
        // keep that Activity through this field.
        this.context = context.getApplicationContext();
        Context appContext = this.context;
        // The dispatcher runs on one shared background thread
        synchronized (RequestDispatcher.LOCK) {
            // The check and the creation both happen inside LOCK, so two managers built at the
            // same time cannot each start a thread and a dispatcher.
            if (RequestDispatcher.instance == null) {
                HandlerThread thread = new HandlerThread("HuaweiApiManager");
                thread.start();
                appContext.getApplicationContext();
                Looper looper = thread.getLooper();
                Map<String, Integer> versions = ApiVersions.VERSIONS;
                DefaultApiVersions defaultVersions = DefaultApiVersions.INSTANCE;
                RequestDispatcher.instance = new RequestDispatcher(looper);
            }
        }
        this.handler = RequestDispatcher.instance;
        // The connection key pairs the descriptor with the caller's option.
        this.connection = new ConnectionKey<>(descriptor, option, null);
        this.client = clientBuilder;
        // packageName and appId both take the value from AppIdUtil.getAppId; callApi uses appId
        // whenever config.appId is empty.
        this.packageName = AppIdUtil.getAppId(context);
        this.appId = this.packageName;

        // Read the cp id from the service config, falling back to the manifest meta-data
        String readCpId;
        // When the running package equals the resolver's package, only the config string is read
        // and there is no meta-data fallback.
        if (context.getPackageName().equals(PackageResolver.getInstance(context).getPackageName())) {
            readCpId = Utils.readConfigString(context, "client/cp_id");
        } else {
            readCpId = ServicesConfig.fromContext(context).getString("client/cp_id");
            if (TextUtils.isEmpty(readCpId)) {
                // Stays empty if the meta-data lookup below finds nothing or fails.
                readCpId = "";
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Logger.error("AGCUtils", "In getMetaDataCpId, Failed to get 'PackageManager' instance.");
                } else {
                    try {
                        // Flag 128 is PackageManager.GET_META_DATA, without which
                        // applicationInfo.metaData is not filled in.
                        ApplicationInfo applicationInfo = packageManager.getPackageInfo(context.getPackageName(), 128).applicationInfo;
                        Object value = null;
                        if (applicationInfo != null) {
                            Bundle metaData = applicationInfo.metaData;
                            if (metaData != null) {
                                value = metaData.get("com.huawei.hms.client.cpid");
                            }
                        }
                        if (value != null) {
                            // String.valueOf also accepts values that the manifest stores as
                            // numbers.
                            readCpId = String.valueOf(value);
                            // A "cpid=" prefix is stripped, so the meta-data value cpid=12345
                            // becomes 12345.
                            if (readCpId.startsWith("cpid=")) {
                                readCpId = readCpId.substring(5);
                            }
                        } else {
                            Logger.info("AGCUtils", "In getMetaDataCpId, Failed to read meta data for the CpId.");
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // A missing package leaves cpId empty instead of failing construction.
                        Logger.error("AGCUtils", "In getMetaDataCpId, Failed to read meta data for the CpId.");
                    }
                }
            }
        }
        this.cpId = readCpId;
        this.config = new AppIdConfig("");
        this.sdkVersion = sdkVersion;
        if (!TextUtils.isEmpty(null)) {
            throw null;
        }

        // The process-wide BiInitializer is created lazily under its own lock.
        synchronized (BiInitializer.INSTANCE_LOCK) {
            if (BiInitializer.instance == null) {
                BiInitializer.instance = new BiInitializer(context);
            }
        }
        BiInitializer biInitializer = BiInitializer.instance;
        // Holding INIT_LOCK across both the check and the setup stops two managers from running
        // this block at the same time.
        synchronized (BiInitializer.INIT_LOCK) {
            boolean biInitFlag = BiState.isInitialized();
            Logger.info("HMSBIInitializer", "Builder->biInitFlag :" + biInitFlag);
            if (!biInitFlag) {
                Context biContext = biInitializer.context;
                boolean biSetting;
                // Every failure to read the setting counts as false, and false leads on to the
                // country lookup below.
                if (biContext == null) {
                    Logger.error("HMSBIInitializer", "In getBiSetting, context is null.");
                    biSetting = false;
                } else {
                    PackageManager packageManager = biContext.getPackageManager();
                    if (packageManager != null) {
                        try {
                            // Flag 128 again requests meta-data so that the bi.setting key can be
                            // read.
                            ApplicationInfo applicationInfo = packageManager.getPackageInfo(biContext.getPackageName(), 128).applicationInfo;
                            Bundle metaData;
                            if (applicationInfo != null && (metaData = applicationInfo.metaData) != null) {
                                // Bundle.getBoolean returns false when the key is absent.
                                biSetting = metaData.getBoolean("com.huawei.hms.client.bi.setting");
                            } else {
                                Logger.info("HMSBIInitializer", "In getBiSetting, Failed to read meta data bisetting.");
                                biSetting = false;
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            Logger.error("HMSBIInitializer", "In getBiSetting, Failed to read meta data bisetting.");
                            biSetting = false;
                        }
                    } else {
                        Logger.error("HMSBIInitializer", "In getBiSetting, Failed to get 'PackageManager' instance.");
                        biSetting = false;
                    }
                }
                Logger.info("HMSBIInitializer", "Builder->biSetting :" + biSetting);
                // The GRS lookup runs only when the bi.setting flag is false.
                if (!biSetting) {
                    String countryCode = new CountryCodeReader(biInitializer.context, false).countryCode;
                    String issueCountry;
                    // An empty country code falls back to CN; any other value is upper-cased with
                    // Locale.ENGLISH so that the device locale cannot change the letters, for
                    // example "de" becomes "DE".
                    if (TextUtils.isEmpty(countryCode)) {
                        issueCountry = "CN";
                    } else {
                        issueCountry = countryCode.toUpperCase(Locale.ENGLISH);
                    }
                    // "UNKNOWN", in any letter case, ends the setup with only a log entry and no
                    // URL lookup.
                    if ("UNKNOWN".equalsIgnoreCase(issueCountry)) {
                        Logger.error("HMSBIInitializer", "Failed to get device issue country");
                    } else {
                        GrsBaseInfo info = new GrsBaseInfo();
                        info.setIssueCountry(issueCountry);
                        // The URL result is handed to a GrsUrlCallback built around the shared
                        // BiInitializer.
                        new GrsClient(biInitializer.context, info)
                                .ayncGetGrsUrl("com.huawei.cloud.opensdkhianalytics", "ROOT", new GrsUrlCallback(biInitializer));
                    }
                }
            }
        }
    }

    /**
     * Reports the call, queues it on the dispatcher thread, and returns the task without waiting
     * for the call to run.
     */
    public <TResult, TClient extends Client> Task<TResult> callApi(ApiCall<TClient, TResult> call) {
        // A non-empty config.appId takes precedence; otherwise the app id resolved in initialize
        // is used.
        String callerAppId = !TextUtils.isEmpty(this.config.appId) ? this.config.appId : this.appId;
        Context appContext = this.context;
        String uri = call.uri;
        String transactionId = call.transactionId;
        String version = String.valueOf(this.sdkVersion);
        Map<String, String> reportData = Utils.createReportMap(appContext, uri);
        reportData.put("appid", callerAppId);
        // A generated id is used only in the report; call.transactionId itself is left unchanged.
        if (TextUtils.isEmpty(transactionId)) {
            transactionId = Utils.createTransactionId(callerAppId, uri);
        }
        reportData.put("transId", transactionId);
        reportData.put("direction", "req");
        // sdkVersion 0 gives "0", which is never empty, so the version entry is added whenever
        // sdkVersion is set as it is here.
        if (!TextUtils.isEmpty(version)) {
            reportData.put("version", EventReporter.formatVersion(version));
        }
        EventReporter.getInstance().report(appContext, "HMS_SDK_BASE_API_CALLED", reportData);
        TaskSource taskSource = new TaskSource();
        RequestDispatcher dispatcher = this.handler;
        PendingCall pendingCall = new PendingCall(call, taskSource);
        Handler dispatchHandler = dispatcher.handler;
        // The counter is raised before the message is sent, so it already includes this call when
        // the dispatcher handles the message.
        dispatcher.pendingCount.getAndIncrement();
        // Message 4 queues the call on the dispatcher thread
        dispatchHandler.sendMessage(dispatchHandler.obtainMessage(4, new QueuedRequest(pendingCall, this)));
        // The PendingCall holds the same TaskSource, which ties the returned task to the queued
        // call.
        return taskSource.task;
    }
}
