/*
 * Runs the send action for the gift selected in the gift panel. It stamps a quantity on the
 * selection and rejects the click when the wallet balance is below the price. It then takes one of
 * three paths: combo gifts close the panel and go to the GiftSender combo flow; gifts without an
 * animation URL are batched into a pending gift, charged locally and handed to the listener at
 * once; gifts with an animation go straight to the panel's sendGift. The batch path shares
 * pendingGift and the global GiftsCover balance with the panel.
 */
package app.gift.sheet;

import android.view.View;
import android.widget.TextView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.Gift;
import com.dravavel.whalelivestream.network.response.GiftsCover;
import com.whalemediamy.whalelive.R;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 礼物Click Listener
 *
 * @property panel 礼物框
 */
public final class GiftClickListener implements View.OnClickListener {

    public final GiftFragment panel;

    @Override
    public final void onClick(View clicked) {
        Gift gift = this.panel.selectedGift;
        if (gift == null) return;

        // Quantity comes from parsing panel.accountId. A null id leaves the quantity null, and a
        // non-numeric id throws NumberFormatException out of the click.
        this.panel.selectedGift.setQuantity(panel.accountId != null
                ? Integer.parseInt(panel.accountId) : null);

        double userWalletBalance = this.panel.getWalletBalance();

        Gift current = this.panel.selectedGift;
        Double giftPrice = current != null ? current.getPrice() : null;

        // A missing price counts as 0.0, so such a gift passes the balance check whenever the
        // balance isn't negative.
        double price = giftPrice != null ? giftPrice : 0.0D;

        if (userWalletBalance < price) {
            this.panel.showStringRes(R.string.insufficient_balance);
            return;
        }

        // Combo gifts skip batching and local deduction. The panel closes first, and
        // GiftSender.sendGift then starts the combo timer and buttons.
        if (Intrinsics.areEqual(this.panel.selectedGift != null ? this.panel.selectedGift.getCombo() : null, true)) {
            this.panel.dismissAllowingStateLoss();
            ((GiftSender) this.panel.listener).sendGift(this.panel.selectedGift);
            return;
        }

        gift = panel.selectedGift;

        String animationUrl = gift != null ? gift.getAnimationUrl() : null;

        boolean withoutAnimation = animationUrl == null || kotlin.text.StringsKt.isBlank(animationUrl);
        String itemId;
        Double itemPrice;
        if (withoutAnimation) {
            // The first batched click seeds pendingGift with only the selection's id and price.
            // Its quantity stays null, which the merge below treats as 0.
            if (this.panel.pendingGift == null) {
                gift = this.panel.selectedGift;
                itemId = gift != null ? gift.getItemId() : null;

                gift = this.panel.selectedGift;
                itemPrice = gift != null ? gift.getPrice() : null;

                this.panel.pendingGift = new Gift(null, null, null, null, null, null, null, null, null,
                        itemId, null, null, null, null, itemPrice, null, null, null, null, null);

            }
            GiftFragment panel = this.panel;
            gift = panel.pendingGift;

            // Switching to a different gift flushes the old batch through panel.sendGift and
            // starts a new batch carrying the selection's id, price and quantity.
            if (!Intrinsics.areEqual(gift != null ? gift.getItemId() : null, this.panel.selectedGift != null ? this.panel.selectedGift.getItemId() : null)) {
                this.panel.sendGift(this.panel.pendingGift);
                gift = this.panel.selectedGift;
                itemId = gift != null ? gift.getItemId() : null;

                gift = this.panel.selectedGift;
                Integer quantity = gift != null ? gift.getQuantity() : null;

                gift = this.panel.selectedGift;
                itemPrice = gift != null ? gift.getPrice() : null;

                this.panel.pendingGift = new Gift(null, null, null, null, null, null, null, null, null,
                        itemId, null, null, null, null, itemPrice, quantity, null, null, null, null);
            } else {
                Gift pending = this.panel.pendingGift;
                Integer pendingQuantity = pending != null ? pending.getQuantity() : null;
                int pendingCount = pendingQuantity != null ? pendingQuantity : 0;

                int selectedCount = 0;
                gift = this.panel.selectedGift;
                if (gift != null) {
                    Integer selectedQuantity = gift.getQuantity();
                    if (selectedQuantity != null) {
                        selectedCount = selectedQuantity;
                    }
                }

                // The same gift again adds the quantities, e.g. pending 3 plus selected 2 gives 5.
                // On the very first click pending is 0, so the batch starts at the selection's
                // quantity.
                int total = pendingCount + selectedCount;

                gift = this.panel.pendingGift;
                if (gift != null) {
                    gift.setQuantity(total);
                }
            }

            // The spam timer receives the merged pending gift after every batched click.
            panel.startSpamTimer(panel.pendingGift);

            // The charge is applied locally right away: the global balance drops by the selected
            // price, e.g. 100.0 minus 12.5 leaves 87.5. A missing balance or price counts as 0,
            // and nothing is written when no GiftsCover is loaded.
            GiftsCover giftsCover = MyApplication.getInstance().giftsCover;
            Double walletBalance = giftsCover != null ? giftsCover.getWalletBalance() : null;
            double availableBalance = walletBalance != null ? walletBalance : 0.0D;

            gift = panel.selectedGift;
            Double selectedPrice = gift != null ? gift.getPrice() : null;
            double cost = selectedPrice != null ? selectedPrice : 0.0D;

            GiftsCover currentCover = MyApplication.getInstance().giftsCover;
            if (currentCover != null)
                currentCover.setWalletBalance(availableBalance - cost);

            ((GiftSender) this.panel.listener).sendGift(this.panel.selectedGift);

            View view = this.panel.rootView;
            if (view != null) {
                TextView textView = view.findViewById(com.whalemediamy.whalelive.livestream.R.id.whalecoinBalance);
                if (textView != null) {
                    Double coverBalance = this.panel.getWalletBalance();
                    double balance = coverBalance != null ? coverBalance : 0.0;
                    // The balance is rounded half up to two places (mode 4), then formatted with
                    // grouping and at most two decimals. For example, 1234.567 shows as 1,234.57,
                    // 87.50 shows as 87.5, and a null balance shows as 0.
                    DecimalFormat df = new DecimalFormat("#,###.##");
                    double decimal = (new BigDecimal(balance)).setScale(2, 4).doubleValue();
                    String formatted = df.format(decimal);
                    Intrinsics.checkNotNullExpressionValue(formatted, "DecimalFormat(\"#,###.##\").format(decimal)");
                    textView.setText((CharSequence) formatted);
                }
            }
        } else {
            // Gifts with an animation URL go only to panel.sendGift, with no batching and no local
            // deduction here.
            Gift selected = this.panel.selectedGift;
            if (selected != null) {
                this.panel.sendGift(selected);
            }
        }

    }

    public GiftClickListener(GiftFragment panel) {
        this.panel = panel;
    }

}
