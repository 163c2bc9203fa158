package app.chat.ui;

import app.follows.adapter.MessageAdapter;
import app.ui.callback.RetryCallback;

/**
 * A class which will be called on retry from the error state
 *
 */
public final class ErrorRetryCallback implements RetryCallback {

    public final ChatsFragment.ConnectionStatusHandler listener;

    @Override
    public void onRetry() {
        // Reaches the fragment through the status handler; refresh is skipped when no adapter has
        // been created yet.
        MessageAdapter adapter = this.listener.fragment.adapter;
        if (adapter != null) {
            adapter.refresh();
        }
    }

    public ErrorRetryCallback(ChatsFragment.ConnectionStatusHandler listener) {
        this.listener = listener;
    }
}
