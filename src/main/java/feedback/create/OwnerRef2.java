package feedback.create;

import com.dravavel.whalelivestream.module.feedback.activity.CreateNewFeedbackActivity;

/**
 * The feedback form whose fields and attachments the submit button sends.
 */
public final class OwnerRef2 {
    public final CreateNewFeedbackActivity this$0;

    public OwnerRef2(CreateNewFeedbackActivity createNewFeedbackActivity) {
        this.this$0 = createNewFeedbackActivity;
    }
}
