/*
 * Stand-in for an internal class of the NetEase NIM SDK, which no registry here serves; the SDK
 * code kept in the tree (com/netease/nimlib/mixpush, b/c) calls it: the SDK log (the SDK ships with
 * this obfuscated name).
 */
package com.netease.nimlib.k.b.b;

import android.util.Log;

public class a {
    public static void C(String message) {
        Log.i("NIM", message);
    }
}
