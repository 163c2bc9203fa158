/*
 * Opens LiveRecordDetailActivity for a tapped live record. onItemSelected casts the selected
 * object to LiveRecordData and passes it under the INTENT_OBJECT key. A null item still opens the
 * detail screen, with a null extra, and an object of another type fails the cast.
 */
package app.signing.guild;

import android.content.Intent;

import com.dravavel.whalelivestream.module.vjcenter.activity.LiveRecordDetailActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.LiveRecordsActivity;
import com.dravavel.whalelivestream.network.response.LiveRecordData;
import app.ui.callback.ItemSelectionCallback;

public final class LiveRecordItemClickListener implements ItemSelectionCallback {
    public final LiveRecordsActivity activity;

    public LiveRecordItemClickListener(LiveRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object obj, int position) {
        LiveRecordData data = (LiveRecordData) obj;
        Intent secondIntent = new Intent(activity, LiveRecordDetailActivity.class);
        secondIntent.putExtra("INTENT_OBJECT", data);
        activity.startActivity(secondIntent);
    }
}
