package app.media;

import app.ui.callback.TextCallback;

public final class StringResultCallback<T> implements l2.v.a.a {

    public final TextCallback listener;

    @Override
    public void a(Object value, long id) {
        String result = (String) value;
        boolean notEmpty = result.length() > 0;
        if (notEmpty) {
            this.listener.onResult(result);
        }
    }

    public StringResultCallback(TextCallback listener) {
        this.listener = listener;
    }

}
