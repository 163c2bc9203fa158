/*
 * Observer that ends the create-feedback flow: on any value it posts an UPDATED_FEEDBACK event and
 * then finishes the activity that is reached through its SubmitFeedbackClickListener.
 */
package feedback.create;

import com.dravavel.whalelivestream.enumtype.EventBusAction;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

import androidx.lifecycle.Observer;

public final class TransporterObserver<T> implements Observer {
    public final SubmitFeedbackClickListener host;

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // The value passed in is ignored, so any emission counts as completion.
        AppUtils.postEvent(new EventMessage(EventBusAction.UPDATED_FEEDBACK));
        this.host.host.this$0.finish();
    }

    public TransporterObserver(SubmitFeedbackClickListener submitFeedbackClickListener) {
        this.host = submitFeedbackClickListener;
    }
}
