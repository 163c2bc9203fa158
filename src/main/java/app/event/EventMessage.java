package app.event;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.EventBusAction;

import java.io.Serializable;

import p2.r.c.i;

/**
 * Carries an action plus at most one of intent or payload; the constructor used decides which one
 * is set, and the other stays null.
 */
public final class EventMessage implements Serializable {

    public EventBusAction type = EventBusAction.DEFAULT;
    public Intent intent;
    public Object payload;

    public EventMessage(EventBusAction action) {
        i.e(action, "action");
        this.type = action;
    }

    public EventMessage(EventBusAction action, Intent intent) {
        i.e(action, "action");
        i.e(intent, "intent");
        this.type = action;
        this.intent = intent;
    }

    public EventMessage(EventBusAction action, Object any) {
        i.e(action, "action");
        i.e(any, "any");
        this.type = action;
        this.payload = any;
    }

}
