package app.livestream.agora.event;

import androidx.activity.ComponentActivity;

import i2.o.j0;

/**
 * Each call reads the store from the activity given at construction; no value is cached here.
 */
public final class ViewModelStoreProvider extends p2.r.c.j implements p2.r.b.a<j0> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final j0 invoke() {
        j0 k = this.activity.k();
        p2.r.c.i.d(k, "viewModelStore");
        return k;
    }
}
