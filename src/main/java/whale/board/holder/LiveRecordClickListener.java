/*
 * Click action, written as a Kotlin one-argument function over a View, that reports one live
 * record and its list position to an item selection callback. The record and position are captured
 * when the listener is built. A later shift in the list therefore does not change what is
 * reported.
 */
package whale.board.holder;

import android.view.View;

import com.dravavel.whalelivestream.network.response.LiveRecordData;

import app.ui.callback.ItemSelectionCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LiveRecordClickListener extends Lambda<kotlin.Unit> implements Function1<View, kotlin.Unit> {
    public final ItemSelectionCallback clickListener;
    public final LiveRecordData liveRecord;
    public final int position;

    @Override
    public kotlin.Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");

        ItemSelectionCallback callback = this.clickListener;
        // A null callback makes the click do nothing, though it still returns Unit.
        if (callback != null) {
            callback.onItemSelected(liveRecord, position);
        }
        return kotlin.Unit.INSTANCE;
    }

    public LiveRecordClickListener(ItemSelectionCallback clickListener, LiveRecordData liveRecord, int position) {
        super(1);
        this.clickListener = clickListener;
        this.liveRecord = liveRecord;
        this.position = position;
    }
}
