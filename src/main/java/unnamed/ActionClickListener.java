/*
 * A single click listener whose action code selects one of six behaviours, with target cast to the
 * type that code expects. Code 0 calls finish on a RetryStateRunnable's fragment, and code 1
 * finishes the activity hosting a LoadingStateUpdater's fragment. Code 2 asks for confirmation
 * before deleting all chat messages. Code 3 opens a web view for coin top-up. Codes 4 and 5 act on
 * a date picker dialog: 4 resets the selected range and 5 applies the picked time; both then
 * dismiss the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.module.me.activity.AccountActivity;
import com.dravavel.whalelivestream.network.response.CoinCover;
import com.dravavel.whalelivestream.network.response.CoinWebTopup;
import com.archit.calendardaterangepicker.customviews.DateRangeMonthView;
import com.archit.calendardaterangepicker.timepicker.AwesomeTimePickerDialog;
import com.whalemediamy.whalelive.R;

import java.util.Calendar;

import app.chat.ui.ChatRetryListener;
import app.chat.ui.ChatsFragment;
import app.chat.ui.DismissListener;
import app.live.ui.LoadingStateUpdater;
import app.live.ui.RetryStateRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    /**
     * The action code and the object's type must match. A mismatch fails with ClassCastException
     * on click, and an unknown code throws NullPointerException from the default branch.
     */
    public ActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((RetryStateRunnable) this.target).fragment.finish();
                return;
            case 1:
                Activity hostActivity = ((LoadingStateUpdater) this.target).this$0.getActivity();
                // getActivity is null when the fragment is detached; the click is then ignored.
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }
                return;
            case 2:
                ChatsFragment chatsFragment = ((ChatsFragment.ConnectionStatusHandler) this.target).fragment;
                int marker = ChatsFragment.DEFAULT_POSITION;
                androidx.fragment.app.FragmentActivity hostActivity2 = chatsFragment.getActivity();
                androidx.appcompat.app.AlertDialog.Builder builder = hostActivity2 != null ? new androidx.appcompat.app.AlertDialog.Builder(hostActivity2) : null;
                // With no host activity the builder is null, so neither block runs and no dialog
                // appears. Confirm runs ChatRetryListener on the fragment; cancel uses the shared
                // DismissListener.
                if (builder != null) {
                    builder.setMessage(R.string.delete_all_message_desc);
                    builder.setPositiveButton(R.string.confirm, new ChatRetryListener(chatsFragment));
                    DismissListener dismissListener = DismissListener.INSTANCE;
                    builder.setNegativeButton(R.string.cancel, dismissListener);
                }
                if (builder != null) {
                    builder.create().show();
                    return;
                }
                return;
            case 3:
                Intent intent = new Intent(((AccountActivity.PendingPurchaseHandler) this.target).activity, BaseWebViewActivity.class);
                AccountActivity accountActivity = ((AccountActivity.PendingPurchaseHandler) this.target).activity;
                CoinCover coinCover = accountActivity.coinCover;
                CoinWebTopup coinWebTopup2;
                // The title and the URL each become a null extra when the account has no coin
                // cover or the cover has no web top-up. The activity still starts in that case.
                intent.putExtra("INTENT_TITLE", (coinCover == null || (coinWebTopup2 = coinCover.getCoinWebTopup()) == null) ? null : coinWebTopup2.getTitle());
                CoinCover coinCover2 = accountActivity.coinCover;
                CoinWebTopup coinWebTopup;
                intent.putExtra("INTENT_URL", (coinCover2 == null || (coinWebTopup = coinCover2.getCoinWebTopup()) == null) ? null : coinWebTopup.getUrl());
                // The web view is always opened with downloads turned off.
                intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
                accountActivity.startActivity(intent);
                return;
            case 4:
                DateRangeMonthView dateRangeMonthView = ((AwesomeTimePickerDialog) this.target).selection.monthView;
                com.archit.calendardaterangepicker.customviews.CalendarDateRangeManager calendarManager = dateRangeMonthView.dateRangeCalendarManager;
                // A null calendar manager or null current month reaches Intrinsics.throwUninitializedPropertyAccessException and then
                // throw. The dialog is not dismissed in that case.
                if (calendarManager != null) {
                    ((com.archit.calendardaterangepicker.customviews.CalendarDateRangeManagerImpl) calendarManager).resetSelectedDateRange();
                    Calendar calendar = dateRangeMonthView.currentCalendarMonth;
                    if (calendar != null) {
                        // The range is reset before the month is redrawn, so the redraw shows the
                        // cleared selection. The dialog is dismissed only after a successful
                        // redraw.
                        dateRangeMonthView.drawCalendarForMonth(calendar);
                        ((AwesomeTimePickerDialog) this.target).dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("currentCalendarMonth");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("dateRangeCalendarManager");
                throw null;
            case 5:
                AwesomeTimePickerDialog timeDialog = (AwesomeTimePickerDialog) this.target;
                AwesomeTimePickerDialog.TimeSelection selection = timeDialog.selection;
                // Hours and minutes are read from the dialog's own fields and written into the
                // shared selectedDate calendar.
                int hour = timeDialog.hours;
                int minute = timeDialog.minutes;
                // Calendar field 11 is HOUR_OF_DAY (24-hour clock) and field 12 is MINUTE. For example,
                // hour 15 and minute 30 set 15:30.
                selection.selectedDate.set(Calendar.HOUR_OF_DAY, hour);
                selection.selectedDate.set(12, minute);
                // The updated calendar is passed back to the month view before the dialog closes.
                DateRangeMonthView.access$setSelectedDate(selection.monthView, selection.selectedDate);
                ((AwesomeTimePickerDialog) this.target).dismiss();
                return;
            default:
                // A code outside 0 to 5 throws NullPointerException.
                throw null;
        }
    }

}
