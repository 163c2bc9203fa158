/*
 * Merges one incoming gift into the activity's received-gift list, then posts a broadcast of the
 * list. Entries are matched by item id. A match gets its display fields replaced and its quantity
 * added to, while an unmatched gift is appended. Each step reads the list from the live-info model
 * again and does nothing when the model or the list is null. A GiftBroadcaster is posted at the
 * end on every path.
 */
package app.livestream.agora.event;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.model.livestream.VJLiveInfoModel;
import com.dravavel.whalelivestream.network.response.Gift;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GiftMerger implements Runnable {
    public final Gift gift;
    public final LiveStreamActivity.GiftReceivedCallback owner;

    public GiftMerger(LiveStreamActivity.GiftReceivedCallback callback, Gift gift) {
        this.owner = callback;
        this.gift = gift;
    }

    @Override
    public final void run() {
        Gift gift3;
        Iterable it;
        VJLiveInfoModel vJLiveInfoModel = owner.activity.liveInfoModel;
        Gift gift2 = null;
        // Linear search for the first entry whose item id equals the incoming one.
        // Intrinsics.areEqual also treats two null ids as equal.
        if (vJLiveInfoModel != null && (it = vJLiveInfoModel.getReceivedGift()) != null) {
            gift3 = null;
            for (Object obj : it) {
                Gift gift4 = (Gift) obj;
                if (Intrinsics.areEqual(gift4.getItemId(), gift.getItemId())) {
                    gift3 = gift4;
                    break;
                }
            }
            gift2 = gift3;
        }
        if (gift2 != null) {
            LiveStreamActivity liveStreamActivity = owner.activity;
            int index = -1;
            VJLiveInfoModel vJLiveInfoModel2 = liveStreamActivity.liveInfoModel;
            ArrayList<Gift> receivedGift;
            if (vJLiveInfoModel2 != null && (receivedGift = vJLiveInfoModel2.getReceivedGift()) != null) {
                // The position is kept because every update below fetches the entry again with
                // get(index).
                index = receivedGift.indexOf(gift2);
            }
            if (index != -1) {
                // Gift already received: update the existing entry and add up the quantities
                Integer quantity = gift2.getQuantity();
                // A null quantity counts as zero. For example, an existing 3 plus an incoming 2
                // gives 5, and an existing null plus an incoming 4 gives 4.
                int qty = quantity != null ? quantity : 0;
                Integer newQuantity = gift.getQuantity();
                int qty2 = newQuantity != null ? newQuantity : 0;

                VJLiveInfoModel vJLiveInfoModel3 = owner.activity.liveInfoModel;
                if (vJLiveInfoModel3 != null) {
                    ArrayList<Gift> giftArrayList3 = vJLiveInfoModel3.getReceivedGift();
                    if (giftArrayList3 != null) {
                        Gift existing = giftArrayList3.get(index);
                        if (existing != null) {
                            // The image URL, file name and name are all taken from the incoming
                            // gift, whatever values it carries.
                            existing.setImageUrl(gift.getImageUrl());
                        }
                    }
                }
                VJLiveInfoModel vJLiveInfoModel4 = owner.activity.liveInfoModel;
                if (vJLiveInfoModel4 != null) {
                    ArrayList<Gift> giftArrayList4 = vJLiveInfoModel4.getReceivedGift();
                    if (giftArrayList4 != null) {
                        Gift existing = giftArrayList4.get(index);
                        if (existing != null) {
                            existing.setFileName(gift.getFileName());
                        }
                    }
                }
                VJLiveInfoModel vJLiveInfoModel5 = owner.activity.liveInfoModel;
                if (vJLiveInfoModel5 != null) {
                    ArrayList<Gift> giftArrayList5 = vJLiveInfoModel5.getReceivedGift();
                    if (giftArrayList5 != null) {
                        Gift existing = giftArrayList5.get(index);
                        if (existing != null) {
                            existing.setName(gift.getName());
                        }
                    }
                }
                VJLiveInfoModel vJLiveInfoModel6 = owner.activity.liveInfoModel;
                if (vJLiveInfoModel6 != null) {
                    ArrayList<Gift> giftArrayList6 = vJLiveInfoModel6.getReceivedGift();
                    if (giftArrayList6 != null) {
                        Gift existing = giftArrayList6.get(index);
                        if (existing != null) {
                            existing.setQuantity(qty + qty2);
                        }
                    }
                }
            } else {
                // Gift not in the list yet: add it
                VJLiveInfoModel vJLiveInfoModel3 = owner.activity.liveInfoModel;
                if (vJLiveInfoModel3 != null) {
                    ArrayList<Gift> giftArrayList3 = vJLiveInfoModel3.getReceivedGift();
                    if (giftArrayList3 != null) {
                        // The incoming Gift object itself goes into the list, so later merges with
                        // the same item id change this instance.
                        giftArrayList3.add(gift);
                    }
                }
            }
        } else {
            // No entry with this item id, or no list to search. The gift is appended only if a
            // list exists.
            VJLiveInfoModel vJLiveInfoModel3 = owner.activity.liveInfoModel;
            if (vJLiveInfoModel3 != null) {
                ArrayList<Gift> giftArrayList3 = vJLiveInfoModel3.getReceivedGift();
                if (giftArrayList3 != null) {
                    giftArrayList3.add(gift);
                }
            }
        }
        // Posted whether or not anything changed, so listeners are notified even when the model or
        // the list was null.
        owner.activity.runOnUiThread(new GiftBroadcaster(this));
    }
}
