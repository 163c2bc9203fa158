/*
 * Two file kinds; IMAGE's value is Image, while PDF's value matches its name.
 */
package com.dravavel.whalelivestream.enumtype;

/**
 * @Desc: 文件类型
 */
public enum FileType {
    IMAGE("Image"),
    PDF("PDF");

    private final String value;

    FileType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
