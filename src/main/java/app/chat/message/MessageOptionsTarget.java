package app.chat.message;

import com.dravavel.whalelivestream.model.message.CustomMessageModel;

import app.ui.callback.ReportMarker;

/**
 * What a message options sheet acts on: the chat fragment it was opened from and the message that
 * was pressed. The message may be null.
 */
public final class MessageOptionsTarget implements ReportMarker {
    public final MessageFragment outer;
    public final CustomMessageModel model;

    public MessageOptionsTarget(MessageFragment outer, CustomMessageModel model) {
        this.outer = outer;
        this.model = model;
    }
}
