package app.ui.callback;

import com.dravavel.whalelivestream.model.CreateFeedbackModel;

/**
 * Callback receiving rating changes and a submitted feedback body with its rating.
 */
public interface FeedbackListener {
    void onRatingChanged(int rating);

    void onSubmit(CreateFeedbackModel body, int rating);
}
