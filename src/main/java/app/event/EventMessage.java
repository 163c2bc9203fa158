/*
 * Wraps an event-bus action with an optional Intent or an arbitrary payload. Each constructor sets
 * the action and at most one of the two extras, and Kotlin's parameter checks throw on any null
 * argument.
 */
package app.event;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.EventBusAction;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EventMessage implements Serializable {

    /**
     * Starts as DEFAULT, but every constructor overwrites it with the given action.
     */
    public EventBusAction type = EventBusAction.DEFAULT;
    public Intent intent;
    public Object payload;

    public EventMessage(EventBusAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.type = action;
    }

    public EventMessage(EventBusAction action, Intent intent) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.type = action;
        this.intent = intent;
    }

    public EventMessage(EventBusAction action, Object any) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(any, "any");
        this.type = action;
        this.payload = any;
    }

}
