/*
 * Builds and shows a dropdown list anchored below a view, with one row per string. Each row is
 * wired to a PopupItemClickListener that reports the row's index and closes the popup. The
 * PopupWindow is returned in every case; with a null context it is neither filled nor shown.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

public abstract class PopupWindows {

    public static final PopupWindow showPopupWindow(Context context, View view, ArrayList<String> arrayList, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> popUpclick) {

        PopupWindow popupWindow = new PopupWindow(context);

        if (context != null) {
            View containerView = View.inflate(context, R.layout.layout_popout_window_listview, null);
            int length = arrayList.size();
            // Rows are added in list order, so row i reports index i, and an empty list shows an
            // empty popup.
            for (int i = 0; i < length; ++i) {
                View menuitemView = View.inflate(context, R.layout.spinner_item_popup, null);
                TextView textView = menuitemView.findViewById(android.R.id.text1);
                textView.setText(arrayList.get(i));
                textView.setOnClickListener(new PopupItemClickListener(i, context, arrayList, popUpclick, popupWindow, view));
                LinearLayout container = (LinearLayout) containerView.findViewById(R.id.container);
                container.addView(menuitemView);
            }

            // create and set pop up window
            popupWindow.setFocusable(true);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup is as tall as its rows.
            popupWindow.setHeight(-2);
            popupWindow.setContentView(containerView);
            popupWindow.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_bg_dropdown));
            // Called last, after the content and background are set.
            popupWindow.showAsDropDown(view);
        }

        return popupWindow;
    }

}
