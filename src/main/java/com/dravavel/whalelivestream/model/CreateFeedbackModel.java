/*
 * Serializable holder for one feedback entry: a required type plus an optional text value, file
 * type and file name. The full constructor and setType reject a null type through Kotlin's null
 * checks, while the other fields accept null. The shorter constructors and the mask constructor
 * fill in defaults.
 */
package com.dravavel.whalelivestream.model;

import com.dravavel.whalelivestream.enumtype.CreateFeedbackType;
import com.dravavel.whalelivestream.enumtype.FileType;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreateFeedbackModel implements Serializable {
    private CreateFeedbackType type;
    private String value;
    private FileType fileType;
    private String fileName;

    public CreateFeedbackModel(CreateFeedbackType type, String value, FileType fileType, String fileName) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.value = value;
        this.fileType = fileType;
        this.fileName = fileName;
    }

    /**
     * The shorter forms leave the rest at their defaults: fileType IMAGE, value and fileName null.
     */
    public CreateFeedbackModel(CreateFeedbackType type) {
        this(type, null, FileType.IMAGE, null);
    }

    public CreateFeedbackModel(CreateFeedbackType type, String value) {
        this(type, value, FileType.IMAGE, null);
    }

    /**
     * Each set bit in i replaces its argument with a default: 1 sets type to ADD, 2 value to null,
     * 4 fileType to IMAGE and 8 fileName to null; mask 5, for example, keeps value and fileName as
     * passed.
     */
    public /*synthetic*/ CreateFeedbackModel(CreateFeedbackType createFeedbackType, String value, FileType fileType, String fileName, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? CreateFeedbackType.ADD : createFeedbackType, (i & 2) != 0 ? null : value, (i & 4) != 0 ? FileType.IMAGE : fileType, (i & 8) != 0 ? null : fileName);
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final FileType getFileType() {
        return this.fileType;
    }

    public final CreateFeedbackType getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public final void setType(CreateFeedbackType createFeedbackType) {
        // A null type throws here, so type is never null after construction or setting.
        Intrinsics.checkNotNullParameter(createFeedbackType, "<set-?>");
        this.type = createFeedbackType;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * Mask 15 sets all four bits, giving ADD, a null value, IMAGE and a null file name.
     */
    public CreateFeedbackModel() {
        this(null, null, null, null, 15, null);
    }
}
