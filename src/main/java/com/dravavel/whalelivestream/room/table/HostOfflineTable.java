/*
 * Holds one offline host record: channel id, duration, timestamp, view count and login id, each
 * readable and writable, and the record is Serializable. HostOfflineTableUtil creates it from a
 * channel id, duration and view count, and later sends those three values in a DeleteChannelBody.
 */
package com.dravavel.whalelivestream.room.table;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HostOfflineTable implements Serializable {

  private String channelId;

  private long duration;

  /**
   * HostOfflineTableUtil sets this to System.currentTimeMillis() on creation, and the sync error
   * callback refreshes it.
   */
  private long latestTimeStamp;

  private int viewCount;

  private String loginId;

  public HostOfflineTable(String channelId, long duration,
      long latestTimeStamp, int viewCount,
      String loginId) {
    super();
    this.channelId = channelId;
    this.duration = duration;
    this.latestTimeStamp = latestTimeStamp;
    this.viewCount = viewCount;
    this.loginId = loginId;
  }

  // Applies the default values for the parameters flagged in defaultsMask.
  public HostOfflineTable(String channelId, long duration, long latestTimeStamp, int viewCount, String loginId,
      int defaultsMask, DefaultConstructorMarker marker) {
    // Mask value 2 zeroes the duration, 4 the timestamp and 8 the view count. Mask 6 gives a
    // duration of 0 and a timestamp of 0 but keeps the view count. The channel and login ids are
    // never defaulted.
    this(channelId, (defaultsMask & 2) != 0 ? 0L : duration, (defaultsMask & 4) != 0 ? 0L : latestTimeStamp,
        (defaultsMask & 8) != 0 ? 0 : viewCount, loginId);
  }

  public final String getChannelId() {
    return channelId;
  }

  public final long getDuration() {
    return duration;
  }

  public final long getLatestTimeStamp() {
    return latestTimeStamp;
  }

  public final String getLoginId() {
    return loginId;
  }

  public final int getViewCount() {
    return viewCount;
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

  public final void setViewCount(int viewCount) {
    this.viewCount = viewCount;
  }
}
