/*
 * Click action for a top fans list item that opens the top fans screen for the fan id it was built
 * with. The destroy event is posted before the new screen starts, and both the intent and the
 * start use the context of the holder's item view.
 */
package app.gift.holder;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.home.activity.TopFansActivity;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TopFansClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final TopFansContainerHolder holder;
    public final String fanId;

    public TopFansClickAction(TopFansContainerHolder holder, String fanId) {
        // Arity 1: the action receives the clicked view, which invoke does not use.
        super(1);
        this.holder = holder;
        this.fanId = fanId;
    }

    @Override
    public Unit invoke(View view) {
        Intent intent = new Intent(holder.containerView.getContext(), TopFansActivity.class);
        // The fan id travels as the INTENT_ID extra and may be null.
        intent.putExtra("INTENT_ID", fanId);
        AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_TOP_FANS));
        holder.containerView.getContext().startActivity(intent);
        return Unit.INSTANCE;
    }

}
