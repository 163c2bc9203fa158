/*
 * Two beautify modes carrying no string, so only name and ordinal identify them.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum BeautifyType implements Serializable {
    ORIGINAL,
    NATURAL
}
