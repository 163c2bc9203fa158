/*
 * Handles selection of a filter option, by list position, on the live records screen. The position
 * indexes the activity's options list, and the chosen option's key decides the path. Each of the
 * five preset keys stores the option value as the current filter, sets the filters from the key
 * with the other two arguments null, and rebuilds the record list. The custom key also stores the
 * value but instead opens a date range picker and hands the key on to a calendar listener. No
 * filters are set at that point.
 */
package app.signing.guild;

import com.dravavel.whalelivestream.enumtype.LiveRecordOptionKey;
import com.dravavel.whalelivestream.module.vjcenter.activity.LiveRecordsActivity;
import com.dravavel.whalelivestream.network.response.Option;

import whale.board.calendar.DateRangePickerDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LiveRecordOptionSelector extends Lambda implements Function1 {
    public final LiveRecordsActivity activity;

    @Override
    public Object invoke(Object object) {
        int n = ((Number)object).intValue();
        // The position must be valid for the options list. A null option, or a key that matches
        // none of the six known keys, does nothing and still returns Unit.
        Option option = this.activity.options.get(n);
        String key;
        if (option != null) {
            key = option.getKey();
        } else {
            key = null;
        }
        if (Intrinsics.areEqual(key, LiveRecordOptionKey.ALL.getValue())) {
            Option selected = this.activity.options.get(n);
            // currentFilter is updated before the list is rebuilt, so code that reads it during
            // setupRecyclerView sees the new choice.
            this.activity.currentFilter = selected != null ? selected.getValue() : null;
            Option selectedKey = this.activity.options.get(n);
            // Preset ranges pass only the key, with null for the last two arguments.
            // setupRecyclerView runs after setFilters so the rebuilt list uses the new filters.
            this.activity.setFilters(selectedKey == null ? null : selectedKey.getKey(), null, null);
            this.activity.setupRecyclerView();
        } else if (Intrinsics.areEqual(key, LiveRecordOptionKey.LAST_7_DAYS.getValue())) {
            Option selected = this.activity.options.get(n);
            this.activity.currentFilter = selected != null ? selected.getValue() : null;
            Option selectedKey = this.activity.options.get(n);
            this.activity.setFilters(selectedKey == null ? null : selectedKey.getKey(), null, null);
            this.activity.setupRecyclerView();
        } else if (Intrinsics.areEqual(key, LiveRecordOptionKey.LAST_14_DAYS.getValue())) {
            Option selected = this.activity.options.get(n);
            this.activity.currentFilter = selected != null ? selected.getValue() : null;
            Option selectedKey = this.activity.options.get(n);
            this.activity.setFilters(selectedKey == null ? null : selectedKey.getKey(), null, null);
            this.activity.setupRecyclerView();
        } else if (Intrinsics.areEqual(key, LiveRecordOptionKey.THIS_MONTH.getValue())) {
            Option selected = this.activity.options.get(n);
            this.activity.currentFilter = selected != null ? selected.getValue() : null;
            Option selectedKey = this.activity.options.get(n);
            this.activity.setFilters(selectedKey == null ? null : selectedKey.getKey(), null, null);
            this.activity.setupRecyclerView();
        } else if (Intrinsics.areEqual(key, LiveRecordOptionKey.LAST_MONTH.getValue())) {
            Option selected = this.activity.options.get(n);
            this.activity.currentFilter = selected != null ? selected.getValue() : null;
            Option selectedKey = this.activity.options.get(n);
            this.activity.setFilters(selectedKey == null ? null : selectedKey.getKey(), null, null);
            this.activity.setupRecyclerView();
        } else if (Intrinsics.areEqual(key, LiveRecordOptionKey.CUSTOM.getValue())) {
            Option selected = this.activity.options.get(n);
            this.activity.currentFilter = selected != null ? selected.getValue() : null;
            Option selectedKey = this.activity.options.get(n);
            // custom range: let the user pick the dates first
            DateRangePickerDialog dialog = new DateRangePickerDialog(new CalendarSelectListener(this.activity, selectedKey != null ? selectedKey.getKey() : null));
            // The dialog is attached through the activity's fragment manager and tagged with its
            // class's simple name.
            dialog.show(this.activity.getSupportFragmentManager(), DateRangePickerDialog.class.getSimpleName());
        }
        return Unit.INSTANCE;
    }

    public LiveRecordOptionSelector(LiveRecordsActivity liveRecordsActivity) {
        super(1);
        this.activity = liveRecordsActivity;
    }
}
