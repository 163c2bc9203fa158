/*
 * Holds one stored watching-time record: a ref number, a channel id, a watched duration, the time
 * it was last written and the owning user id. It is Serializable and mutable through plain
 * setters. PlayerOfflineTableUtil builds it with the current time and user id, and the error
 * callback refreshes latestTimeStamp before saving it again.
 */
package com.dravavel.whalelivestream.room.table;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayerOfflineTable implements Serializable {
    private String channelId;
    /**
     * Stored as passed in, and PlayerOfflineTableUtil.insertOrUpdate only writes records where it
     * is above 0.
     */
    private long duration;
    /**
     * Set from System.currentTimeMillis by the shown callers, both on the first write and again
     * when an upload fails.
     */
    private long latestTimeStamp;
    private String loginId;
    private String refNo;

    /**
     * Default-argument constructor: mask bit 4 replaces duration with 0 and mask bit 8 replaces
     * latestTimeStamp with 0. For example, mask 12 zeroes both, and other bits change nothing.
     */
    public PlayerOfflineTable(String refNo, String channelId, long duration, long latestTimeStamp, String loginId, int mask, DefaultConstructorMarker marker) {
        this(refNo, channelId, (mask & 4) != 0 ? 0 : duration, (mask & 8) != 0 ? 0 : latestTimeStamp, loginId);
    }

    public PlayerOfflineTable(String refNo, String channelId, long duration, long latestTimeStamp, String loginId) {
        this.refNo = refNo;
        this.channelId = channelId;
        this.duration = duration;
        this.latestTimeStamp = latestTimeStamp;
        this.loginId = loginId;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getLatestTimeStamp() {
        return this.latestTimeStamp;
    }

    public final String getLoginId() {
        return this.loginId;
    }

    public final String getRefNo() {
        return this.refNo;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setLatestTimeStamp(long latestTimeStamp) {
        this.latestTimeStamp = latestTimeStamp;
    }

    public final void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public final void setRefNo(String refNo) {
        this.refNo = refNo;
    }
}
