/*
 * Lists product variants as selectable cards with a label and an image, plus a progress footer
 * while loading. A card is disabled and given a fixed dark colour when its available quantity is
 * below 1. Otherwise it is enabled and coloured colorPrimary if it equals selectedProduct, or
 * colorDarkGrey if not. Nothing in this class assigns selectedProduct, which is only read at bind
 * time, so a changed selection appears only on rows that are bound again.
 */
package app.shop.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.ProductDetail;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import app.ui.viewholder.ProgressViewHolder;
import app.merchant.viewholder.MerchantHeaderViewHolder;
import app.live.ui.LoadingAdapter;

import java.util.Objects;

public final class ProductVariationAdapter extends LoadingAdapter<ProductDetail> {
    /**
     * Matched with Objects.equals, so highlighting depends on ProductDetail's equals. When it is
     * null, no row gets colorPrimary.
     */
    public ProductDetail selectedProduct;

    /**
     * With getItemCount() at 5 during loading, only position 4 is the footer; when not loading,
     * every position is a variant card.
     */
    @Override
    public int getItemViewType(int position) {
        // While loading, the last row is the loading footer
        return Objects.equals(this.networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1 ? this.loadingViewCount : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Base binding runs before the card state and content are set.
        super.onBindViewHolder(viewHolder, position);
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            MerchantHeaderViewHolder merchantHeaderViewHolder = viewHolder instanceof MerchantHeaderViewHolder ? (MerchantHeaderViewHolder) viewHolder : null;
            if (merchantHeaderViewHolder != null) {
                // Only type 0 positions get here, so the footer position is never looked up in
                // items.
                ProductDetail productDetail = this.items.get(position);
                if (productDetail != null) {
                    // A null availableQty, or a null entry, skips the enable and colour step
                    // entirely. The recycled holder then keeps whatever enabled state and card
                    // colour it last had.
                    Number availableQty = productDetail.getAvailableQty();
                    if (availableQty != null) {
                        // Out-of-stock variants are disabled and greyed out
                        if (availableQty.intValue() < 1) {
                            // intValue() truncates, so a fractional quantity such as 0.5 counts as
                            // 0 and disables the card.
                            merchantHeaderViewHolder.containerView.setEnabled(false);
                            ((CardView) merchantHeaderViewHolder.findCachedView(R.id.background)).setCardBackgroundColor(Color.parseColor("#454348"));
                        } else {
                            // Cards that were disabled earlier and are recycled for an in-stock
                            // variant are re-enabled here.
                            merchantHeaderViewHolder.containerView.setEnabled(true);
                            ProductDetail productDetail2 = this.selectedProduct;
                            // A null selection, or any entry not equal to it, gets the dark grey
                            // card, and only the equal entry gets colorPrimary.
                            if (productDetail2 == null || !Objects.equals(productDetail2, productDetail)) {
                                ((CardView) merchantHeaderViewHolder.findCachedView(R.id.background)).setCardBackgroundColor(ContextCompat.getColor(merchantHeaderViewHolder.containerView.getContext(), R.color.colorDarkGrey));
                            } else {
                                ((CardView) merchantHeaderViewHolder.findCachedView(R.id.background)).setCardBackgroundColor(ContextCompat.getColor(merchantHeaderViewHolder.containerView.getContext(), R.color.colorPrimary));
                            }
                        }
                    }
                }
                // The label and image are set even when the entry is null or has no quantity; a
                // null entry gives the label null text.
                TextView textView = (TextView) merchantHeaderViewHolder.findCachedView(R.id.label);
                textView.setText(productDetail != null ? productDetail.getVariant() : null);
                String fileUrl;
                // A null entry or a null URL becomes an empty string before the image view is
                // updated.
                if (productDetail == null || (fileUrl = productDetail.getFileUrl()) == null) {
                    fileUrl = "";
                }
                ((SimpleDraweeView) merchantHeaderViewHolder.findCachedView(R.id.productImage)).setImageURI(fileUrl);
            }
        } else if (viewType == this.loadingViewCount) {
            // The footer holder needs no data, so nothing is bound for it.
            ProgressViewHolder progressViewHolder = viewHolder instanceof ProgressViewHolder ? (ProgressViewHolder) viewHolder : null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 inflates the variation card layout without attaching it to the parent, and every
        // other type gets a progress holder.
        return viewType == 0 ? new MerchantHeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_variation_list, viewGroup, false)) : ProgressViewHolder.create(viewGroup);
    }
}
