/*
 * Feedback attachment sources; ADD stores EMPTY, so its getValue string differs from its name.
 */
package com.dravavel.whalelivestream.enumtype;

public enum CreateFeedbackType {
    ADD("EMPTY"),
    URL("URL"),
    PATH("PATH");

    private final String value;

    CreateFeedbackType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
