/*
 * Bottom tools sheet with two buttons, each wired through a throttled click listener: the beautify
 * button runs BackClickListener and the flip button runs FlipCameraClickListener, and both
 * handlers close the sheet. Views are found through findCachedView, which keeps an id-to-view map.
 * onDestroyView and clearViewCache empty that map so a recreated view is not served old children.
 * The dialog window is left undimmed.
 */
package app.livestream.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import app.live.ui.LoadingFragment;
import app.ui.callback.AppUtils;
import app.ui.callback.MarkerCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.whalemediamy.whalelive.livestream.R;

import java.util.HashMap;

public final class BeautifyToolsSheet extends LoadingFragment {

    /**
     * Handed to BackClickListener, which casts it to LiveStreamActivity.BeautifyListener to reach
     * the activity.
     */
    public final MarkerCallback listener;

    public BeautifyToolsSheet(MarkerCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache21 != null) {
            this.viewCache21.clear();
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Không làm mờ màn hình nếu hiện hộp thoại, ngoại trừ chính bản thân nó
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.0F);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tools_bottom, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getView() is already set when onViewCreated runs, so these lookups find the inflated
        // buttons.
        LinearLayout button = (LinearLayout) this.findCachedView(R.id.beautifyBtn);
        AppUtils.setOnThrottledClickListener(button, (Function1<? super View, Unit>) (new BackClickListener(this)));

        LinearLayout flipBtn = (LinearLayout) this.findCachedView(R.id.flipBtn);
        AppUtils.setOnThrottledClickListener(flipBtn, (Function1<? super View, Unit>) (new FlipCameraClickListener(this)));
    }

    @Override
    public void clearViewCache(){
        if(viewCache21 != null){
            viewCache21.clear();
        }
    }

    @Override
    public View findCachedView(int resId) {
        // The map is created lazily. On a miss the view is looked up under getView() and stored.
        // When there is no view yet, null is returned and nothing is cached. A stored null reads
        // as a miss, so that id is looked up again on the next call.
        if (this.viewCache21 == null) {
            this.viewCache21 = new HashMap();
        }

        View view = (View)this.viewCache21.get(resId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(resId);
            this.viewCache21.put(resId, view);
        }

        return view;
    }

    public HashMap viewCache21;

}
