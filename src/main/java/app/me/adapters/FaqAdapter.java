/*
 * Shows FAQ categories as single text rows and reports taps to a listener. A null list reads as
 * empty. Each bound row finds its label through a per-holder view map, then attaches a throttled
 * click handler that carries the holder, the listener and the FAQ.
 */
package app.me.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.response.FaqObject;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.live.ui.BaseAdapter;
import app.payment.viewholder.PlainViewHolder;
import app.support.ViewInflater;
import app.ui.callback.AppUtils;
import app.ui.callback.ItemSelectionCallback;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AddressItemClickHandler;

public final class FaqAdapter extends BaseAdapter {
   /**
    * May be null, in which case getItemCount returns 0 and no row is bound.
    */
   public ArrayList<FaqObject> faqs;
   public final ItemSelectionCallback<FaqObject> listener;

   public FaqAdapter(ArrayList<FaqObject> faqs, ItemSelectionCallback<FaqObject> listener) {
      super();
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.faqs = faqs;
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      ArrayList<FaqObject> list = this.faqs;
      int count;
      if(list != null) {
         count = list.size();
      } else {
         count = 0;
      }

      return count;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      super.onBindViewHolder(holder, position);
      // Holders of any other class are left untouched.
      if(holder instanceof PlainViewHolder) {
         PlainViewHolder faqHolder = (PlainViewHolder)holder;
         ArrayList<FaqObject> list = this.faqs;
         FaqObject faq;
         if(list != null) {
            faq = list.get(position);
         } else {
            faq = null;
         }

         ItemSelectionCallback<FaqObject> callback = this.listener;
         Intrinsics.checkNotNullParameter(callback, "listener");
         // Look the label up through the holder's view cache, filling it on a miss
         if(faqHolder.viewCache == null) {
            // The map is created on the holder's first bind and kept for its later binds.
            faqHolder.viewCache = new HashMap<>();
         }

         View cached = (View)faqHolder.viewCache.get(R.id.label);
         View labelView = cached;
         // On a miss, the view is found under containerView and stored, so later binds of this
         // recycled holder skip findViewById. With no container the label stays null, and the
         // not-null check below then fails.
         if(cached == null) {
            View container = faqHolder.containerView;
            if(container != null) {
               labelView = container.findViewById(R.id.label);
               faqHolder.viewCache.put(R.id.label, labelView);
            } else {
               labelView = null;
            }
         }

         TextView label = (TextView)labelView;
         Intrinsics.checkNotNullExpressionValue(label, "label");
         String category;
         if(faq != null) {
            category = faq.getCategory();
         } else {
            category = null;
         }

         // A null category, whether from a null FAQ or a null field, becomes an empty string.
         if(category == null) {
            category = "";
         }

         label.setText(category);
         // The handler is rebuilt on each bind, so a recycled row reports the FAQ it now shows.
         AppUtils.setOnThrottledClickListener(faqHolder.containerView, new AddressItemClickHandler(7, faqHolder, callback, faq));
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Every view type gets the same plain row.
      return new PlainViewHolder(ViewInflater.inflate(parent, R.layout.item_faq, parent, false, "LayoutInflater.from(pare….item_faq, parent, false)"));
   }
}
