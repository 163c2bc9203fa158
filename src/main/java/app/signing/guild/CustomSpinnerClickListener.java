/*
 * Click handler that opens the records screen's custom spinner dropdown, but only when the spinner
 * has an adapter with at least one entry. It is a one-argument Kotlin function that takes the
 * clicked view and always returns Unit. The view is only null-checked, and every spinner access
 * goes back through the activity's cached view lookup.
 */
package app.signing.guild;

import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.dravavel.whalelivestream.module.vjcenter.activity.LiveRecordsActivity;
import com.dravavel.whalelivestream.widget.CustomReselectItemSpinner;
import com.whalemediamy.whalelive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomSpinnerClickListener extends Lambda implements Function1 {
    public final LiveRecordsActivity activity;

    @Override
    public Object invoke(Object object) {
        View view = (View)object;
        Intrinsics.checkNotNullParameter(view, "it");
        Spinner spinner = (CustomReselectItemSpinner) this.activity.findCachedViewById(R.id.customSpinner);
        Intrinsics.checkNotNullExpressionValue(spinner, "customSpinner");
        // The adapter is checked for null before its count is read. An empty adapter skips the
        // click, so an empty dropdown never opens.
        if (spinner.getAdapter() != null) {
            Spinner spinner2 = (CustomReselectItemSpinner) this.activity.findCachedViewById(R.id.customSpinner);
            Intrinsics.checkNotNullExpressionValue(spinner2, "customSpinner");
            SpinnerAdapter adapter = spinner2.getAdapter();
            Intrinsics.checkNotNullExpressionValue(adapter, "customSpinner.adapter");
            if (adapter.getCount() != 0) {
                ((CustomReselectItemSpinner) this.activity.findCachedViewById(R.id.customSpinner)).performClick();
            }
        }
        return Unit.INSTANCE;
    }

    public CustomSpinnerClickListener(LiveRecordsActivity liveRecordsActivity) {
        super(1);
        this.activity = liveRecordsActivity;
    }
}
