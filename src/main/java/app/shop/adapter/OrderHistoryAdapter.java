/*
 * Renders order history rows from a list of strings, using one row layout for every position and
 * no loading footer. getItemViewType always returns 0 and onCreateViewHolder always inflates the
 * history row, so onBindViewHolder only handles that holder. The order ID and price texts are
 * fixed strings, and the date is the device clock at bind time. The status label and its colour
 * are chosen from the holder's adapter position.
 */
package app.shop.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.whalemediamy.whalelive.R;

import java.util.Calendar;
import java.util.Date;

import app.merchant.viewholder.MerchantProductViewHolder;
import app.live.ui.LoadingAdapter;
import app.ui.callback.AppUtils;

public final class OrderHistoryAdapter extends LoadingAdapter<String> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The viewType argument is ignored; every row uses the same history layout.
        return new MerchantProductViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_merchant_history_list, viewGroup, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Always 0, so no row is ever treated as a loading footer here.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Base binding runs first, as in the other adapters built on LoadingAdapter.
        super.onBindViewHolder(viewHolder, position);
        MerchantProductViewHolder merchantProductViewHolder = viewHolder instanceof MerchantProductViewHolder ? (MerchantProductViewHolder) viewHolder : null;
        if (merchantProductViewHolder != null) {
            // The string for this position is read, but nothing below uses it to fill the row.
            String str = this.items.get(position);
            TextView textView = (TextView) merchantProductViewHolder.findCachedView(R.id.orderID);
            textView.setText("Order ID 123456789");
            TextView textView2 = (TextView) merchantProductViewHolder.findCachedView(R.id.dateTime);
            // Calendar.getInstance() gives the current moment in the default time zone, so the
            // shown time changes whenever the row is rebound. The pattern gives a two-digit day
            // and month, then 24-hour hours, minutes and seconds.
            Calendar instance = Calendar.getInstance();
            Date time = instance.getTime();
            textView2.setText(AppUtils.formatDate(time, "dd-MM | HH:mm:ss"));
            TextView textView3 = (TextView) merchantProductViewHolder.findCachedView(R.id.price);
            textView3.setText("RP 120.00");
            // The status comes from getAdapterPosition(): 0 gives Pending Payment, 1 gives Payment
            // Failed and 2 gives Paid. Any other value, including RecyclerView.NO_POSITION (-1),
            // gives In Progress.
            int status = merchantProductViewHolder.getAdapterPosition();
            if (status == 0) {
                TextView textView4 = (TextView) merchantProductViewHolder.findCachedView(R.id.status);
                textView4.setText("Pending Payment");
                ((TextView) merchantProductViewHolder.findCachedView(R.id.status)).setTextColor(ContextCompat.getColor(merchantProductViewHolder.containerView.getContext(), R.color.colorPending));
            } else if (status == 1) {
                // Payment Failed uses colorRedFF, while Pending Payment and In Progress share
                // colorPending.
                TextView textView5 = (TextView) merchantProductViewHolder.findCachedView(R.id.status);
                textView5.setText("Payment Failed");
                ((TextView) merchantProductViewHolder.findCachedView(R.id.status)).setTextColor(ContextCompat.getColor(merchantProductViewHolder.containerView.getContext(), R.color.colorRedFF));
            } else if (status != 2) {
                TextView textView6 = (TextView) merchantProductViewHolder.findCachedView(R.id.status);
                textView6.setText("In Progress");
                ((TextView) merchantProductViewHolder.findCachedView(R.id.status)).setTextColor(ContextCompat.getColor(merchantProductViewHolder.containerView.getContext(), R.color.colorPending));
            } else {
                TextView textView7 = (TextView) merchantProductViewHolder.findCachedView(R.id.status);
                // Paid is the only status drawn in colorGreen3F.
                textView7.setText("Paid");
                ((TextView) merchantProductViewHolder.findCachedView(R.id.status)).setTextColor(ContextCompat.getColor(merchantProductViewHolder.containerView.getContext(), R.color.colorGreen3F));
            }
        }
    }
}
