package app.media;

import app.ui.callback.TextCallback;

import java.util.ArrayList;

/**
 * Passes the path of the first picked album file to the listener.
 */
public final class AlbumResultCallback<T> implements l2.v.a.a {

    public final TextCallback listener;

    @Override
    public void a(Object value, long id) {
        ArrayList result = (ArrayList) value;
        if (!result.isEmpty()) {
            TextCallback callback = this.listener;
            String path = ((l2.v.a.f) result.get(0)).a;
            callback.onResult(path);
        }

    }

    public AlbumResultCallback(TextCallback listener) {
        this.listener = listener;
    }
}
