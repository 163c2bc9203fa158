/*
 * Video or audio link mode; getValue drops the MODE_ prefix, so MODE_VIDEO gives VIDEO and
 * MODE_AUDIO gives AUDIO.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 连麦类型
 */
public enum LiveConnectMode implements Serializable {
    MODE_VIDEO("VIDEO"),
    MODE_AUDIO("AUDIO");

    private final String value;

    LiveConnectMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
