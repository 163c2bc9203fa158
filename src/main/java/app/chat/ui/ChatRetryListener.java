/*
 * Dialog button handler that calls the fragment's delete with position -1 and a null id, so the
 * list reloads once the request answers.
 */
package app.chat.ui;

import android.content.DialogInterface;

public final class ChatRetryListener implements DialogInterface.OnClickListener {

    public final ChatsFragment fragment;

    public ChatRetryListener(ChatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.deleteMessageAt(-1, null);
    }
}
