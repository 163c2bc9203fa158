/*
 * Shows the details of one live record passed in the intent extra "INTENT_OBJECT": star points,
 * start and end times, duration and audience counts. Every field is set once in onCreate, and each
 * one handles a missing record.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravavel.whalelivestream.network.response.LiveRecordData;
import com.whalemediamy.whalelive.R;

import java.io.Serializable;
import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.ui.callback.AppUtils;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

public final class LiveRecordDetailActivity extends DialogHelper {
    public HashMap viewCache;
    public LiveRecordData recordData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable intentObject = this.getIntent().getSerializableExtra("INTENT_OBJECT");
        // A missing extra, or one of the wrong type, leaves recordData null, and each read below
        // checks for that.
        this.recordData = (LiveRecordData)(intentObject instanceof LiveRecordData ? intentObject : null);
        TextView starpoints = (TextView)this.findCachedViewById(R.id.starpoints);
        Intrinsics.checkNotNullExpressionValue(starpoints, "starpoints");
        Double amount = this.recordData != null ? this.recordData.getAmount() : null;
        // The amount is rounded to the nearest whole number, so 12.4 shows as "12". With no
        // amount, String.valueOf gets a null reference and the view shows the text "null".
        starpoints.setText(String.valueOf(amount != null ? MathKt.roundToInt(amount) : null));
        TextView textView = (TextView)this.findCachedViewById(R.id.startTime);
        Intrinsics.checkNotNullExpressionValue(textView, "startTime");
        // Start and end times share one pattern: the date, a bar, then 24-hour time with seconds.
        textView.setText(AppUtils.formatDate(this.recordData != null ? this.recordData.getStart() : null, "yyyy-MM-dd | HH:mm:ss"));
        textView = (TextView)this.findCachedViewById(R.id.endTime);
        Intrinsics.checkNotNullExpressionValue(textView, "endTime");
        textView.setText(AppUtils.formatDate(this.recordData != null ? this.recordData.getEnd() : null, "yyyy-MM-dd | HH:mm:ss"));
        textView = (TextView)this.findCachedViewById(R.id.liveDuration);
        Intrinsics.checkNotNullExpressionValue(textView, "liveDuration");
        // A 90-second duration becomes 90000 before formatting; with no duration the text is set
        // to null.
        Long duration = this.recordData != null ? this.recordData.getDuration() : null;
        // Duration is in seconds; the formatter takes milliseconds
        textView.setText(duration != null ? AppUtils.formatTime(duration * 1000) : null);
        textView = (TextView)this.findCachedViewById(R.id.totalAudience);
        Intrinsics.checkNotNullExpressionValue(textView, "totalAudience");
        // As with star points, a missing audience count shows as the text "null" rather than an
        // empty field.
        textView.setText(String.valueOf(this.recordData != null ? this.recordData.getTotalAudience() : null));
        textView = (TextView)this.findCachedViewById(R.id.maximumAudience);
        Intrinsics.checkNotNullExpressionValue(textView, "maximumAudience");
        textView.setText(String.valueOf(this.recordData != null ? this.recordData.getMaxAudience() : null));
    }

    @Override
    public String getToolbarTitle() {
        String title = this.getString(R.string.live_record_details);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.live_record_details)");
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_record_detail;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    // Looks up views by id once and caches them
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
