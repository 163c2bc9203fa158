/*
 * Each function passes its receiver as the first argument of the matching AppUtils static and
 * returns that call's result unchanged.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import app.ui.callback.AppUtils
import com.dravavel.whalelivestream.model.ErrorInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The Kotlin forms of the AppUtils helpers, as the app's Kotlin screens call them.
 */

fun Context.getPref(): SharedPreferences = AppUtils.getPrefs(this)

fun Context.getStringPref(key: String): String = AppUtils.getStringPref(this, key)

fun Context.saveString(key: String, value: String?) = AppUtils.saveString(this, key, value)

fun String.formatUrl(): String = AppUtils.formatUrl(this)

fun postEvent(event: Any) = AppUtils.postEvent(event)

fun setOnThrottledClickListener(view: View, listener: (View) -> Unit) = AppUtils.setOnThrottledClickListener(view, listener)

fun <T> subscribeWithCallbacks(observable: Observable<T>, onSuccess: (T) -> Unit, onError: (ErrorInfo) -> Unit): Disposable =
    AppUtils.subscribeWithCallbacks(observable, onSuccess, onError)

/**
 * The extension and the two-argument function above both compile to a static taking a View and a
 * function. The same JVM name would clash, so this one is renamed.
 */
@JvmName("setOnThrottledClickListenerExt")
fun View.setOnThrottledClickListener(listener: (View) -> Unit) = AppUtils.setOnThrottledClickListener(this, listener)

/**
 * Any receiver goes to AppUtils as it is, null included.
 */
fun Any?.formatDate(displayFormat: String): String = AppUtils.formatDate(this, displayFormat)
