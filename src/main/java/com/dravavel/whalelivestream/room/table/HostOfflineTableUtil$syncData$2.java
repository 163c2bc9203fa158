package com.dravavel.whalelivestream.room.table;

import com.dravavel.whalelivestream.model.ErrorInfo;
import com.dravavel.whalelivestream.room.AppDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for deleteChannel. It holds the exact record that failed to send.
 */
public final class HostOfflineTableUtil$syncData$2 extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    public final HostOfflineTable $data;

    public HostOfflineTableUtil$syncData$2(HostOfflineTable hostOfflineTable) {
        super(1);
        this.$data = hostOfflineTable;
    }

    @Override
    public Unit invoke(ErrorInfo errorInfo) {
        onError(errorInfo);
        return Unit.INSTANCE;
    }

    // Stores the record again with a fresh timestamp and ends this sync; the next one retries it.
    public final void onError(ErrorInfo it) {
        // A fresh timestamp makes this the newest record for its login, so the next syncData call
        // picks it first.
        this.$data.setLatestTimeStamp(System.currentTimeMillis());
        AppDatabase.Companion.getDatabase().hostOfflineDao().insertOrUpdate(this.$data);
        HostOfflineTableUtil.INSTANCE.setDataSyncing(false);
    }
}
