/*
 * Stand-in for the NetEase NIM SDK, which no registry here serves: the vendor push (Xiaomi, Huawei,
 * FCM) settings.
 */
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;
    public String hwCertificateName;
    public String fcmCertificateName;
}
