package app.gift.sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.whalemediamy.whalelive.R;
import p2.r.b.Function1;
import p2.r.c.Intrinsics;
import p2.r.c.Lambda;

/**
 * 执行完成Link按钮的Handler
 *
 * @property fragment live直播对象
 */
public final class EndLinkDialogHandler extends Lambda implements Function1 {

    public final LivePlayerFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.e((View) obj, "it");
        // The voice-link text is the default. The video-link text is used only when
        // videoLinkLayout exists and is visible.
        int resId = R.string.dialog_confirm_end_voice_link;
        View linkLayout = this.fragment.findCachedView(com.whalemediamy.whalelive.livestream.R.id.videoLinkLayout);
        if (linkLayout != null && linkLayout.getVisibility() == View.VISIBLE) {
            resId = R.string.dialog_confirm_end_video_link;
        }

        Context context = this.fragment.x0();
        Intrinsics.d(context, "requireContext()");
        ConfirmClickListener listener = new ConfirmClickListener(fragment);
        Context context2 = context;
        Intrinsics.e(context2, "context");
        Dialog dialog;
        try {
            i2.b.c.l.a builder = new i2.b.c.l.a(context2);
            i2.b.c.i paramsBuild = builder.a;
            paramsBuild.f = paramsBuild.a.getText(resId);
            // OK runs ConfirmClickListener, which holds the fragment.
            builder.d(R.string.ok, listener);
            i2.b.c.i params = builder.a;
            params.i = params.a.getText(R.string.cancel);
            i2.b.c.i params2 = builder.a;
            params2.j = null;
            params2.k = false;
            dialog = builder.a();
            Intrinsics.d(dialog, "builder.create()");
            dialog.show();
        } catch (Exception e) {
            Throwable it = e;
            it.fillInStackTrace();
        }
        return p2.l.a;
    }

    public EndLinkDialogHandler(LivePlayerFragment livePlayerFragment) {
        super(1);
        this.fragment = livePlayerFragment;
    }
}
