/*
 * Rx mapping function that casts each incoming value to ArrayList and wraps it in a new
 * VjConnectListEmitter. INSTANCE is one shared instance with no state.
 */
package app.livechat.connect;

import java.util.ArrayList;

import io.reactivex.functions.Function;

public final class ArrayListToObservableMapper<T, R> implements Function {

    public static final ArrayListToObservableMapper INSTANCE = new ArrayListToObservableMapper<>();

    @Override
    public Object apply(Object o) {
        ArrayList list = (ArrayList) o;
        return new VjConnectListEmitter<>(list);
    }
}
