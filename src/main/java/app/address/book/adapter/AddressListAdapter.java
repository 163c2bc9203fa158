/*
 * Binds a list of shipping addresses to RecyclerView rows, and adds a progress row at the end
 * while the inherited network state is LOADING. getItemViewType picks each row's type and
 * onCreateViewHolder builds the matching holder. onBindViewHolder then fills each address row: the
 * radio check, the default label, the text fields, the enabled or dimmed look, and three throttled
 * click handlers that pass the address to the shared listener. The item list, the network state
 * and the loading type value come from LoadingAdapter, while selectedId is fixed at construction.
 */
package app.address.book.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.ShippingAddresses;
import com.whalemediamy.whalelive.R;

import app.ui.viewholder.ContainerViewHolder;
import app.live.ui.LoadingAdapter;
import app.ui.callback.AppUtils;
import app.ui.callback.TypedCallback;
import app.ui.viewholder.ProgressViewHolder;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AddressItemClickHandler;

public final class AddressListAdapter
extends LoadingAdapter<ShippingAddresses> {
    /**
     * Shared by the row, edit and remove handlers built in onBindViewHolder; each one is given
     * this listener and the row's address.
     */
    public final TypedCallback<ShippingAddresses> listener;
    /**
     * If non-null, a row is checked only when its address id equals this value; if null, the radio
     * follows the address's own flags.
     */
    public final String selectedId;

    /**
     * The listener is checked with Intrinsics and fails at once if null; selectedId may be null.
     */
    public AddressListAdapter(TypedCallback<ShippingAddresses> typedCallback, String selectedId) {
        Intrinsics.checkNotNullParameter(typedCallback, "listener");
        this.listener = typedCallback;
        this.selectedId = selectedId;
    }

    /**
     * Example: with getItemCount() of 5 and state LOADING, position 4 gets loadingViewCount and
     * positions 0 to 3 get 0; in any other state every position gets 0.
     */
    @Override
    public int getItemViewType(int position) {
        // While loading, the last row is the loading footer
        return Intrinsics.areEqual(this.networkState, NetworkState.Companion.getLOADING()) && position == this.getItemCount() - 1
                ? this.loadingViewCount : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onBindViewHolder(viewHolder, position);
        int viewType = this.getItemViewType(position);
        if (viewType == 0) {
            // A holder of another class is skipped without binding rather than failing on a cast.
            ContainerViewHolder holder = viewHolder instanceof ContainerViewHolder ? (ContainerViewHolder) viewHolder : null;
            if (holder == null) {
                return;
            }
            // The address may be null, so every read below is guarded with address != null and
            // yields null text or an unchecked radio.
            ShippingAddresses address = this.items.get(position);
            String selectedId = this.selectedId;
            TypedCallback<ShippingAddresses> listener = this.listener;
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Example: with selectedId null, an address with allowSelect FALSE stays unchecked
            // even if it is the default; with allowSelect TRUE or null it is checked only when
            // defaultAddress is TRUE. With selectedId "a1", only the row whose addressId is "a1"
            // is checked.
            if (selectedId == null) {
                if (Intrinsics.areEqual(address != null ? address.getAllowSelect() : null, Boolean.FALSE)) {
                    RadioButton radioButton = (RadioButton) holder.findCachedView(R.id.radioBtn);
                    Intrinsics.checkNotNullExpressionValue(radioButton, "radioBtn");
                    radioButton.setChecked(false);
                } else {
                    RadioButton radioButton = (RadioButton) holder.findCachedView(R.id.radioBtn);
                    Intrinsics.checkNotNullExpressionValue(radioButton, "radioBtn");
                    radioButton.setChecked(Intrinsics.areEqual(address != null ? address.getDefaultAddress() : null, Boolean.TRUE));
                }
            } else {
                RadioButton radioButton = (RadioButton) holder.findCachedView(R.id.radioBtn);
                Intrinsics.checkNotNullExpressionValue(radioButton, "radioBtn");
                radioButton.setChecked(Intrinsics.areEqual(address != null ? address.getAddressId() : null, selectedId));
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. Both branches set it because
            // holders are recycled and would otherwise keep the last row's state.
            if (Intrinsics.areEqual(address != null ? address.getDefaultAddress() : null, Boolean.TRUE)) {
                TextView defaultLabel = (TextView) holder.findCachedView(R.id.defaultShippingAddress);
                Intrinsics.checkNotNullExpressionValue(defaultLabel, "defaultShippingAddress");
                defaultLabel.setVisibility(0);
            } else {
                TextView defaultLabel = (TextView) holder.findCachedView(R.id.defaultShippingAddress);
                Intrinsics.checkNotNullExpressionValue(defaultLabel, "defaultShippingAddress");
                defaultLabel.setVisibility(8);
            }
            TextView nameView = (TextView) holder.findCachedView(R.id.addressName);
            Intrinsics.checkNotNullExpressionValue(nameView, "addressName");
            nameView.setText(address != null ? address.getName() : null);
            TextView phoneView = (TextView) holder.findCachedView(R.id.addressPhone);
            Intrinsics.checkNotNullExpressionValue(phoneView, "addressPhone");
            phoneView.setText(address != null ? address.getPhoneNo() : null);
            TextView lineView = (TextView) holder.findCachedView(R.id.addressline);
            Intrinsics.checkNotNullExpressionValue(lineView, "addressline");
            lineView.setText(address != null ? address.getAddress() : null);
            // Only an explicit TRUE enables the row; null or FALSE disables it, lays the dark
            // overlay over it and shows the status label.
            if (Intrinsics.areEqual(address != null ? address.getAllowSelect() : null, Boolean.TRUE)) {
                FrameLayout rootView = (FrameLayout) holder.findCachedView(R.id.rootView);
                Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                rootView.setEnabled(true);
                FrameLayout rootLayout = (FrameLayout) holder.findCachedView(R.id.rootView);
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rootView");
                // Clearing the foreground removes any overlay that a recycled holder still carries
                // from a disabled row.
                rootLayout.setForeground(null);
                TextView statusView = (TextView) holder.findCachedView(R.id.addressStatus);
                Intrinsics.checkNotNullExpressionValue(statusView, "addressStatus");
                statusView.setVisibility(8);
            } else {
                FrameLayout rootView = (FrameLayout) holder.findCachedView(R.id.rootView);
                Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                rootView.setEnabled(false);
                FrameLayout rootLayout = (FrameLayout) holder.findCachedView(R.id.rootView);
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rootView");
                Context context = holder.containerView.getContext();
                // getDrawable on a color resource gives a drawable of that color, which is drawn
                // over the row's content.
                rootLayout.setForeground(context.getDrawable(R.color.colorPrimaryDark80));
                TextView statusView = (TextView) holder.findCachedView(R.id.addressStatus);
                Intrinsics.checkNotNullExpressionValue(statusView, "addressStatus");
                statusView.setVisibility(0);
            }
            FrameLayout rootView = (FrameLayout) holder.findCachedView(R.id.rootView);
            Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
            // The three handlers differ only in their first argument (0, 1, 2) and share the same
            // holder, listener and address. They are set again on every bind so they always
            // capture the row's current address.
            AppUtils.setOnThrottledClickListener(rootView, new AddressItemClickHandler(0, holder, listener, address));
            ImageView editButton = (ImageView) holder.findCachedView(R.id.editBtn);
            Intrinsics.checkNotNullExpressionValue(editButton, "editBtn");
            AppUtils.setOnThrottledClickListener(editButton, new AddressItemClickHandler(1, holder, listener, address));
            LinearLayout removeButton = (LinearLayout) holder.findCachedView(R.id.remove);
            Intrinsics.checkNotNullExpressionValue(removeButton, "remove");
            AppUtils.setOnThrottledClickListener(removeButton, new AddressItemClickHandler(2, holder, listener, address));
        } else if (viewType == this.loadingViewCount) {
            ProgressViewHolder progressHolder = viewHolder instanceof ProgressViewHolder ? (ProgressViewHolder) viewHolder : null;
        }
    }

    /**
     * View type 0 inflates the address row without attaching it to the parent, which is left to
     * the RecyclerView; any other type gets a ProgressViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_book_list, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026book_list, parent, false)");
            holder = new ContainerViewHolder(view);
        } else {
            holder = ProgressViewHolder.create(parent);
        }
        return holder;
    }
}
