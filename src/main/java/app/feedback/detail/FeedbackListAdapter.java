/*
 * Shows a list of help-desk tickets, one row per HelpDesk, in a RecyclerView. Each row has a
 * coloured status label, the subject, a preview message and a formatted date. The list may be
 * null, and then it counts as empty. Tapping a row hands that row's HelpDesk to the
 * ItemSelectionCallback through a throttled click handler.
 */
package app.feedback.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feedback.holder.FallbackViewHolder;
import app.live.ui.BaseAdapter;
import app.ui.callback.AppUtils;
import app.ui.callback.ItemSelectionCallback;

import com.dravavel.whalelivestream.network.response.HelpDesk;
import com.dravavel.whalelivestream.network.response.ReplyMessage;
import com.whalemediamy.whalelive.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AddressItemClickHandler;

public final class FeedbackListAdapter extends BaseAdapter {
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never asked for a row.
     */
    public ArrayList<HelpDesk> helpDesks;
    public final ItemSelectionCallback<HelpDesk> listener;

    public FeedbackListAdapter(ArrayList<HelpDesk> arrayList, ItemSelectionCallback<HelpDesk> itemSelectionCallback) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemSelectionCallback, "listener");
        this.helpDesks = arrayList;
        this.listener = itemSelectionCallback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, i);
        // A holder of another type is treated as null and the row is skipped.
        if (!(holder instanceof FallbackViewHolder)) {
            holder = null;
        }
        FallbackViewHolder fallbackViewHolder = (FallbackViewHolder) holder;
        if (fallbackViewHolder != null) {
            ArrayList<HelpDesk> arrayList = this.helpDesks;
            HelpDesk helpDesk = arrayList != null ? arrayList.get(i) : null;
            ItemSelectionCallback<HelpDesk> itemSelectionCallback = this.listener;
            String status = helpDesk != null ? helpDesk.getStatus() : null;
            TextView statusView;
            String statusText;
            // "CLOSE" and "CLOSED" both map to the red close label, and "OPEN" maps to the green
            // open label. Matching is exact and case-sensitive. Any other value is shown as its
            // raw text, and a null status is shown as empty text.
            if (status != null && (status.equals("CLOSE") || status.equals("CLOSED"))) {
                ((TextView) fallbackViewHolder.findView(R.id.status)).setTextColor(androidx.core.content.ContextCompat.getColor(fallbackViewHolder.containerView.getContext(), R.color.colorRedFF));
                statusView = (TextView) fallbackViewHolder.findView(R.id.status);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusView, "status");
                Context context = fallbackViewHolder.containerView.getContext();
                statusText = context != null ? context.getString(R.string.close) : null;
            } else if (status != null && status.equals("OPEN")) {
                ((TextView) fallbackViewHolder.findView(R.id.status)).setTextColor(androidx.core.content.ContextCompat.getColor(fallbackViewHolder.containerView.getContext(), R.color.colorGreen3F));
                statusView = (TextView) fallbackViewHolder.findView(R.id.status);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusView, "status");
                Context context2 = fallbackViewHolder.containerView.getContext();
                statusText = context2 != null ? context2.getString(R.string.enquiry_open) : null;
            } else {
                // Only the two known statuses set a text colour, so this branch leaves whatever
                // colour the view already has.
                statusView = (TextView) fallbackViewHolder.findView(R.id.status);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusView, "status");
                statusText = helpDesk != null ? helpDesk.getStatus() : null;
                if (statusText == null) {
                    statusText = "";
                }
            }
            statusView.setText(statusText);
            TextView titleView = (TextView) fallbackViewHolder.findView(R.id.title);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleView, "title");
            String subject = helpDesk != null ? helpDesk.getSubject() : null;
            titleView.setText(subject != null ? subject : "");
            List<ReplyMessage> replyMessages = helpDesk != null ? helpDesk.getReplyMessages() : null;
            TextView dateTimeView;
            SimpleDateFormat simpleDateFormat;
            Date date = null;
            // With replies, the description and the date both come from the first reply in the
            // list. Without replies, the description is cleared and the date comes from the ticket
            // creation date.
            if (replyMessages != null && !replyMessages.isEmpty()) {
                TextView descView = (TextView) fallbackViewHolder.findView(R.id.desc);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(descView, "desc");
                String message = null;
                if (helpDesk != null) {
                    List<ReplyMessage> replyMessages2 = helpDesk.getReplyMessages();
                    if (replyMessages2 != null) {
                        // Takes element 0 of the reply list that the outer check found non-empty.
                        // A null first element leaves the description null.
                        ReplyMessage replyMessage = replyMessages2.get(0);
                        if (replyMessage != null) {
                            message = replyMessage.getMessage();
                        }
                    }
                }
                descView.setText(message);
                dateTimeView = (TextView) fallbackViewHolder.findView(R.id.dateTime);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateTimeView, "dateTime");
                // Gives day-month, then time, with English locale, for example "05-03 | 14:07:09".
                // The year is not shown.
                simpleDateFormat = new SimpleDateFormat("dd-MM | HH:mm:ss", Locale.ENGLISH);
                if (helpDesk != null) {
                    List<ReplyMessage> replyMessages2 = helpDesk.getReplyMessages();
                    if (replyMessages2 != null) {
                        ReplyMessage replyMessage = replyMessages2.get(0);
                        if (replyMessage != null) {
                            date = replyMessage.getReplyDate();
                        }
                    }
                }
            } else {
                ((TextView) fallbackViewHolder.findView(R.id.desc)).setText("");
                dateTimeView = (TextView) fallbackViewHolder.findView(R.id.dateTime);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateTimeView, "dateTime");
                simpleDateFormat = new SimpleDateFormat("dd-MM | HH:mm:ss", Locale.ENGLISH);
                if (helpDesk != null) {
                    date = helpDesk.getCreateTicketDate();
                }
            }
            // A missing date, from a null reply, a null ticket or a null field, shows as empty
            // text rather than failing to format.
            dateTimeView.setText(date != null ? simpleDateFormat.format(date) : "");
            // The click handler captures this row's HelpDesk, which may be null, together with the
            // selection callback.
            AppUtils.setOnThrottledClickListener(fallbackViewHolder.containerView, new AddressItemClickHandler(3, fallbackViewHolder, itemSelectionCallback, helpDesk));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_feedback, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026_feedback, parent, false)");
        return new FallbackViewHolder(view);
    }

    @Override
    public int getItemCount() {
        ArrayList<HelpDesk> arrayList = this.helpDesks;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }
}
