/*
 * Success callback for HostOfflineTableUtil.syncData. It holds the record that was sent. When
 * invoked with the server's Transporter reply, it deletes local rows by that record's channel id
 * and does not read the reply itself.
 */
package com.dravavel.whalelivestream.room.table;

import com.dravavel.whalelivestream.network.response.Transporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HostOfflineTableUtil$syncData$1 extends Lambda<Unit> implements Function1<Transporter, Unit> {
    public final HostOfflineTable $data;

    public HostOfflineTableUtil$syncData$1(HostOfflineTable hostOfflineTable) {
        super(1);
        this.$data = hostOfflineTable;
    }

    @Override
    public Unit invoke(Transporter transporter) {
        onSuccess(transporter);
        return Unit.INSTANCE;
    }

    // The synced record is no longer needed locally.
    public final void onSuccess(Transporter it) {
        this.$data.getChannelId();
        HostOfflineTableUtil.INSTANCE.delete(this.$data.getChannelId());
    }
}
