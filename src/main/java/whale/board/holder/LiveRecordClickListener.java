package whale.board.holder;

import android.view.View;

import com.dravavel.whalelivestream.network.response.LiveRecordData;

import app.ui.callback.ItemSelectionCallback;

import p2.r.b.l;
import p2.r.c.i;
import p2.r.c.j;

/**
 * Click handler that passes the record and the position it was bound with to the callback.
 */
public final class LiveRecordClickListener extends j implements l<View, p2.l> {
    public final ItemSelectionCallback clickListener;
    public final LiveRecordData liveRecord;
    public final int position;

    @Override
    public p2.l invoke(View it) {
        i.e(it, "it");

        ItemSelectionCallback callback = this.clickListener;
        // Without a callback, the click does nothing.
        if (callback != null) {
            callback.onItemSelected(liveRecord, position);
        }
        return p2.l.a;
    }

    public LiveRecordClickListener(ItemSelectionCallback clickListener, LiveRecordData liveRecord, int position) {
        super(1);
        this.clickListener = clickListener;
        this.liveRecord = liveRecord;
        this.position = position;
    }
}
