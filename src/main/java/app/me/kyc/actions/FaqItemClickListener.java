/*
 * Opens the document for a tapped FAQ entry in PDFViewerActivity.
 */
package app.me.kyc.actions;

import android.content.Intent;

import app.ui.callback.ItemSelectionCallback;

import com.dravavel.whalelivestream.base.PDFViewerActivity;
import com.dravavel.whalelivestream.module.me.activity.FaqActivity;
import com.dravavel.whalelivestream.network.response.FaqObject;

public final class FaqItemClickListener implements ItemSelectionCallback {
    public final FaqActivity activity;

    public FaqItemClickListener(FaqActivity faqActivity) {
        this.activity = faqActivity;
    }

    /**
     * A null item does nothing. Otherwise the entry's category becomes the viewer title under
     * INTENT_TITLE, its file URL goes under INTENT_PDF, and INTENT_WITHOUT_SHARE_FUNCTION is set
     * to false.
     */
    @Override // app.ui.callback.ItemSelectionCallback
    public void onItemSelected(Object obj, int i) {
        FaqObject faqObject = (FaqObject) obj;
        if (faqObject != null) {
            Intent intent = new Intent(this.activity, PDFViewerActivity.class);
            intent.putExtra("INTENT_TITLE", faqObject.getCategory());
            intent.putExtra("INTENT_PDF", faqObject.getFreqAskQuesFileUrl());
            intent.putExtra("INTENT_WITHOUT_SHARE_FUNCTION", false);
            this.activity.startActivity(intent);
        }
    }
}
