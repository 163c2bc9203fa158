package feedback.create;

import com.dravavel.whalelivestream.module.feedback.activity.CreateNewFeedbackActivity;

/**
 * The feedback form whose fields and attachments the submit button sends.
 */
public final class CreateNewFeedbackActivityRef {
    public final CreateNewFeedbackActivity this$0;

    public CreateNewFeedbackActivityRef(CreateNewFeedbackActivity createNewFeedbackActivity) {
        this.this$0 = createNewFeedbackActivity;
    }
}
