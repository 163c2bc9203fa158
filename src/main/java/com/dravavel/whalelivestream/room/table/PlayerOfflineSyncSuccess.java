/*
 * Success callback for the watching-time upload started by PlayerOfflineTableUtil.syncData. It
 * keeps the row that was sent and, once the server answers, deletes that row by its ref number.
 */
package com.dravavel.whalelivestream.room.table;

import com.dravavel.whalelivestream.network.response.TrackWatchingTimeCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerOfflineSyncSuccess extends Lambda<Unit> implements Function1<TrackWatchingTimeCover, Unit> {
    /**
     * Only its refNo is read, and syncData has already rejected rows with a blank refNo before
     * creating this callback.
     */
    public final PlayerOfflineTable data;

    public PlayerOfflineSyncSuccess(PlayerOfflineTable playerOfflineTable) {
        super(1);
        this.data = playerOfflineTable;
    }

    @Override
    public final Unit invoke(TrackWatchingTimeCover trackWatchingTimeCover) {
        // The watching time reached the server, so the local record is removed
        PlayerOfflineTableUtil.INSTANCE.delete(this.data.getRefNo());
        return Unit.INSTANCE;
    }
}
