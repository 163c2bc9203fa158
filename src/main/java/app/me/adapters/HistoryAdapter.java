/*
 * Lists coin history entries, each with a description, a timestamp and a formatted amount, plus a
 * progress row at the end while more pages load. The items and networkState come from
 * LoadingAdapter. getItemViewType chooses between an entry and the progress row, and
 * onCreateViewHolder and onBindViewHolder both follow that choice.
 */
package app.me.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.CoinData;
import com.whalemediamy.whalelive.R;

import java.util.Date;

import app.live.ui.LoadingAdapter;
import app.media.PriceFormatter;
import app.payment.viewholder.LookupViewHolder;
import app.support.ViewInflater;
import app.ui.callback.AppUtils;
import app.ui.viewholder.ProgressViewHolder;
import kotlin.jvm.internal.Intrinsics;

public class HistoryAdapter extends LoadingAdapter<CoinData> {
   @Override
   public int getItemViewType(int position) {
      int viewType;
      // Type 0 is used for entries. loadingViewCount goes only to the last position, and only
      // while networkState equals LOADING.
      if(Intrinsics.areEqual(this.networkState, NetworkState.Companion.getLOADING()) && position == this.getItemCount() - 1) {
         viewType = this.loadingViewCount;
      } else {
         viewType = 0;
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "viewHolder");
      super.onBindViewHolder(holder, position);
      int viewType = this.getItemViewType(position);
      String currencyCode = null;
      if(viewType == 0) {
         // A holder of any other class is skipped.
         LookupViewHolder historyHolder = (LookupViewHolder)(!(holder instanceof LookupViewHolder) ? null : holder);
         if(historyHolder != null) {
            CoinData data = this.items.get(position);
            TextView label = (TextView)historyHolder.getViewById(R.id.label);
            Intrinsics.checkNotNullExpressionValue(label, "label");
            label.setText(data != null ? data.getDesc() : null);
            TextView dateTime = (TextView)historyHolder.getViewById(R.id.dateTime);
            Intrinsics.checkNotNullExpressionValue(dateTime, "dateTime");
            Date trxDatetime;
            String formattedDate;
            // A missing item or timestamp sets the date text to null instead of formatting
            // anything.
            if(data != null && (trxDatetime = data.getTrxDatetime()) != null) {
               // Day-month first, then the time. For example, 5 March at 14:07:09 gives 05-03 |
               // 14:07:09.
               formattedDate = AppUtils.formatDate(trxDatetime, "dd-MM | HH:mm:ss");
            } else {
               formattedDate = null;
            }

            dateTime.setText(formattedDate);
            TextView amount = (TextView)historyHolder.getViewById(R.id.amount);
            Intrinsics.checkNotNullExpressionValue(amount, "amount");
            // Formats the item's amount with its currency code. Both are null when the item is
            // missing.
            amount.setText(PriceFormatter.instance.formatPrice(data != null ? data.getAmount() : null, 2, data != null ? data.getCurrencyCode() : currencyCode, false));
         }
      } else if(viewType == this.loadingViewCount) {
         ProgressViewHolder progressHolder = (ProgressViewHolder)(!(holder instanceof ProgressViewHolder) ? null : holder);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      if(viewType == 0) {
         Intrinsics.checkNotNullParameter(parent, "parent");
         holder = new LookupViewHolder(ViewInflater.inflate(parent, R.layout.item_history, parent, false, "LayoutInflater.from(pare…m_history, parent, false)"));
      } else {
         // Any type other than 0 gets a progress row.
         holder = ProgressViewHolder.create(parent);
      }

      return holder;
   }
}
