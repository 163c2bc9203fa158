package app.chat.ui;

import app.follows.adapter.MessageAdapter;
import app.ui.callback.RetryCallback;

/**
 * A class which will be called on No data gets retry action
 *
 */
public final class EmptyStateRetryCallback implements RetryCallback {

    public final ChatsFragment fragment;

    @Override
    public void onRetry() {
        MessageAdapter adapter = this.fragment.adapter;
        // The adapter is null until the fragment's view setup has run, so retry does nothing then.
        if (adapter != null) {
            adapter.refresh();
        }
    }

    public EmptyStateRetryCallback(ChatsFragment fragment) {
        this.fragment = fragment;
    }
}
