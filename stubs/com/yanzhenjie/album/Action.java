/*
 * Stand-in for com.yanzhenjie.album.Action of the Album picker (com.yanzhenjie:album), whose served
 * 2.1.3 is built on the old support library and cannot link against AndroidX: the result callback of
 * a picker, in the form the app's callbacks implement. id numbers the picker request that produced the
 * result (counted from 1 for each kind of picker: camera, album).
 */
package com.yanzhenjie.album;

public interface Action<T> {
    void onAction(T result, long id);
}
