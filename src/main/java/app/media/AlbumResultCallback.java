/*
 * Adapts the album library's untyped Action result to a TextCallback; AlbumLauncher sets it up.
 */
package app.media;

import app.ui.callback.TextCallback;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * Passes the path of the first picked album file to the listener.
 */
public final class AlbumResultCallback<T> implements Action {

    public final TextCallback listener;

    @Override
    public void onAction(Object value, long id) {
        // The value is cast to a raw list, so anything other than an ArrayList throws
        // ClassCastException. An empty list leaves the listener uncalled, and items after index 0
        // are ignored.
        ArrayList result = (ArrayList) value;
        if (!result.isEmpty()) {
            TextCallback callback = this.listener;
            String path = ((AlbumFile) result.get(0)).getPath();
            callback.onTextSubmitted(path);
        }

    }

    public AlbumResultCallback(TextCallback listener) {
        this.listener = listener;
    }
}
