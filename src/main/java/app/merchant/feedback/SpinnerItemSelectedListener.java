/*
 * Updates the merchant screen's spinner label with the chosen option's text, then passes the
 * selected position to an optional callback.
 */
package app.merchant.feedback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravavel.whalelivestream.module.merchant.activity.MerchantActivity;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MerchantActivity activity;
    public final ArrayList options;
    /**
     * May be null; a selection then only updates the label.
     */
    public final kotlin.jvm.functions.Function1 onSelected;

    public SpinnerItemSelectedListener(MerchantActivity activity, ArrayList arrayList, kotlin.jvm.functions.Function1 function1) {
        this.activity = activity;
        this.options = arrayList;
        this.onSelected = function1;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.spinnerTextView);
        // The position indexes the options list, so the list must match the spinner's entries; an
        // index past its end throws IndexOutOfBoundsException.
        textView.setText((CharSequence) this.options.get(i));
        kotlin.jvm.functions.Function1 function1 = this.onSelected;
        if (function1 != null) {
            function1.invoke(i);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
