/*
 * Holds the live records screen and the key of the option that opened the date range picker, so a
 * later calendar pick can be tied back to that option.
 */
package app.signing.guild;

import com.dravavel.whalelivestream.module.vjcenter.activity.LiveRecordsActivity;

import java.util.Calendar;

import app.ui.callback.TypedCallbackSecondary;

public final class CalendarSelectListener implements TypedCallbackSecondary<Calendar> {
    public final LiveRecordsActivity activity;
    public final String selectedKey;

    public CalendarSelectListener(LiveRecordsActivity liveRecordsActivity, String string) {
        this.activity = liveRecordsActivity;
        this.selectedKey = string;
    }
}
