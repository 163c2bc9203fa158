/*
 * Click listener with four uses picked by kind. Kinds 0 and 1 pass a search result's member id, or
 * empty text, to a string callback. Kind 2 is the clear action of a date range picker: it resets
 * the calendar, reloads the live records screen when the dialog holds both dates, and closes the
 * dialog. Kind 3 opens the profile of a ranking entry. target and value change type with kind and
 * are cast at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.event.EventMessage;
import whale.board.holder.RankingViewHolder;
import whale.board.calendar.DateRangePickerDialog;
import app.signing.guild.CalendarSelectListener;
import app.ui.callback.AppUtils;
import app.ui.callback.StringCallback;
import app.ui.callback.TypedCallbackSecondary;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.LiveRecordsActivity;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.dravavel.whalelivestream.network.response.SearchResult;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.whalemediamy.whalelive.R;

import java.util.Calendar;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ViewClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object value;

    @Override
    public final void onClick(View view) {
        // Shared default for kinds 0 and 1: a null result or member id reports empty text, never
        // null, to the callback.
        String id = "";
        switch (this.kind) {
            case 0:
                StringCallback callback = (StringCallback) this.target;
                SearchResult result = (SearchResult) this.value;
                if (result != null) {
                    String memberId = result.getMemberId();
                    if (memberId != null) {
                        id = memberId;
                    }
                }

                callback.onResult(id);
                return;
            case 1:
                StringCallback otherCallback = (StringCallback) this.target;
                SearchResult otherResult = (SearchResult) this.value;
                if (otherResult != null) {
                    String otherMemberId = otherResult.getMemberId();
                    if (otherMemberId != null) {
                        id = otherMemberId;
                    }
                }

                otherCallback.onResult(id);
                return;
            case 2:
                // value holds a Ref whose element is the dialog's root view, read at click time;
                // the calendar and both date labels are looked up through it.
                Ref.ObjectRef viewRef = (Ref.ObjectRef) this.value;
                DateRangeCalendarView calendarView = (DateRangeCalendarView) ((View) viewRef.element)
                        .findViewById(R.id.calendarView);
                // Clears only the on-screen selection and labels; the startDate and endDate read
                // from the dialog below are not touched by this reset.
                calendarView.resetAllSelectedViews();
                TextView startingDate = (TextView) ((View) viewRef.element).findViewById(R.id.startingDate);
                Intrinsics.checkNotNullExpressionValue(startingDate, "mView.startingDate");
                startingDate.setText("");
                TextView endingDate = (TextView) ((View) viewRef.element).findViewById(R.id.endingDate);
                Intrinsics.checkNotNullExpressionValue(endingDate, "mView.endingDate");
                endingDate.setText("");
                // After the reload check the dialog is dismissed in every case;
                // dismissAllowingStateLoss does not throw if the host has already saved its state.
                DateRangePickerDialog pickerDialog = (DateRangePickerDialog) this.target;
                TypedCallbackSecondary<Calendar> listener = pickerDialog.listener;
                Calendar startDate = pickerDialog.startDate;
                Calendar endDate = pickerDialog.endDate;
                // The listener is cast to CalendarSelectListener, so any other type throws
                // ClassCastException, and a null one throws NullPointerException on the next line.
                CalendarSelectListener selectListener = (CalendarSelectListener) listener;
                Objects.requireNonNull(selectListener);
                // Reload the records only when both ends of the range are picked
                if (startDate != null && endDate != null) {
                    LiveRecordsActivity activity = selectListener.activity;
                    String memberId = selectListener.selectedKey;
                    // Both ends are formatted as yyyy-MM-dd, a four-digit year then two-digit
                    // month and day joined by hyphens, before being set as filters.
                    String start = AppUtils.formatDate(startDate.getTime(), "yyyy-MM-dd");
                    String end = AppUtils.formatDate(endDate.getTime(), "yyyy-MM-dd");
                    activity.setFilters(memberId, start, end);
                    // Filters are set first so the rebuilt list uses the chosen member and range.
                    selectListener.activity.setupRecyclerView();
                }
                ((DateRangePickerDialog) this.target).dismissAllowingStateLoss();
                return;

            case 3:
                PointRanking ranking = (PointRanking) this.value;
                Intent intent = new Intent(((RankingViewHolder) this.target).containerView.getContext(),
                        ProfileActivity.class);
                // A null ranking still opens the profile screen, with a null INTENT_OBJECT extra;
                // the destroy-profile event is posted before the launch.
                intent.putExtra("INTENT_OBJECT", ranking != null ? ranking.getMemberId() : null);
                AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_PROFILE));
                ((RankingViewHolder) this.target).containerView.getContext().startActivity(intent);
                return;
            default:
                // Other kinds throw NullPointerException.
                throw null;
        }
    }

    public ViewClickHandler(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
