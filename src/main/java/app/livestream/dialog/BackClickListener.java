/*
 * Click handler for the beautify button of BeautifyToolsSheet: it closes the sheet and asks the
 * live stream activity to show its beauty controls.
 */
package app.livestream.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;

public final class BackClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    @Override
    public Unit invoke(View it) {
        fragment.dismissAllowingStateLoss();
        ((LiveStreamActivity.BeautifyListener) fragment.listener).activity.showBeautify();
        return Unit.INSTANCE;
    }

    public BackClickListener(BeautifyToolsSheet fragment){
        super(1);
        this.fragment = fragment;
    }

    public final BeautifyToolsSheet fragment;
}
