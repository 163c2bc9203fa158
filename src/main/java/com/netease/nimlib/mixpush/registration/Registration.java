/*
 * Plain holder for one push vendor's registration data: the vendor type plus the app id, key,
 * secret and certification string, which the constructors fill in varying subsets.
 */
package com.netease.nimlib.mixpush.registration;

public class Registration {

    public int type; // 厂商类型

    public String appId;

    public String appKey;

    public String appSecret;

    public String certification;

    /**
     * Only type and certification are set; appId, appKey and appSecret stay null.
     */
    public Registration(int type, String certification) {
        this.type = type;
        this.certification = certification;
    }

    public Registration(int type, String appId, String appKey, String certification) {
        this.type = type;
        this.appId = appId;
        this.appKey = appKey;
        this.certification = certification;
    }

    public Registration(int type, String appId, String appKey, String appSecret, String certification) {
        this.type = type;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.certification = certification;
    }

    @Override
    public String toString() {
        // The text lists certification and the three app fields but not type.
        return "Registration{" +
                "certification=" + certification +
                ", appId='" + appId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", appSecret='" + appSecret + '\'' +
                '}';
    }
}
