/*
 * Binds a merchant's products into a paged list, with each row showing name, formatted price and
 * image, and a progress footer while loading. getItemViewType marks only the last position as the
 * footer (loadingViewCount), and only while networkState is LOADING. onCreateViewHolder maps type
 * 0 to the product row holder and every other type to a progress holder. onBindViewHolder fills
 * product rows from the items list held by LoadingAdapter.
 */
package app.shop.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.MerchantProductList;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import app.ui.viewholder.ProgressViewHolder;
import app.media.PriceFormatter;
import app.merchant.viewholder.MerchantFooterViewHolder;
import app.live.ui.LoadingAdapter;

import java.util.Objects;

public final class MerchantProductAdapter extends LoadingAdapter<MerchantProductList> {
    /**
     * With getItemCount() at 4 during loading, position 3 becomes the footer and positions 0 to 2
     * are product rows; when not loading, all four are product rows.
     */
    @Override
    public int getItemViewType(int position) {
        // While loading, the last row is the loading footer
        return Objects.equals(this.networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1 ? this.loadingViewCount : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Base binding runs before the product fields are set.
        super.onBindViewHolder(viewHolder, position);
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // A holder of another class at type 0 is skipped rather than cast, so no
            // ClassCastException is thrown.
            MerchantFooterViewHolder merchantFooterViewHolder = viewHolder instanceof MerchantFooterViewHolder ? (MerchantFooterViewHolder) viewHolder : null;
            if (merchantFooterViewHolder != null) {
                // Footer positions never reach this lookup, so items is only indexed at product
                // positions.
                MerchantProductList merchantProductList = this.items.get(position);
                TextView textView = (TextView) merchantFooterViewHolder.findCachedView(R.id.productTitle);
                textView.setText(merchantProductList != null ? merchantProductList.getProductName() : null);
                TextView textView2 = (TextView) merchantFooterViewHolder.findCachedView(R.id.productPrice);
                PriceFormatter priceFormatter = PriceFormatter.instance;
                // The price and currency code are passed separately to the shared formatter; for a
                // null entry both are null.
                textView2.setText(priceFormatter.formatPriceWithDefaultCurrency(merchantProductList != null ? merchantProductList.getPrice() : null, merchantProductList != null ? merchantProductList.getCurrencyCode() : null));
                String fileUrl;
                // A null entry or a null URL falls back to an empty string before the image view
                // is updated.
                if (merchantProductList == null || (fileUrl = merchantProductList.getFileUrl()) == null) {
                    fileUrl = "";
                }
                ((SimpleDraweeView) merchantFooterViewHolder.findCachedView(R.id.productImage)).setImageURI(fileUrl);
            }
        } else if (viewType == this.loadingViewCount) {
            ProgressViewHolder progressViewHolder = viewHolder instanceof ProgressViewHolder ? (ProgressViewHolder) viewHolder : null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The product row layout is inflated with attachToRoot false, and any non-zero type gets
        // the progress holder.
        return viewType == 0 ? new MerchantFooterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_merchant_product_list, viewGroup, false)) : ProgressViewHolder.create(viewGroup);
    }
}
