/*
 * Click handler for one row of a popup list: it passes the row's index to the optional callback
 * and then closes the popup.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;

public final class PopupItemClickListener implements View.OnClickListener {

    public final int index;
    public final kotlin.jvm.functions.Function1 callback;
    public final PopupWindow window;
    public final View anchor;

    @Override
    public final void onClick(View it) {
        kotlin.jvm.functions.Function1 listener;
        // With no callback, a click only dismisses the popup.
        if ((listener = this.callback) != null) {
            listener.invoke(this.index);
        }

        // Dismissed after the callback returns, so if the callback throws, the popup stays open.
        this.window.dismiss();
    }

    public PopupItemClickListener(final int index, Context context, ArrayList<String> array, kotlin.jvm.functions.Function1 listener, PopupWindow popupWindow, View view) {
        this.index = index;
        this.callback = listener;
        this.window = popupWindow;
        this.anchor = view;
    }
}
