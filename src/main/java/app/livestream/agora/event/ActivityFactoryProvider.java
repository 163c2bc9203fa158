package app.livestream.agora.event;

import androidx.activity.ComponentActivity;

import i2.o.g0;

/**
 * Each call asks the activity held since construction again; no value is cached here.
 */
public final class ActivityFactoryProvider extends p2.r.c.j implements p2.r.b.a<g0.a> {
    public final ComponentActivity activity;

    public ActivityFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final g0.a invoke() {
        return this.activity.i();
    }
}
