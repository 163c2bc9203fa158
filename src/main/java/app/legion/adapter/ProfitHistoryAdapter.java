/*
 * Paged list adapter for profit history. Each row shows a description, a year-month date and an
 * amount rounded to a whole number, with a leading plus sign when the rounded value is positive.
 * Like the other LoadingAdapter subclasses, it turns the last position into a progress row while
 * networkState is LOADING, and getItemViewType, onCreateViewHolder and onBindViewHolder branch on
 * type 0 versus loadingViewCount. A null entry or null field gives null text rather than an
 * exception.
 */
package app.legion.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.legion.holder.ProfitHistoryViewHolder;
import app.live.ui.LoadingAdapter;
import app.ui.callback.AppUtils;
import app.support.ViewInflater;
import app.ui.viewholder.ProgressViewHolder;
import kotlin.math.MathKt;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.ProfitHistoryData;
import com.whalemediamy.whalelive.R;

import java.util.Date;
import java.util.Objects;

public final class ProfitHistoryAdapter extends LoadingAdapter<ProfitHistoryData> {
    @Override
    public int getItemViewType(int position) {
        // While a page is loading, the last row is the loading indicator
        if (Objects.equals(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1) {
            return loadingViewCount;
        } else {
            // Every position except the trailing loading row is a history row of type 0.
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        int itemViewType = getItemViewType(i);
        if (itemViewType == 0) {
            // A holder of another class becomes null and the else branch below returns without
            // binding.
            if (!(viewHolder instanceof ProfitHistoryViewHolder)) {
                viewHolder = null;
            }
            ProfitHistoryViewHolder profitHistoryViewHolder = (ProfitHistoryViewHolder) viewHolder;
            if (profitHistoryViewHolder != null) {
                ProfitHistoryData profitHistoryData = items.get(i);
                TextView textView = (TextView) profitHistoryViewHolder.findView(R.id.label);
                textView.setText(profitHistoryData != null ? profitHistoryData.getDesc() : null);
                TextView textView2 = (TextView) profitHistoryViewHolder.findView(R.id.dateTime);
                Date trxDatetime;
                // Only the year and month are shown, not the day or time; a missing date sets null
                // text.
                textView2.setText((profitHistoryData == null || (trxDatetime = profitHistoryData.getTrxDatetime()) == null) ? null : AppUtils.formatDate(trxDatetime, "yyyy-MM"));
                TextView textView3 = (TextView) profitHistoryViewHolder.findView(R.id.amount);
                Double amount;
                // roundToInt rounds to the nearest integer, so 12.6 becomes 13; a null entry or
                // amount gives null, and a NaN amount makes roundToInt throw
                // IllegalArgumentException.
                Integer roundedAmount = (profitHistoryData == null || (amount = profitHistoryData.getAmount()) == null) ? null : Integer.valueOf(MathKt.roundToInt(amount.doubleValue()));
                // Positive amounts get an explicit plus sign
                String amountText;
                // The sign is chosen from the rounded value: 12.6 shows as "+13", 0.4 rounds to 0
                // and shows as "0" with no plus, and -3.2 shows as "-3", its minus coming from the
                // number itself.
                if (roundedAmount == null) {
                    amountText = null;
                } else if (roundedAmount.intValue() > 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append('+');
                    // profitHistoryData is non-null here because roundedAmount was non-null; the
                    // amount is read and rounded again, which gives the same value.
                    Double amount2 = profitHistoryData.getAmount();
                    sb.append(amount2 != null ? Integer.valueOf(MathKt.roundToInt(amount2.doubleValue())) : null);
                    amountText = sb.toString();
                } else {
                    Double amount2 = profitHistoryData.getAmount();
                    amountText = String.valueOf(amount2 != null ? Integer.valueOf(MathKt.roundToInt(amount2.doubleValue())) : null);
                }
                // The text is set on every branch, so a recycled row never keeps a previous
                // amount.
                textView3.setText(amountText);
            } else {
                // Reached only when the holder was not a ProfitHistoryViewHolder.
                return;
            }
        } else if (itemViewType != loadingViewCount) {
            return;
        } else {
            if (!(viewHolder instanceof ProgressViewHolder)) {
                viewHolder = null;
            }
            // The loading row has no item data, so nothing is bound to it.
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) viewHolder;
            return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 gets the history row layout; every other type gets a ProgressViewHolder.
        if (i == 0) {
            View view = ViewInflater.inflate(viewGroup, R.layout.item_history, viewGroup, false, "LayoutInflater.from(pare…m_history, parent, false)");
            return new ProfitHistoryViewHolder(view);
        }
        return ProgressViewHolder.create(viewGroup);
    }
}
