/*
 * Gson-mapped notification payload carrying avatar and cover URLs, id, name, a private-live flag,
 * a redirect URL, a type, a title and three stream pull URLs for HTTP, HLS and RTMP. Every field
 * is nullable and mutable, with one plain getter and setter each; no field is checked or derived
 * from another. Gson sets the fields directly by their annotated keys rather than through the
 * constructor or setters.
 */
package com.dravavel.whalelivestream.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class NotificationModel implements Serializable {
    /**
     * Each key matches its field name, so a field can be renamed without changing the JSON it maps
     * to as long as the annotation stays.
     */
    @SerializedName("avatarUrl")
    private String avatarUrl;
    @SerializedName("coverUrl")
    private String coverUrl;
    @SerializedName("hlsPullUrl")
    private String hlsPullUrl;
    @SerializedName("httpPullUrl")
    private String httpPullUrl;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("notificationTitle")
    private String notificationTitle;
    /**
     * Boxed Boolean, so an absent or null key stays null rather than becoming false; callers must
     * handle null before unboxing.
     */
    @SerializedName("privateLive")
    private Boolean privateLive;
    @SerializedName("redirectUrl")
    private String redirectUrl;
    @SerializedName("rtmpPullUrl")
    private String rtmpPullUrl;
    @SerializedName("type")
    private String type;

    /**
     * Parameters follow neither the field order nor the JSON order, and ten of them are Strings,
     * so swapped positional arguments compile without error; the order is avatar, cover, id, name,
     * privateLive, redirect, type, http, hls, rtmp, title.
     */
    public NotificationModel(String avatarUrl, String coverUrl, String id, String name, Boolean privateLive, String redirectUrl, String type, String httpPullUrl, String hlsPullUrl, String rtmpPullUrl, String notificationTitle) {
        this.avatarUrl = avatarUrl;
        this.coverUrl = coverUrl;
        this.id = id;
        this.name = name;
        this.privateLive = privateLive;
        this.redirectUrl = redirectUrl;
        this.type = type;
        this.httpPullUrl = httpPullUrl;
        this.hlsPullUrl = hlsPullUrl;
        this.rtmpPullUrl = rtmpPullUrl;
        this.notificationTitle = notificationTitle;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getHlsPullUrl() {
        return this.hlsPullUrl;
    }

    public final String getHttpPullUrl() {
        return this.httpPullUrl;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNotificationTitle() {
        return this.notificationTitle;
    }

    public final Boolean getPrivateLive() {
        return this.privateLive;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    public final String getRtmpPullUrl() {
        return this.rtmpPullUrl;
    }

    public final String getType() {
        return this.type;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final void setHlsPullUrl(String hlsPullUrl) {
        this.hlsPullUrl = hlsPullUrl;
    }

    public final void setHttpPullUrl(String httpPullUrl) {
        this.httpPullUrl = httpPullUrl;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public final void setPrivateLive(Boolean privateLive) {
        this.privateLive = privateLive;
    }

    public final void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public final void setRtmpPullUrl(String rtmpPullUrl) {
        this.rtmpPullUrl = rtmpPullUrl;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
