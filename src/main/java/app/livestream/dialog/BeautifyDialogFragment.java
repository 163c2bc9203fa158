/*
 * Hosts a caller-supplied BeautyControlView inside a dialog whose window is not dimmed. When the
 * view is created, the control is added to the layout's container and the done label gets a
 * throttled click handler that dismisses the dialog; on dismiss the container is emptied again.
 * Views are found through a cache keyed by id, and that cache is emptied when the fragment's view
 * is destroyed, so a recreated layout is searched afresh.
 */
package app.livestream.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.live.ui.LoadingFragment;
import app.ui.callback.AppUtils;

import com.faceunity.nama.ui.BeautyControlView;
import com.whalemediamy.whalelive.livestream.R;

import java.util.HashMap;

public final class BeautifyDialogFragment extends LoadingFragment {

    /**
     * The same instance is added to the container every time the view is created, so the fragment
     * never builds a control of its own.
     */
    public final BeautyControlView controlView;

    /**
     * Maps view id to the view found for it; created lazily by findCachedView and emptied, not
     * dropped, by clearViewCache.
     */
    public HashMap viewCache;

    /**
     * The Kotlin not-null check throws if no control view is given, so controlView is never null.
     */
    public BeautifyDialogFragment(BeautyControlView beautyControlView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beautyControlView, "controlView");
        this.controlView = beautyControlView;
    }

    /**
     * The cache is cleared after super so that ids are not resolved to views of the destroyed
     * layout when a new one is inflated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Lookups are cached by view id. Without this.getView() it returns null and caches nothing. A null
     * lookup is cached but looked up again on the next call.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * A dim amount of zero keeps the content behind the dialog at full brightness; the style int
     * is not used and nothing else of the dialog is changed.
     */
    @Override
    public void setupDialog(Dialog dialog, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.0f);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_beautify_bottom, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        ((FrameLayout) findCachedView(R.id.container)).addView(this.controlView);
        // The cast and the not-null check below fail if the inflated layout has no view with the
        // done id.
        TextView textView = (TextView) findCachedView(R.id.done);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "done");
        // DoneClickListener holds this fragment, so a click on the done label only dismisses this
        // dialog; repeated fast taps are filtered by the throttled helper.
        AppUtils.setOnThrottledClickListener(textView, new DoneClickListener(this));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Detach the shared control view so it can be attached again next time
        ((FrameLayout) findCachedView(R.id.container)).removeAllViews();
        super.onDismiss(dialogInterface);
    }
}
