/*
 * Shared error callback for the purchase upload started by InAppPurchaseTableUtil.syncData. A
 * single stateless INSTANCE serves every call, because the error is dropped and no row is
 * referenced.
 */
package com.dravavel.whalelivestream.room.table;

import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InAppPurchaseSyncError extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public static final InAppPurchaseSyncError INSTANCE = new InAppPurchaseSyncError();

    public InAppPurchaseSyncError() {
        super(1);
    }

    @Override
    public final Unit invoke(ErrorInfo errorInfo) {
        // Errors are ignored; the purchase stays stored locally
        return Unit.INSTANCE;
    }
}
