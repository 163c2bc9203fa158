/*
 * Handles a view click by asking the user to confirm that a link should end. The message is chosen
 * by whether the video link layout is showing, and the OK button of a dialog that can't be
 * cancelled runs ConfirmClickListener on the same fragment. It extends Kotlin's Lambda with arity
 * 1, so it can be passed wherever a one-argument Kotlin function is expected, and invoke returns
 * Unit on every path that completes.
 */
package app.gift.sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.whalemediamy.whalelive.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 执行完成Link按钮的Handler
 *
 * @property fragment live直播对象
 */
public final class EndLinkDialogHandler extends Lambda implements Function1 {

    public final LivePlayerFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        int resId = R.string.dialog_confirm_end_voice_link;
        View linkLayout = this.fragment.findCachedView(com.whalemediamy.whalelive.livestream.R.id.videoLinkLayout);
        // The voice message is the default. Only a present and VISIBLE video link layout switches
        // to the video message, so INVISIBLE or GONE both keep the voice text.
        if (linkLayout != null && linkLayout.getVisibility() == View.VISIBLE) {
            resId = R.string.dialog_confirm_end_video_link;
        }

        // requireContext runs outside the try block, so calling this while the fragment is
        // detached throws instead of being caught.
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ConfirmClickListener listener = new ConfirmClickListener(fragment);
        Context context2 = context;
        Intrinsics.checkNotNullParameter(context2, "context");
        Dialog dialog;
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context2);
            builder.setMessage(resId);
            builder.setPositiveButton(R.string.ok, listener);
            builder.setNegativeButton(R.string.cancel, null);
            // Back press and outside taps don't close the dialog. Only OK or Cancel closes it, and
            // Cancel has no listener, so it just dismisses.
            builder.setCancelable(false);
            dialog = builder.create();
            Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
            dialog.show();
        } catch (Exception e) {
            Throwable it = e;
            it.fillInStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }

    public EndLinkDialogHandler(LivePlayerFragment livePlayerFragment) {
        super(1);
        this.fragment = livePlayerFragment;
    }
}
