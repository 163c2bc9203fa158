/*
 * Request and progress states with int codes 0 to 7 in declaration order; the stored code, unlike
 * ordinal(), stays fixed if constants are reordered.
 */
package com.dravavel.whalelivestream.enumtype;

/**
 * @Desc: 网络请求
 */
public enum ConnectionStatus {
    LOADING(0),
    EMPTY(1),
    SUCCESS(2),
    FAIL(3),
    DISPLAY_PROGRESS_BAR(4),
    DISMISS_PROGRESS_BAR(5),
    ERROR(6),
    ERROR_END_SESSION(7);

    private final int value;

    ConnectionStatus(int value) { this.value = value; }

    public final int getValue() {
        return this.value;
    }
}
