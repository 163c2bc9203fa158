/*
 * Reports app-wide switches between foreground and background as EventMessage events. The
 * inForeground flag is raised by the first activity resume that finds it false, which posts
 * ON_FOREGROUND once. It is lowered when the system trims memory at TRIM_MEMORY_UI_HIDDEN, which
 * posts ON_BACKGROUND. The two directions arrive through different callback interfaces, so the
 * flag only toggles when the instance receives both activity lifecycle callbacks and component
 * callbacks.
 */
package app.media;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.EventBusAction;

import java.util.Objects;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public final LifeCycleDelegate lifeCycleDelegate;
    /**
     * Starts false, so the first resumed activity posts ON_FOREGROUND.
     */
    public boolean inForeground;
    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int level) {
        // Other trim levels leave the flag alone and post nothing.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            inForeground = false;
            // The cast requires the delegate to be a MyApplication: any other type throws
            // ClassCastException, and null throws NullPointerException from requireNonNull.
            Objects.requireNonNull((MyApplication) lifeCycleDelegate);
            AppUtils.postEvent(new EventMessage(EventBusAction.ON_BACKGROUND));
        }
    }

    @Override
    public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resuming more activities while already in the foreground posts nothing, so each switch
        // from background yields a single event.
        if (!inForeground) {
            inForeground = true;
            Objects.requireNonNull((MyApplication) lifeCycleDelegate);
            AppUtils.postEvent(new EventMessage(EventBusAction.ON_FOREGROUND));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public ForegroundTracker(final LifeCycleDelegate lifeCycleDelegate) {
        this.lifeCycleDelegate = lifeCycleDelegate;
    }
}
