/*
 * Four tabs with no stored value; only name and ordinal identify them.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: 主界面
 */
public enum MainView implements Serializable {
    HOME,
    FOLLOW,
    CHAT,
    ME
}
