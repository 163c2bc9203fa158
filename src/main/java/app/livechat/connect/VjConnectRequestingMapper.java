/*
 * Rx mapping function that casts each value to a List and returns a VjConnectRequestingEmitter
 * bound to it and to this mapper's page loader.
 */
package app.livechat.connect;

import java.util.List;

import io.reactivex.functions.Function;

public final class VjConnectRequestingMapper<T, R> implements Function {
    public final VjConnectPageLoader loader;

    public VjConnectRequestingMapper(VjConnectPageLoader vjConnectPageLoader) {
        this.loader = vjConnectPageLoader;
    }

    @Override
    public Object apply(Object o) {
        // The value must be a List, or a ClassCastException is thrown.
        List list = (List) o;
        return new VjConnectRequestingEmitter<>(this, list);
    }
}
