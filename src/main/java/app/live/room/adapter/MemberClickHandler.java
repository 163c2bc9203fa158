/*
 * Kotlin one-argument function used as a click handler. When invoked with the clicked view, it
 * passes the captured member's id to the StringCallback. It does nothing when the member or its id
 * is null.
 */
package app.live.room.adapter;

import android.view.View;

import com.dravavel.whalelivestream.network.websocket.receive.Member;

import app.ui.callback.StringCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MemberClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final Member cMember;

    public final StringCallback listener;

    public MemberClickHandler(Member member,StringCallback stringCallback) {
        super(1);
        this.cMember=member;
        this.listener=stringCallback;
    }

    @Override
    public Unit invoke(View view) {
        // A null view makes checkNotNullParameter throw. The view is not used otherwise.
        Intrinsics.checkNotNullParameter(view, "it");
        Member member = MemberClickHandler.this.cMember;

        if (member != null) {
            String id = member.getMemberId();

            if (id != null) {
                listener.onResult(id);
            }
        }
        // Returns Unit in every case, so a caller cannot tell whether the callback ran.
        return Unit.INSTANCE;
    }
}
