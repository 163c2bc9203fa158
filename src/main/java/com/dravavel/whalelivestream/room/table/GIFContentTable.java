/*
 * Holds one animated image record: an id, two URL strings, a timestamp and a nullable version,
 * each with a getter and a setter, and the record is Serializable. A second constructor sets the
 * timestamp and version to defaults chosen by a bit mask, then delegates to the first.
 */
package com.dravavel.whalelivestream.room.table;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GIFContentTable implements Serializable {

    private String imageId;
    private String animationDownloadUrl;
    private String animationUrl;
    /**
     * GIFContentTableUtil fills this with System.currentTimeMillis() when it stores incoming
     * content.
     */
    private long latestTimeStamp;
    /**
     * Boxed, so it can be null; GIFContentTableUtil treats a null version as 0 when comparing.
     */
    private Integer version;

    public GIFContentTable(
            String imageId,
            String animationDownloadUrl,
            String animationUrl,
            long latestTimeStamp,
            Integer version) {
        this.imageId = imageId;
        this.animationUrl = animationUrl;
        this.animationDownloadUrl = animationDownloadUrl;
        this.latestTimeStamp = latestTimeStamp;
        this.version = version;
    }

    // Applies the default values for the parameters flagged in defaultsMask.
    public GIFContentTable(String imageId,
                           String animationDownloadUrl,
                           String animationUrl,
                           long latestTimeStamp,
                           Integer version,
                           int defaultsMask,
                           DefaultConstructorMarker marker) {
        // Mask value 8 zeroes the timestamp and 16 sets the version to 0. With mask 24 both apply;
        // with mask 8 the given version is kept. The ids and URLs are never defaulted.
        this(imageId, animationDownloadUrl, animationUrl,
                (defaultsMask & 8) != 0 ? 0L : latestTimeStamp,
                (defaultsMask & 16) != 0 ? Integer.valueOf(0) : version);
    }

    public final String getAnimationDownloadUrl() {
        return animationDownloadUrl;
    }

    public final String getAnimationUrl() {
        return animationUrl;
    }

    public final String getImageId() {
        return imageId;
    }

    public final long getLatestTimeStamp() {
        return latestTimeStamp;
    }

    public final Integer getVersion() {
        return version;
    }

    public final void setAnimationDownloadUrl(String animationDownloadUrl) {
        this.animationDownloadUrl = animationDownloadUrl;
    }

    public final void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public final void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public final void setLatestTimeStamp(long latestTimeStamp) {
        this.latestTimeStamp = latestTimeStamp;
    }

    public final void setVersion(Integer version) {
        this.version = version;
    }
}
