/*
 * Binds cart entries into a paged list. Each row shows the item's image, name, variant, formatted
 * price and quantity, and a progress row is appended while more data loads. getItemViewType
 * decides for each position whether the row is a cart item (type 0) or the loading footer
 * (loadingViewCount). onCreateViewHolder builds the matching holder, and onBindViewHolder fills in
 * only the item rows. Both read items and networkState, which this class inherits from
 * LoadingAdapter.
 */
package app.shop.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.CartList;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import app.ui.viewholder.ProgressViewHolder;
import app.media.PriceFormatter;
import app.merchant.viewholder.MerchantListViewHolder;
import app.live.ui.LoadingAdapter;

import java.util.Objects;

public final class CartAdapter extends LoadingAdapter<CartList> {
    /**
     * Only the last position can be the footer, and only while networkState equals LOADING. For
     * example, with getItemCount() at 6 during loading, position 5 gets loadingViewCount and
     * positions 0 to 4 get 0; once loading ends, all six get 0.
     */
    @Override
    public int getItemViewType(int position) {
        // While loading, the last row is the loading footer
        return Objects.equals(this.networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1 ? this.loadingViewCount : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The base class binding runs first, before the row's own fields are filled in below.
        super.onBindViewHolder(viewHolder, position);
        int viewType = getItemViewType(position);
        // items.get(position) is reached only for type 0 rows, so the footer's position is never
        // looked up in items.
        if (viewType == 0) {
            // The instanceof check leaves the row untouched if a holder of another class arrives
            // for type 0.
            MerchantListViewHolder merchantListViewHolder = viewHolder instanceof MerchantListViewHolder ? (MerchantListViewHolder) viewHolder : null;
            if (merchantListViewHolder != null) {
                CartList cartList = this.items.get(position);
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) merchantListViewHolder.findCachedView(R.id.productImage);
                String fileUrl;
                // A null entry and a missing URL both become an empty string, so setImageURI
                // always receives a non-null string.
                if (cartList == null || (fileUrl = cartList.getFileUrl()) == null) {
                    fileUrl = "";
                }
                simpleDraweeView.setImageURI(fileUrl);
                TextView textView = (TextView) merchantListViewHolder.findCachedView(R.id.productTitle);
                // With a null entry, the name, variant, price and currency arguments are all null,
                // and these text views are given null text.
                textView.setText(cartList != null ? cartList.getProductName() : null);
                TextView textView2 = (TextView) merchantListViewHolder.findCachedView(R.id.productVariation);
                textView2.setText(cartList != null ? cartList.getVariant() : null);
                TextView textView3 = (TextView) merchantListViewHolder.findCachedView(R.id.productPrice);
                PriceFormatter priceFormatter = PriceFormatter.instance;
                textView3.setText(priceFormatter.formatPriceWithDefaultCurrency(cartList != null ? cartList.getPrice() : null, cartList != null ? cartList.getCurrencyCode() : null));
                TextView textView4 = (TextView) merchantListViewHolder.findCachedView(R.id.productQuantity);
                // The quantity is shown after an "x " prefix, so a quantity of 3 reads "x 3".
                textView4.setText("x " + (cartList != null ? cartList.getProductQty() : null));
            }
        } else if (viewType == this.loadingViewCount) {
            ProgressViewHolder progressViewHolder = viewHolder instanceof ProgressViewHolder ? (ProgressViewHolder) viewHolder : null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 inflates the cart item layout without attaching it to the parent, because
        // RecyclerView attaches rows itself. Every other type gets a progress holder.
        return viewType == 0 ? new MerchantListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_cart_list, viewGroup, false)) : ProgressViewHolder.create(viewGroup);
    }
}
