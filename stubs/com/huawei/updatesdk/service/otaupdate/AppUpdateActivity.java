/*
 * Stand-in for a class of the Huawei update SDK, which no registry here serves; the update code
 * kept in the tree (app/update) calls it: the screen that shows the result of an update check
 * (a(code), 0 when the check went through). This stand-in has no update screen to show, so it
 * closes whatever the result.
 */
package com.huawei.updatesdk.service.otaupdate;

import android.app.Activity;

import service.update.UpdateListener;

public class AppUpdateActivity extends Activity implements UpdateListener {
    public void a(int responseCode) {
        finish();
    }
}
