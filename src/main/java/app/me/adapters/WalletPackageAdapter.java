/*
 * Shows coin packages as cards, each with the wallet name and icon, the coin amount and the price,
 * styled by whether the package is selected. The wallet and icon URL are fixed for the adapter and
 * repeated on every card. The package list supplies each card's amount, price, currency and
 * selected flag, and a null list reads as empty. The selection is only read here, never changed.
 */
package app.me.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.response.CoinPackage;
import com.dravavel.whalelivestream.network.response.Wallet;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import app.live.ui.BaseAdapter;
import app.media.PriceFormatter;
import app.payment.viewholder.CacheViewHolder;
import app.support.ViewInflater;
import kotlin.jvm.internal.Intrinsics;

public class WalletPackageAdapter extends BaseAdapter {
   /**
    * Null reads as an empty list.
    */
   public ArrayList<CoinPackage> packages;
   /**
    * Shared by all cards and set as the URI of each card's iconImg view.
    */
   public String imageUrl;
   /**
    * Only its name is read. A null wallet gives the label null text.
    */
   public Wallet wallet;

   public WalletPackageAdapter(ArrayList<CoinPackage> packages, Wallet wallet, String imageUrl) {
      this.packages = packages;
      this.wallet = wallet;
      this.imageUrl = imageUrl;
   }

   @Override
   public int getItemCount() {
      ArrayList<CoinPackage> list = this.packages;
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
      if(holder instanceof CacheViewHolder) {
         CacheViewHolder accountHolder = (CacheViewHolder)holder;
         ArrayList<CoinPackage> list = this.packages;
         CoinPackage coinPackage;
         if(list != null) {
            coinPackage = list.get(position);
         } else {
            coinPackage = null;
         }

         Wallet currentWallet = this.wallet;
         String iconUrl = this.imageUrl;
         LinearLayout layout = (LinearLayout)accountHolder.getViewById(R.id.layout);
         Intrinsics.checkNotNullExpressionValue(layout, "layout");
         int backgroundRes;
         Context context;
         // A selected package gets the primary text colour and the selected background. Any other
         // package, including a null one, gets the other colour and background. Both branches set
         // both, so a recycled card never keeps its old style.
         if(coinPackage != null && coinPackage.getSelected()) {
            ((TextView)accountHolder.getViewById(R.id.whalecoinAmount)).setTextColor(ContextCompat.getColor(accountHolder.containerView.getContext(), R.color.colorTextPrimary));
            context = accountHolder.containerView.getContext();
            backgroundRes = R.drawable.bg_account_selected;
         } else {
            ((TextView)accountHolder.getViewById(R.id.whalecoinAmount)).setTextColor(ContextCompat.getColor(accountHolder.containerView.getContext(), R.color.colorAquarium));
            context = accountHolder.containerView.getContext();
            backgroundRes = R.drawable.bg_account_unselected;
         }

         // The drawable id chosen above is resolved through the holder's context.
         layout.setBackground(context.getDrawable(backgroundRes));
         TextView label = (TextView)accountHolder.getViewById(R.id.label);
         Intrinsics.checkNotNullExpressionValue(label, "label");
         String walletName;
         if(currentWallet != null) {
            walletName = currentWallet.getName();
         } else {
            walletName = null;
         }

         label.setText(walletName);
         ((SimpleDraweeView)accountHolder.getViewById(R.id.iconImg)).setImageURI(iconUrl);
         TextView amountView = (TextView)accountHolder.getViewById(R.id.whalecoinAmount);
         Intrinsics.checkNotNullExpressionValue(amountView, "whalecoinAmount");
         PriceFormatter formatter = PriceFormatter.instance;
         Integer packageAmt;
         Double amount;
         // The integer amount is widened to a double for format2Decimals; for example, 100 becomes
         // 100.0. A missing package or amount passes null.
         if(coinPackage != null && (packageAmt = coinPackage.getPackageAmt()) != null) {
            amount = (double)packageAmt.intValue();
         } else {
            amount = null;
         }

         amountView.setText(formatter.format2Decimals(amount, false));
         TextView priceView = (TextView)accountHolder.getViewById(R.id.price);
         Intrinsics.checkNotNullExpressionValue(priceView, "price");
         // Without a package, both the price and the currency code passed to the formatter are
         // null.
         priceView.setText(formatter.formatPriceSuffix(coinPackage != null ? coinPackage.getPrice() : null, coinPackage != null ? coinPackage.getCurrencyCode() : null, true));
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(parent, "parent");
      return new CacheViewHolder(ViewInflater.inflate(parent, R.layout.item_account, parent, false, "LayoutInflater.from(pare…m_account, parent, false)"));
   }
}
