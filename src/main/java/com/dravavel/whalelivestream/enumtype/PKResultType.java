/*
 * Outcome of a match, win, lose or draw, with no stored value.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

/**
 * @Desc: PK结果
 */
public enum PKResultType implements Serializable {
    WIN,
    LOSE,
    DRAW
}
