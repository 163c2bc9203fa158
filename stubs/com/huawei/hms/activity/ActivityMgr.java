/*
 * Stand-in for com.huawei.hms.activity.ActivityMgr of the Huawei HMS SDK, which no registry here
 * serves. HMS keeps the application to find the current activity for its own dialogs; no HMS dialog
 * exists here, so it only keeps it.
 */
package com.huawei.hms.activity;

import android.app.Application;

public enum ActivityMgr {
    INST;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }
}
