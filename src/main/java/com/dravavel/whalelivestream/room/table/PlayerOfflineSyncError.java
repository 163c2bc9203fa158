package com.dravavel.whalelivestream.room.table;

import com.dravavel.whalelivestream.model.ErrorInfo;
import com.dravavel.whalelivestream.room.AppDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback that keeps the failed row for the next sync.
 */
public final class PlayerOfflineSyncError extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final PlayerOfflineTable data;

    public PlayerOfflineSyncError(PlayerOfflineTable playerOfflineTable) {
        super(1);
        this.data = playerOfflineTable;
    }

    @Override
    public final Unit invoke(ErrorInfo errorInfo) {
        // Keep the record with a fresh timestamp for the next sync, and end this one
        this.data.setLatestTimeStamp(System.currentTimeMillis());
        AppDatabase.Companion.getDatabase().playerOfflineDao().insertOrUpdate(this.data);
        PlayerOfflineTableUtil.INSTANCE.setDataSyncing(false);
        return Unit.INSTANCE;
    }
}
