/*
 * Handles a tap on one gift in the gift list. It records the gift as the selection on the list
 * adapter and, when a callback is given, on the callback's owning sheet, then refills that sheet's
 * detail views from the gift. Each sheet view is looked up from the owner's root view, and its
 * step is skipped when the root view or the child is missing. The owner's accountId is set to "1",
 * or to the gift's first custom quantity when it has any, and that quantity is shown. The adapter
 * rebinds at the end for any non-null gift.
 */
package app.gift.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.response.Gift;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.livestream.R;

import java.util.ArrayList;

import app.event.EventMessage;
import app.live.gift.ui.GiftListAdapter;
import app.gift.sheet.ChannelCallbackHolder;
import app.gift.sheet.GiftQtyPopup;
import app.gift.sheet.LegionOfFansClickListener;
import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.ui.callback.AppUtils;
import app.ui.callback.ResultMarker;

import kotlin.jvm.internal.Intrinsics;

public final class GiftClickListener implements View.OnClickListener {

    public final Gift gift;
    /**
     * The list adapter whose selectedGift is updated and which is rebound after every tap on a
     * non-null gift.
     */
    public final GiftListAdapter state;
    /**
     * Optional; when non-null it must be a ChannelCallbackHolder, since onClick casts it without a
     * check and would throw ClassCastException otherwise.
     */
    public final ResultMarker callback;

    public GiftClickListener(Gift gift, GiftListAdapter state, ResultMarker callback) {
        this.gift = gift;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        GiftListAdapter adapter = this.state;
        Gift gift = this.gift;
        // A null gift leaves both selections unchanged and skips the rebind.
        if (gift == null) {
            return;
        }
        adapter.selectedGift = gift;
        ResultMarker onGiftSelected = this.callback;
        if (onGiftSelected != null) {
            ChannelCallbackHolder callbackHolder = (ChannelCallbackHolder) onGiftSelected;
            // Listeners on the event bus learn of the new gift before any sheet view is touched.
            AppUtils.postEvent(new EventMessage(EventBusAction.CHANGED_GIFT,
                    new Intent().putExtra("INTENT_OBJECT", gift)));
            // Both branches leave the owner's selection equal to the tapped gift; an equal gift
            // already selected is kept instead of being replaced.
            if (callbackHolder.owner.selectedGift != null) {
                if (!Intrinsics.areEqual(gift, callbackHolder.owner.selectedGift)) callbackHolder.owner.selectedGift = gift;
            } else {
                callbackHolder.owner.selectedGift = gift;
            }
            View localView3 = callbackHolder.owner.rootView;
            boolean hideAmountSelection = true;
            if (localView3 != null) {
                LinearLayout linearLayout = (LinearLayout) localView3.findViewById(R.id.giftInformationLayout);
                if (linearLayout != null) {
                    // Shown only when the selected gift has both a title and a description
                    linearLayout.setVisibility((callbackHolder.owner.selectedGift != null
                            && !TextUtils.isEmpty(callbackHolder.owner.selectedGift.getItemTitle())
                            && !TextUtils.isEmpty(callbackHolder.owner.selectedGift.getItemDescription()))
                            ? LinearLayout.VISIBLE : LinearLayout.GONE);
                }
            }
            View localView = callbackHolder.owner.rootView;
            if (localView != null) {
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) localView.findViewById(R.id.giftIcon);
                if (simpleDraweeView != null) {
                    Context context = callbackHolder.owner.getContext();
                    // A fresh loader is built for each tap, and its options must be filled in
                    // before load() is called.
                    ImageLoader imageLoader = new ImageLoader(context);
                    String url = null;
                    if (callbackHolder.owner.selectedGift != null) {
                        url = callbackHolder.owner.selectedGift.getImageUrl();
                    }
                    String imageUrl = url;
                    ImageLoadOptions options = imageLoader.options;
                    options.fileUrl = imageUrl;
                    options.placeholderResId = com.whalemediamy.whalelive.R.mipmap.placeholder_user;
                    options.view = simpleDraweeView;
                    options.callerContext = false;

                    imageLoader.load();
                }
            }
            View localView1 = callbackHolder.owner.rootView;
            if (localView1 != null) {
                TextView textView = (TextView) localView1.findViewById(R.id.title);
                if (textView != null) {
                    textView.setText(callbackHolder.owner.selectedGift != null ? callbackHolder.owner.selectedGift.getItemTitle() : null);
                }
            }
            View localView4 = callbackHolder.owner.rootView;
            if (localView4 != null) {
                TextView textView = (TextView) localView4.findViewById(R.id.desc);
                if (textView != null) {
                    textView.setText(callbackHolder.owner.selectedGift != null ? callbackHolder.owner.selectedGift.getItemDescription() : null);
                }
            }
            View localView5 = callbackHolder.owner.rootView;
            if (localView5 != null) {
                ImageView imageView = (ImageView) localView5.findViewById(R.id.moreInfoBtn);
                if (imageView != null) {
                    // The info button gets a new listener bound to the current owner on each tap.
                    imageView.setOnClickListener((View.OnClickListener) (new LegionOfFansClickListener(callbackHolder.owner)));
                }
            }
            // Default quantity for gifts without custom quantities; replaced below when the gift
            // lists some.
            callbackHolder.owner.accountId = "1";
            LinearLayout amountSelectionLayout = null;
            View localView2 = callbackHolder.owner.rootView;
            if (localView2 != null) {
                amountSelectionLayout = (LinearLayout) localView2.findViewById(R.id.amountSelectionLayout);
            }
            LinearLayout it = amountSelectionLayout;
            if (amountSelectionLayout != null) {
                // Example: a customizeQuantity of ["10", "99"] shows the layout and makes "10" the
                // quantity; a null or empty list keeps the layout hidden and leaves "1".
                if (!(callbackHolder.owner.selectedGift == null || callbackHolder.owner.selectedGift.getCustomizeQuantity() == null || callbackHolder.owner.selectedGift.getCustomizeQuantity().isEmpty())) hideAmountSelection = false;
                if (!hideAmountSelection) {
                    // Preselect the first of the gift's custom quantities
                    String quantity = null;
                    if (callbackHolder.owner.selectedGift != null) {
                        ArrayList<String> customizeQuantity = callbackHolder.owner.selectedGift.getCustomizeQuantity();
                        if (customizeQuantity != null) {
                            quantity = customizeQuantity.get(0);
                        }
                    }
                    callbackHolder.owner.accountId = quantity;
                    View localView6 = callbackHolder.owner.rootView;
                    if (localView6 != null) {
                        TextView textView = (TextView) localView6.findViewById(R.id.quantity);
                        if (textView != null) {
                            textView.setText(callbackHolder.owner.accountId);
                        }
                    }
                }
                // 8 is View.GONE.
                amountSelectionLayout.setVisibility(hideAmountSelection ? 8 : View.VISIBLE);
            }
            // it is the same layout, so the quantity popup is attached even when the layout was
            // just hidden.
            if (it != null) {
                AppUtils.setOnThrottledClickListener((View) amountSelectionLayout, new GiftQtyPopup(callbackHolder.owner, amountSelectionLayout));
            }
        }
        // Runs whether or not a callback was given, so the list redraws with the new selection.
        this.state.notifyDataSetChanged();
    }
}
