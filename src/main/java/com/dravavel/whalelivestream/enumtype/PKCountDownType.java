/*
 * Three countdown phases, start, matching and punishment, with no stored value.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: PK倒数类型
 */
public enum PKCountDownType implements Serializable {
    START,
    ON_MATCHING,
    PUNISHMENT
}
