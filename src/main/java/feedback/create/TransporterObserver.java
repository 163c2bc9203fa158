package feedback.create;

import com.dravavel.whalelivestream.enumtype.EventBusAction;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

import i2.o.t;

/**
 * Any emitted value counts as success. The value itself is ignored. UPDATED_FEEDBACK is posted
 * first, then the feedback activity finishes.
 */
public final class TransporterObserver<T> implements t {
    public final SubmitFeedbackClickListener host;

    @Override // i2.o.t
    public void a(Object obj) {
        AppUtils.postEvent(new EventMessage(EventBusAction.UPDATED_FEEDBACK));
        this.host.host.this$0.finish();
    }

    public TransporterObserver(SubmitFeedbackClickListener submitFeedbackClickListener) {
        this.host = submitFeedbackClickListener;
    }
}
