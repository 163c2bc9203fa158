/*
 * Block or unblock action, each getValue string the same as its constant name.
 */
package com.dravavel.whalelivestream.enumtype;

public enum BlockType {
    BLOCK("BLOCK"),
    UNBLOCK("UNBLOCK");

    private final String value;

    BlockType(String value) { this.value = value; }

    public final String getValue() {
        return this.value;
    }
}
