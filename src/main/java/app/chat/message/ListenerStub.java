package app.chat.message;

import app.ui.callback.FeedbackMarker;

/**
 * Listener a chat page hands to the profile sheets it opens. Through owner, the sheet's reply
 * action reaches the page's draft, room and message list.
 */
public final class ListenerStub implements FeedbackMarker {
    public final MessageFragment owner;

    public ListenerStub(MessageFragment owner) {
        this.owner = owner;
    }
}
