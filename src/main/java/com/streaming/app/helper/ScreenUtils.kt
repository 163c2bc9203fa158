package com.streaming.app.helper

import android.app.Activity
import android.content.res.Resources
import android.os.Build

/**
 * Screen measurements that the chat input screen uses to size its message list.
 */
object ScreenUtils {

    /**
     * A display cutout is reported from API 28 on; older devices count as having no notch. The
     * window must be attached for the insets to be known.
     */
    fun hasNotch(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false
        }
        return activity.window?.decorView?.rootWindowInsets?.displayCutout != null
    }

    /**
     * The system's notch height dimension when it declares one, else the status bar height,
     * which a notch never exceeds on the devices that lack that dimension.
     */
    fun notchHeight(resources: Resources): Int {
        val resourceId = resources.getIdentifier("notch_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else statusBarHeight(resources)
    }

    fun statusBarHeight(resources: Resources): Int {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    fun screenHeight(resources: Resources): Int {
        return resources.displayMetrics.heightPixels
    }
}
