/*
 * Dialog that shows a reject reason and a spinner of reject options, then reports the chosen
 * option through the static resultCallback. onCreate reads the reason text and a copy of the
 * option list from the arguments. onCreateView appends a "none" option, binds the spinner and both
 * buttons, and strips the dialog window's background and title. OptionSelectedListener records the
 * picked option, and the confirm button passes it on before dismissing.
 */
package app.livestream.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.dravavel.whalelivestream.network.response.VjConnectRejectOption;
import com.dravavel.whalelivestream.widget.CustomSpinner;
import com.whalemediamy.whalelive.livestream.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.live.ui.LiveStreamFragment;
import app.ui.callback.AppUtils;
import app.ui.callback.ItemSelectionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VjConnectRejectDialog extends LiveStreamFragment {

    /**
     * Replaced in onCreate whenever arguments exist: by a copy of the INTENT_OBJECT list, or by
     * null when that entry is missing or not an ArrayList.
     */
    public ArrayList<VjConnectRejectOption> options = new ArrayList();

    public String reason;

    /**
     * Null until the spinner reports a selection; confirm passes whatever it holds at that moment.
     */
    public VjConnectRejectOption selectedOption;

    /**
     * Maps view id to view for findCachedView; cleared when the view is destroyed.
     */
    public HashMap viewCache25;

    @Override
    public View findCachedView(int i) {

        HashMap hashMap = this.viewCache25;

        if (hashMap == null) {
        
            hashMap = new HashMap<>();

            this.viewCache25 = hashMap;
        }

        View view = (View) hashMap.get(i);

        if (view == null) {

            View view2 = this.getView();

            if (view2 == null) {

                return null;
            }

            view = view2.findViewById(i);

            this.viewCache25.put(i, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        Bundle bundle2 = this.getArguments();

        if (bundle2 != null) {

            this.reason = bundle2 != null ? bundle2.getString("INTENT_CONTENT") : null;

            bundle2 = this.getArguments();

            Serializable serializable = bundle2 != null ? bundle2.getSerializable("INTENT_OBJECT") : null;

            if (!(serializable instanceof ArrayList)) {

                serializable = null;
            }

            // Copying keeps the "none" option appended in onCreateView out of the caller's
            // argument list.
            this.options = serializable != null ? new ArrayList<>((ArrayList<VjConnectRejectOption>) serializable) : null;
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        HashMap hashMap = this.viewCache25;

        if (hashMap != null) {

            hashMap.clear();
        }
    }

    @Override
    public void clearViewCache() {

        HashMap hashMap = this.viewCache25;

        if (hashMap != null) {

            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        View mView = View.inflate(context, R.layout.dialog_fragment_vj_connect_reject, null);

        TextView rejectDesc = (TextView)mView.findViewById(R.id.rejectDesc);
        rejectDesc.setText(reason);

        // Appended after the received options, so its spinner index is the list size minus one;
        // when options is null, nothing is appended.
        ArrayList<VjConnectRejectOption> list = options;
        if (list!=null)
        {
            String tip = getString(com.whalemediamy.whalelive.R.string.none);
            list.add(new VjConnectRejectOption(null, "0", tip));
        }

        // Its own id: the Spinner inside CustomSpinner is R.id.spinner, which would find the CustomSpinner itself first.
        CustomSpinner spinner = (CustomSpinner) mView.findViewById(R.id.rejectSpinner);

        // Each selection index reaches OptionSelectedListener, which looks the option up in this
        // same list.
        spinner.setItems(options, new OptionSelectedListener());
        
        TextView cancelBtn = (TextView)mView.findViewById(R.id.cancelBtn);
        AppUtils.setOnThrottledClickListener(
                cancelBtn, new CancelClickListener());


        TextView confirmBtn = (TextView)mView.findViewById(R.id.confirmBtn);
        AppUtils.setOnThrottledClickListener(
                confirmBtn, new ConfirmClickListener());

        // ColorDrawable(0) makes the window background fully transparent, and feature 1 is
        // Window.FEATURE_NO_TITLE; requestFeature is only allowed before the window's content is
        // set.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            if ((dialog != null ? dialog.getWindow() : null) != null) {
                Dialog dialog2 = this.getDialog();
                if (dialog2 != null) {
                    Window window = dialog2.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                }
                Dialog dialog3 = this.getDialog();
                if (dialog3 != null) {
                    Window window2 = dialog3.getWindow();
                    if (window2 != null) {
                        window2.requestFeature(1);
                    }
                }
            }
        }

        return mView;
    }


    @Override
    public void onResume() {

        super.onResume();

        // Runs on each resume, so the 90 percent width is applied again whenever the dialog
        // returns to the foreground.
        AppUtils.setWidthPercent(this,90);
    }

    /**
     * Static, so one callback is shared by every instance and stays set until replaced.
     */
    public static ItemSelectionCallback<VjConnectRejectOption> resultCallback;

    private final class ConfirmClickListener extends Lambda<Unit> implements Function1<View, Unit> {

        ConfirmClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {

            ItemSelectionCallback<VjConnectRejectOption> itemSelectionCallback = VjConnectRejectDialog.resultCallback;

            if (itemSelectionCallback != null) {
                // The index passed is always 0, not the spinner position; selectedOption may be
                // null when nothing was selected.
                itemSelectionCallback.onItemSelected(selectedOption, 0);
            }

            dismiss();

            return Unit.INSTANCE;
        }
    }

    private final class CancelClickListener extends Lambda<Unit> implements Function1<View, Unit> {

        CancelClickListener() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {

            // Dismisses without calling resultCallback.
            dismiss();

            return Unit.INSTANCE;
        }
    }

    private final class OptionSelectedListener extends Lambda<Unit> implements Function1<Integer, Unit> {

        OptionSelectedListener() {
            super(1);
        }

        @Override
        public Unit invoke(Integer obj) {

            int intValue = ((Number) obj).intValue();

            ArrayList<VjConnectRejectOption> list = options;

            // Choosing the appended "none" entry stores that option object, not null.
            selectedOption = list != null ? (VjConnectRejectOption) list.get(intValue) : null;

            return Unit.INSTANCE;
        }
    }
}
