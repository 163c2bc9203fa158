/*
 * Deep link path segments; getValue returns the slash-prefixed path, not the constant name, e.g.
 * LIVE gives /live.
 */
package com.dravavel.whalelivestream.enumtype;

import java.io.Serializable;

public enum DeepLinkPath implements Serializable {
    LIVE("/live"),
    PRODUCT("/product");

    private final String value;

    DeepLinkPath(String value) { this.value = value; }

    public final String getValue() {
        return this.value;
    }
}
