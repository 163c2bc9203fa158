/*
 * Serializes requests to turn vendor mix push on or off: addRequest queues each request, and a
 * step posted to a handler takes the next one only when none is in flight. Enabling checks login,
 * picks the supported platform type, fetches a token and sends it to the server; disabling sends
 * an empty token for the configured app id. Every path ends in finishRequest, which reports a
 * result code to the request's Transaction, clears the current request and pulls the next one from
 * the queue.
 */
package com.netease.nimlib.mixpush;

import android.os.Handler;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.SdkStatus;
import com.netease.nimlib.log.LogUtil;
import com.netease.nimlib.mixpush.registration.MixPushToken;
import com.netease.nimlib.mixpush.request.MixPushTokenRequest;
import com.netease.nimlib.mixpush.token.TokenFetcher;
import com.netease.nimlib.net.RequestSender;
import com.netease.nimlib.net.SdkState;
import com.netease.nimlib.net.response.Response;
import com.netease.nimlib.net.task.RequestTask;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.thread.handler.HandlerFactory;
import com.netease.nimlib.transaction.Transaction;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 推送混合管理器
 */
public class MixPushManager {
    /**
     * Nested holder class, so the singleton is created only when getInstance first touches it.
     */
    public static class InstanceHolder {
        public final static MixPushManager instance = new MixPushManager();
    }

    public static MixPushManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * One queued toggle: enable picks turning mix push on or off, and callback receives the
     * numeric result once the request finishes.
     */
    public class PendingRequest {
        public final boolean enable;
        public final Transaction callback;

        public PendingRequest(boolean enable, Transaction callback) {
            this.enable = enable;
            this.callback = callback;
        }
    }

    /**
     * The request being executed; null means idle, and processQueue only starts a new request
     * while it is null.
     */
    private PendingRequest currentRequest;
    private Queue<PendingRequest> requestQueue = new LinkedList<>();

    public MixPushManager() {

    }

    // 加入队列
    public void addRequest(boolean enable, Transaction callback) {
        // Queue first, then try to run; if another request is active the new one waits until
        // finishRequest triggers processQueue again.
        requestQueue.offer(new PendingRequest(enable, callback));

        processQueue();
    }

    // 请求完成
    private void finishRequest(int res) {
        // Codes reaching here are 1 when offline, 2 when no platform is supported, 3 for an empty
        // token, and otherwise the server response's result code.
        currentRequest.callback.setResult(res).finish();

        LogUtil.debug((currentRequest.enable ? "enable" : "disable") + " mix push end");
        // Clearing before processQueue is required, otherwise the posted check would still see a
        // busy slot and the queue would stall.
        currentRequest = null;
        processQueue();
    }

    // 处理队列
    private void processQueue() {
        // 派发到 Handler 中处理
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The idle check and poll both run inside the posted runnable, so two back-to-back
                // addRequest calls start one request while the other waits in the queue.
                if (currentRequest == null && !requestQueue.isEmpty()) {
                    currentRequest = requestQueue.poll();
                    executeRequest();
                }
            }
        });
    }

    // 执行某个请求
    private void executeRequest() {
        // 不在线
        if (SdkStatus.getStatus() != StatusCode.LOGINED) {
            // Login is checked first, so an offline request of either kind finishes at once with
            // code 1 and makes no network call.
            LogUtil.info((currentRequest.enable ? "enable" : "disable") + " mix push failed, reason: offline");
            finishRequest(1);
            return;
        }

        // 是否支持
        final int type = PushPlatforms.getSupportedType();

        if (currentRequest.enable) { // 开启
            LogUtil.debug("enable mix push begin...");

            // A type of 0 fails enabling with code 2 before any token is fetched.
            if (type == 0) {
                LogUtil.info("enable mix push failed, reason: unsupport");
                finishRequest(2);
            } else {
                TokenFetcher.fetchToken(SdkContext.getContext(), type, new TokenCallback() {
                    @Override
                    public void onToken(String appid, String token) {
                        // A null or empty token yields code 3; only a non-empty token is
                        // registered with the server.
                        if (TextUtils.isEmpty(token)) {
                            LogUtil.info("enable mix push failed, reason: token null");
                            finishRequest(3);
                        } else {
                            final MixPushToken registration = new MixPushToken(type, appid, token);
                            RequestSender.getInstance().send(new RequestTask(new MixPushTokenRequest(registration)) {
                                @Override
                                public void onResponse(Response response) {
                                    String msg = null;
                                    if (response.isSuccess()) {
                                        // The saved token and enabled flag change only after
                                        // server success; on failure they keep their previous
                                        // values.
                                        MixPushToken.save(registration);
                                        SdkState.setMixPushEnabled(true);

                                        msg = "enable mix push success";
                                    } else {
                                        msg = "enable mix push failed, error code=" + response.getResultCode();
                                    }
                                    LogUtil.info(msg);
                                    finishRequest(response.getResultCode());
                                }
                            });
                        }
                    }
                });
            }
        } else { // 关闭
            LogUtil.debug("disable mix push begin...");
            // Disabling does not check the supported type; it sends that type's configured app id
            // with an empty token, and on success clears the saved token and the enabled flag.
            String appid = MixPushConfigs.getAppId(type);
            final MixPushToken registration = new MixPushToken(type, appid, "");
            RequestSender.getInstance().send(new RequestTask(new MixPushTokenRequest(registration)) {
                @Override
                public void onResponse(Response response) {
                    String msg = null;
                    if (response.isSuccess()) {
                        MixPushToken.save(null);
                        SdkState.setMixPushEnabled(false);
                        msg = "disable mix push success";
                    } else {
                        msg = "disable mix push failed, error code=" + response.getResultCode();
                    }
                    LogUtil.info(msg);
                    finishRequest(response.getResultCode());
                }
            });
        }
    }

    /**
     * Created on first use by getHandler and reused afterwards, so all queue processing is posted
     * to the same handler.
     */
    private Handler handler;

    private Handler getHandler() {
        if (handler == null) {
            handler = HandlerFactory.newHandler(SdkContext.getContext());
        }
        return handler;
    }
}
