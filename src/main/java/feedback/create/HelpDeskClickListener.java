/*
 * Opens the ticket detail screen when a help-desk row is selected. The ticket id travels in the
 * "INTENT_ID" extra.
 */
package feedback.create;

import android.content.Intent;

import com.dravavel.whalelivestream.module.feedback.activity.FeedbackDetailActivity;
import com.dravavel.whalelivestream.module.feedback.activity.FeedbackListActivity;
import com.dravavel.whalelivestream.network.response.HelpDesk;

import app.ui.callback.ItemSelectionCallback;

public final class HelpDeskClickListener implements ItemSelectionCallback {
    public final FeedbackListActivity activity;

    @Override // app.ui.callback.ItemSelectionCallback
    public void onItemSelected(Object obj, int i) {
        HelpDesk helpDesk = (HelpDesk) obj;
        Intent intent = new Intent(this.activity, FeedbackDetailActivity.class);
        // A null HelpDesk still starts the detail screen, but with a null id extra.
        intent.putExtra("INTENT_ID", helpDesk != null ? helpDesk.getTicketId() : null);
        this.activity.startActivity(intent);
    }

    public HelpDeskClickListener(FeedbackListActivity feedbackListActivity) {
        this.activity = feedbackListActivity;
    }
}
