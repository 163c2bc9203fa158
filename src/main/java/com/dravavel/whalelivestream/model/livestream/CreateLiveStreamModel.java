/*
 * Serializable holder pairing a live-stream creation status with an optional Intent. Status is
 * never null because both constructors and setStatus reject null through Kotlin's checks. The
 * intent stays null unless the two-argument constructor or setIntent supplies one.
 */
package com.dravavel.whalelivestream.model.livestream;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.CreateLiveStreamStatus;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CreateLiveStreamModel implements Serializable {
    private Intent intent;
    /**
     * Both constructors overwrite this CREATED_CHANNEL default, so it never survives construction.
     */
    private CreateLiveStreamStatus status = CreateLiveStreamStatus.CREATED_CHANNEL;

    public CreateLiveStreamModel(CreateLiveStreamStatus createLiveStreamStatus) {
        Intrinsics.checkNotNullParameter(createLiveStreamStatus, "status");
        this.status = createLiveStreamStatus;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    public final CreateLiveStreamStatus getStatus() {
        return this.status;
    }

    public final void setIntent(Intent intent) {
        this.intent = intent;
    }

    public final void setStatus(CreateLiveStreamStatus createLiveStreamStatus) {
        Intrinsics.checkNotNullParameter(createLiveStreamStatus, "<set-?>");
        this.status = createLiveStreamStatus;
    }

    public CreateLiveStreamModel(CreateLiveStreamStatus createLiveStreamStatus, Intent intent) {
        Intrinsics.checkNotNullParameter(createLiveStreamStatus, "status");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The default is assigned again before the argument replaces it, so only the argument's
        // value remains.
        this.status = CreateLiveStreamStatus.CREATED_CHANNEL;
        this.status = createLiveStreamStatus;
        this.intent = intent;
    }
}
