/*
 * Runs an update-check request off the main thread. doInBackground creates a ResponseBean for the
 * request's apiName, sends the query from BaseRequest.buildQueryString through HttpClient, and
 * fills the bean from the JSON reply or with an error code, retrying while responseCode is 1 or 2.
 * The task stays in TaskRegistry while it runs. onPostExecute and onCancelled both remove it, and
 * onCancelled also disconnects the live connection. When not cancelled, onPostExecute passes the
 * final responseCode to UpdateManager's static listener.
 */
package app.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.updatesdk.service.otaupdate.AppUpdateActivity;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import app.context.AppContext;
import app.update.model.BaseRequest;
import app.update.model.ResponseBean;
import app.update.model.ResultCode;
import core.http.HttpClient;
import core.http.HttpResponse;
import core.util.net.NetworkUtil;
import service.task.TaskRegistry;
import service.task.UserAgentHolder;
import service.update.UpdateCallback;
import service.update.UpdateListener;
import service.update.UpdateManager;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCheckTask extends AsyncTask<BaseRequest, Object, ResponseBean> {

    public BaseRequest request = null;
    /**
     * Set at the end of doInBackground; onPostExecute reads this field, not its argument.
     */
    public ResponseBean result = null;
    public UpdateCallback callback = null;
    /**
     * The client of the current attempt, kept so onCancelled can disconnect it.
     */
    public HttpClient httpClient = null;
    /**
     * Post-incremented in the loop's exit test, so at most three retries follow the first attempt.
     * Values 0, 1 and 2 pass, and 3 stops the loop after four attempts.
     */
    public int retryCount = 0;

    public UpdateCheckTask(BaseRequest baseRequest, UpdateCallback callback) {
        this.request = baseRequest;
        this.callback = callback;
    }

    /**
     * Does nothing when no bean exists yet, as when ResponseBeanFactory.create itself threw.
     */
    public final void setError(ResponseBean response, int i, ResultCode errCode, Throwable th) {
        if (response != null) {
            response.responseCode = i;
            response.errorType = errCode;
            th.toString();
        }
    }

    /**
     * Builds and caches in UserAgentHolder.userAgent the package name, its version name, "_" and
     * the device brand. For example, package "a.b", version "2.0" and brand "X" give "a.b2.0_X",
     * and an empty brand becomes "other". If the package lookup fails, the cache stays null, the
     * lookup is tried again on the next call, and "Android/1.0" is returned.
     */
    public String getUserAgent() {
        if (UserAgentHolder.userAgent == null) {
            try {
                String packageName = AppContext.getInstance().context.getPackageName();
                PackageInfo packageInfo = AppContext.getInstance().context.getPackageManager().getPackageInfo(AppContext.getInstance().context.getPackageName(), 0);
                if (packageInfo != null) {
                    packageName = packageName + packageInfo.versionName;
                }
                String brand = Build.BRAND;
                if (TextUtils.isEmpty(brand)) {
                    brand = "other";
                }
                UserAgentHolder.userAgent = packageName + "_" + brand;
            } catch (PackageManager.NameNotFoundException e) {
                e.toString();
            }
        }
        return TextUtils.isEmpty(UserAgentHolder.userAgent) ? "Android/1.0" : UserAgentHolder.userAgent;
    }

    @Override
    public ResponseBean doInBackground(BaseRequest... baseRequests) {
        String apiName = this.request.apiName;
        // Registered for the task's lifetime; onPostExecute, or onCancelled, removes it again.
        TaskRegistry.add(this);
        ResponseBean response;
        // Each pass is one attempt, and the bean is created anew so a retry keeps nothing from the
        // failed attempt.
        while (true) {
            HttpResponse httpResponse = null;
            response = null;
            boolean invalidJson = false;
            try {
                response = ResponseBeanFactory.create(this.request.apiName);
                // Without a network the code is 3, which the exit test does not retry.
                if (!NetworkUtil.isConnected(AppContext.getInstance().context)) {
                    response.responseCode = 3;
                    response.errorType = ResultCode.NO_NETWORK;
                } else {
                    String query = this.request.buildQueryString();
                    Objects.requireNonNull(this.request);
                    String requestApi = this.request.apiName;
                    // Stored in the field before the request so a cancel during execute can
                    // disconnect it.
                    this.httpClient = new HttpClient();
                    httpResponse = this.httpClient.execute("nullclientApi", query, "UTF-8", getUserAgent(), AppContext.getInstance().context);
                    String body = httpResponse.body;
                    if (body == null) {
                        body = null;
                    }
                    Integer code = httpResponse.code;
                    if (code == null) {
                        code = null;
                    }
                    response.returnCode = code.intValue();
                    Integer status = httpResponse.code;
                    // A 5xx status, such as 503 (503 / 100 = 5), sets code 0 and skips parsing, so
                    // it is not retried; the status stays in returnCode.
                    if (status.intValue() / 100 == 5) {
                        response.responseCode = 0;
                    } else {
                        // an empty body or one that is not a JSON object counts as invalid
                        if (TextUtils.isEmpty(body)
                                || !(body != null && body.trim().startsWith("{") && body.trim().endsWith("}"))) {
                            invalidJson = true;
                        }
                        // Code 1 is retryable, so a reply that is not a JSON object is requested
                        // again.
                        if (invalidJson) {
                            response.responseCode = 1;
                            response.errorType = ResultCode.JSON_ERROR;
                            TextUtils.isEmpty(body);
                        } else {
                            try {
                                // If parsing throws, the exception is swallowed and responseCode
                                // keeps its default of 1, so the attempt is retried like a
                                // transport failure.
                                JSONObject json = new JSONObject(body);
                                response.fromJson(json);
                                response.responseCode = 0;
                            } catch (JSONException | ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                            }
                            String parsedApi = this.request.apiName;
                            response.toJson();
                        }
                    }
                }
            } catch (Throwable th) {
                // ConnectException and SocketTimeoutException are IOException subclasses, so they
                // must be tested before the IOException branch. Codes 1 and 2 are retried, while 5
                // and 6 end the loop. An exception matching no branch leaves the bean's default
                // code 1, so it is retried too.
                if (th instanceof ConnectException) {
                    setError(response, 1, ResultCode.CONNECT_EXCEPTION, th);
                } else if (th instanceof SocketTimeoutException) {
                    setError(response, 2, ResultCode.CONNECT_EXCEPTION, th);
                } else if (th instanceof ConnectTimeoutException) {
                    setError(response, 2, ResultCode.CONNECT_EXCEPTION, th);
                } else if (th instanceof IOException) {
                    setError(response, 1, ResultCode.IO_EXCEPTION, th);
                } else if (th instanceof IllegalArgumentException) {
                    setError(response, 5, ResultCode.PARAM_ERROR, th);
                } else if (th instanceof IllegalAccessException) {
                    setError(response, 1, ResultCode.UNKNOWN_EXCEPTION, th);
                } else if (th instanceof ArrayIndexOutOfBoundsException) {
                    setError(response, 6, ResultCode.NO_PROGUARD, th);
                } else if (response != null) {
                    th.toString();
                }
                th.toString();
                String failedApi = this.request.apiName;
                th.toString();
            }
            // Reached when the factory failed; code 5 with PARAM_ERROR ends the loop.
            if (response == null) {
                response = new ResponseBean();
                response.responseCode = 5;
                response.errorType = ResultCode.PARAM_ERROR;
            }
            // retry connection and I/O failures up to three times
            if (isCancelled() || !(response.responseCode == 1 || response.responseCode == 2) || this.retryCount++ >= 3) {
                break;
            }
        }
        this.result = response;
        UpdateCallback currentCallback = this.callback;
        return response;
    }

    @Override // android.os.AsyncTask
    public void onCancelled() {
        super.onCancelled();
        TaskRegistry.tasks.remove(this);
        HttpClient client = this.httpClient;
        if (client != null) {
            if (client.connection != null) {
                client.connection.disconnect();
            }
            this.httpClient = null;
        }
    }

    @Override
    public void onPostExecute(ResponseBean response) {
        String apiName = this.request.apiName;
        TaskRegistry.tasks.remove(this);
        ResponseBean bean = this.result;
        if (!isCancelled() && this.callback != null) {
            // With no stored result, a bean for the apiName gets UNKNOWN_EXCEPTION, or a plain
            // bean gets PARAM_ERROR if the factory fails; both get code 1.
            if (bean == null) {
                try {
                    bean = ResponseBeanFactory.create(this.request.apiName);
                } catch (IllegalAccessException | InstantiationException e) {
                    String failedApi = this.request.apiName;
                }
                if (bean == null) {
                    ResponseBean fallback = new ResponseBean();
                    fallback.errorType = ResultCode.PARAM_ERROR;
                    bean = fallback;
                } else {
                    bean.errorType = ResultCode.UNKNOWN_EXCEPTION;
                }
                bean.responseCode = 1;
            }
            Objects.requireNonNull(this.callback);
            UpdateListener listener = UpdateManager.listener;
            // The listener is static UpdateManager state; when none is set, nothing is reported.
            if (listener != null) {
                ((AppUpdateActivity) listener).a(bean.responseCode);
            }
        }
    }
}
