/*
 * Reacts to a choice in the live records filter spinner. It copies the chosen label into
 * spinnerTextView, then compares the activity's currentFilter with the value of the Option at the
 * same position in activity.options. It calls the listener with the position only when that value
 * differs or the option is the custom one. items and activity.options are read at the same index,
 * so both must have an entry at every selectable position.
 */
package app.signing.guild;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dravavel.whalelivestream.enumtype.LiveRecordOptionKey;
import com.dravavel.whalelivestream.module.vjcenter.activity.LiveRecordsActivity;
import com.dravavel.whalelivestream.network.response.Option;
import com.whalemediamy.whalelive.R;
import java.util.ArrayList;

public final class LiveRecordsSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final LiveRecordsActivity activity;
    public final ArrayList items;
    public final kotlin.jvm.functions.Function1 listener;

    public LiveRecordsSpinnerListener(LiveRecordsActivity activity, ArrayList items, kotlin.jvm.functions.Function1 listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        TextView view = (TextView) activity.findCachedViewById(R.id.spinnerTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "spinnerTextView");
        // A null items list clears the label rather than failing.
        view.setText((CharSequence) (items != null ? (String) items.get(position) : null));
        String currentFilter = activity.currentFilter;
        Option option = (Option) activity.options.get(position);
        kotlin.jvm.functions.Function1 callback;
        // Selecting the current custom option again still notifies the listener
        if (kotlin.jvm.internal.Intrinsics.areEqual(currentFilter, option != null ? option.getValue() : null)) {
            option = (Option) activity.options.get(position);
            if (kotlin.jvm.internal.Intrinsics.areEqual(option != null ? option.getKey() : null, LiveRecordOptionKey.CUSTOM.getValue())) {
                callback = listener;
                if (callback != null) {
                    kotlin.Unit result = (kotlin.Unit) callback.invoke(position);
                }

                return;
            }
        }

        String filter = activity.currentFilter;
        option = (Option) activity.options.get(position);
        // Example: with currentFilter "A", a non-custom option whose value is "A" gives no call,
        // while an option at position 2 with value "B" calls the listener with 2. A null option
        // compares as a null value. A null listener means nothing is called.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(filter, option != null ? option.getValue() : null)) {
            callback = listener;
            if (callback != null) {
                kotlin.Unit result = (kotlin.Unit) callback.invoke(position);
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
