package app.chat.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.ui.callback.AppUtils;
import app.ui.callback.ReportMarker;

/**
 * Options for one chat message: reply to its sender, or copy its text into the draft and edit it.
 * Both open the input screen; cancel only closes the sheet.
 */
public final class MessageOptionsSheet extends BottomSheetDialogFragment {
    public final ReportMarker listener;
    public HashMap<Integer, View> viewCache;

    public MessageOptionsSheet() {
        this(null);
    }

    public MessageOptionsSheet(ReportMarker listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_message_options, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet the system recreated has no message to act on, so it closes.
        if (this.listener == null) {
            dismiss();
        }
        AppUtils.setOnThrottledClickListener(view.findViewById(R.id.replyBtn), new ReplyClickListener(this));
        AppUtils.setOnThrottledClickListener(view.findViewById(R.id.editBtn), new ContentClickListener(this));
        AppUtils.setOnThrottledClickListener(view.findViewById(R.id.cancelBtn), new ViewClickFunction(this));
    }

    /**
     * Forgets the looked-up views and closes the sheet.
     */
    public final void clearCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
