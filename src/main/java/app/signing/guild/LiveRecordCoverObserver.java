/*
 * Fills the live records summary from a records cover. It shows the total live time as hours,
 * minutes and seconds, and the total points and days in one formatted string. The date range row
 * is shown only when both ends are present. A null cover is ignored and leaves the previous
 * summary on screen.
 */
package app.signing.guild;

import android.widget.TextView;

import com.dravavel.whalelivestream.module.vjcenter.activity.LiveRecordsActivity;
import com.dravavel.whalelivestream.network.response.LiveRecordCover;
import com.whalemediamy.whalelive.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ui.callback.AppUtils;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class LiveRecordCoverObserver<T> implements Observer {
    public final LiveRecordsActivity activity;

    @Override
    public final void onChanged(Object object) {
        LiveRecordCover liveRecordCover = (LiveRecordCover)object;
        if (liveRecordCover != null) {
            TextView textView = (TextView) this.activity.findCachedViewById(R.id.totalLiveDuration);
            Intrinsics.checkNotNullExpressionValue(textView, "totalLiveDuration");
            Long l = liveRecordCover.getTotalDuration();
            String string;
            if (l != null) {
                // total duration is given in seconds
                long millis = l * 1000;
                Locale locale = Locale.getDefault();
                Object[] arrobject = new Object[3];
                TimeUnit unit = TimeUnit.MILLISECONDS;
                long l4 = 60;
                // Hours are not wrapped at 24, while minutes and seconds are taken modulo 60. For
                // example, 3725 seconds becomes 3725000 ms, then 1 hour, 62 % 60 = 2 minutes and
                // 3725 % 60 = 5 seconds, shown as "01h 02m 05s". 90000 seconds shows as "25h 00m
                // 00s".
                arrobject[0] = unit.toHours(millis);
                arrobject[1] = unit.toMinutes(millis) % l4;
                arrobject[2] = unit.toSeconds(millis) % l4;
                string = String.format(locale, "%02dh %02dm %02ds", Arrays.copyOf(arrobject, 3));
                Intrinsics.checkNotNullExpressionValue(string, "java.lang.String.format(locale, format, *args)");
            } else {
                // A missing total clears the duration text instead of leaving an old value on
                // screen.
                string = null;
            }
            textView.setText(string);
            TextView textView2 = (TextView) this.activity.findCachedViewById(R.id.totalGiftAndDay);
            Intrinsics.checkNotNullExpressionValue(textView2, "totalGiftAndDay");
            textView2.setText(this.activity.getString(R.string.total_day_gift_with_param, new Object[]{String.valueOf(liveRecordCover.getTotalPoint()), String.valueOf(liveRecordCover.getTotalDay())}));
            // The range row is made visible only when both dates exist. If either is missing, the
            // row is set to GONE so no half-filled range appears.
            if (liveRecordCover.getDateFrom() != null && liveRecordCover.getDateTo() != null) {
                TextView dateView = (TextView) this.activity.findCachedViewById(R.id.dateDuration);
                Intrinsics.checkNotNullExpressionValue(dateView, "dateDuration");
                dateView.setVisibility(0);
                TextView textView3 = (TextView) this.activity.findCachedViewById(R.id.dateDuration);
                Intrinsics.checkNotNullExpressionValue(textView3, "dateDuration");
                // Both dates are formatted as dd/MM/yyyy, and the filled resource string is parsed
                // as HTML, so markup in the string resource is rendered.
                textView3.setText(HtmlCompat.fromHtml(this.activity.getString(R.string.date_param, new Object[]{AppUtils.formatDate(liveRecordCover.getDateFrom(), "dd/MM/yyyy"), AppUtils.formatDate(liveRecordCover.getDateTo(), "dd/MM/yyyy")}), 0));
            } else {
                TextView dateView = (TextView) this.activity.findCachedViewById(R.id.dateDuration);
                Intrinsics.checkNotNullExpressionValue(dateView, "dateDuration");
                dateView.setVisibility(8);
            }
        }
    }

    public LiveRecordCoverObserver(LiveRecordsActivity liveRecordsActivity) {
        this.activity = liveRecordsActivity;
    }
}
