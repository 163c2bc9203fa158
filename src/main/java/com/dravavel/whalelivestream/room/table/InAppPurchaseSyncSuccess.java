/*
 * Success callback for the purchase upload started by InAppPurchaseTableUtil.syncData. Each
 * instance holds the row that was sent, so once the server answers it can delete that row by its
 * order id.
 */
package com.dravavel.whalelivestream.room.table;

import com.dravavel.whalelivestream.network.response.Transporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InAppPurchaseSyncSuccess extends Lambda<Unit> implements Function1<Transporter, Unit> {
    /**
     * This is the row passed to the request, and only its order id is read. A null or blank order
     * id makes the delete do nothing.
     */
    public final InAppPurchaseTable data;

    public InAppPurchaseSyncSuccess(InAppPurchaseTable inAppPurchaseTable) {
        super(1);
        this.data = inAppPurchaseTable;
    }

    @Override
    public final Unit invoke(Transporter transporter) {
        // The purchase reached the server, so the local copy is no longer needed
        InAppPurchaseTableUtil.INSTANCE.delete(this.data.getOrderId());
        return Unit.INSTANCE;
    }
}
