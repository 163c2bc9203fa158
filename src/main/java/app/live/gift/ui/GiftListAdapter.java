/*
 * Recycler adapter for the gift grid. Each row loads the gift image and shows the gift's name and
 * its price as a whole number. It highlights the row whose gift equals selectedGift. Taps are
 * handed to a GiftClickListener built with the gift, this adapter and the selection listener.
 */
package app.live.gift.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gift.holder.GiftClickListener;
import app.gift.holder.GiftContainerHolder;
import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.ui.callback.ResultMarker;

import com.dravavel.whalelivestream.network.response.Gift;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.livestream.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GiftListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then returns 0, so no rows are bound.
     */
    public List<Gift> gifts;
    public ResultMarker selectionListener;
    /**
     * Compared with each bound gift by equals to decide the highlight; when it is null, no gift is
     * highlighted.
     */
    public Gift selectedGift;

    public GiftListAdapter(List<Gift> gifts, ResultMarker onSelectedListener) {
        this.gifts = gifts;
        this.selectionListener = onSelectedListener;
    }

    @Override
    public int getItemCount() {
        List<Gift> list = gifts;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each row is inflated from item_gift_list without being attached to the parent, which the
        // recycler does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new GiftContainerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Rows of any other holder type are left unbound.
        if (holder instanceof GiftContainerHolder) {
            Gift item = gifts != null ? gifts.get(position) : null;
            // The listener is read once per bind and captured by that row's click listener.
            ResultMarker listener = selectionListener;
            GiftContainerHolder giftHolder = (GiftContainerHolder) holder;

            Context context = giftHolder.containerView.getContext();
            ImageLoader loader = new ImageLoader(context);
            // A new loader is made on each bind, and its options name the URL, the target view and
            // a non-circular shape before load runs.
            loader.options.fileUrl = item != null ? item.getImageUrl() : null;
            SimpleDraweeView imageView = (SimpleDraweeView) giftHolder.findCachedViewById(R.id.itemImage);
            ImageLoadOptions options = loader.options;
            options.view = imageView;
            options.circle = false;
            loader.load();

            // With no item, the background is left as it was from the view's previous use.
            if (item != null) {
                boolean selected = Intrinsics.areEqual(selectedGift, item);
                ImageView itemImage = (SimpleDraweeView) giftHolder.findCachedViewById(R.id.itemImage);
                // the selected gift gets a highlight background, the others a transparent one
                itemImage.setBackground(selected
                        ? giftHolder.containerView.getContext().getDrawable(com.whalemediamy.whalelive.R.drawable.bg_selected_gift)
                        : new ColorDrawable(0));
            }

            TextView itemName = (TextView) giftHolder.findCachedViewById(R.id.itemName);
            String name;
            // A missing gift or a missing name shows an empty label.
            if (item == null || (name = item.getName()) == null) {
                name = "";
            }
            itemName.setText(name);

            TextView priceView = (TextView) giftHolder.findCachedViewById(R.id.price);
            Double price;
            double priceValue;
            if (item != null && (price = item.getPrice()) != null) {
                priceValue = price;
            } else {
                priceValue = 0.0;
            }
            // The price is cut to an int, dropping any fraction, so 12.9 shows as 12 and a missing
            // price shows as 0.
            priceView.setText(String.valueOf((int) priceValue));

            ((LinearLayout) giftHolder.findCachedViewById(R.id.parentLayout))
                    .setOnClickListener(new GiftClickListener(item, this, listener));
        }
    }
}
