/*
 * Stand-in for SplitCompat of the Play Core library, which no registry here serves. It makes the
 * code of split APKs that Play installs loadable; an app run here has no split APKs, so there is
 * nothing to load and installing succeeds.
 */
package com.google.android.play.core.splitcompat;

import android.content.Context;

public class SplitCompat {
    public static boolean install(Context context) {
        return true;
    }
}
