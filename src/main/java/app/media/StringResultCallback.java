/*
 * Adapts the album library's untyped Action result to a TextCallback by passing on a string value.
 */
package app.media;

import app.ui.callback.TextCallback;

import com.yanzhenjie.album.Action;

public final class StringResultCallback<T> implements Action {

    public final TextCallback listener;

    @Override
    public void onAction(Object value, long id) {
        String result = (String) value;
        // An empty string is not passed on, and a value that is not a String throws
        // ClassCastException at the cast.
        boolean notEmpty = result.length() > 0;
        if (notEmpty) {
            this.listener.onTextSubmitted(result);
        }
    }

    public StringResultCallback(TextCallback listener) {
        this.listener = listener;
    }

}
