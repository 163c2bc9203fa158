/*
 * Callback that receives a chosen member's id, as MemberListAdapter in RoomInfoUpdater passes it,
 * and opens the fragment's profile sheet for that member.
 */
package app.chat.message;

import app.ui.callback.StringCallback;
import kotlin.jvm.internal.Intrinsics;

public final class MemberSelectListener implements StringCallback {
    public final MessageFragment fragment;

    public MemberSelectListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    @Override
    public void onResult(String memberId) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        this.fragment.showProfileSheet(memberId);
    }
}
