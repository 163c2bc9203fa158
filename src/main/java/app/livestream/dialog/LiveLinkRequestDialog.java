/*
 * Lists live link connection requests in a vertical list inside an undimmed dialog and passes
 * accept and reject taps from the adapter to a ConnectorCallback the host must assign to listener.
 * Requests from the INTENT_OBJECT_LIST argument are appended to the adapter when the view is
 * created; an EventBus event of one type replaces the list and another dismisses the dialog.
 * updateNoDataVisibility shows the no-data layout whenever the adapter holds no items.
 */
package app.livestream.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.EventMessage;
import app.live.ui.LoadingFragment;
import app.livestream.adapter.LiveLinkAdapter;
import app.ui.callback.ConnectorCallback;

import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel;
import com.whalemediamy.whalelive.livestream.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class LiveLinkRequestDialog extends LoadingFragment {

    // Forwards accept and reject clicks to the listener set by the host
    public final LiveLinkAdapter adapter = new LiveLinkAdapter(new ConnectorCallback() {
        @Override
        public void onAccept(LiveLinkConnectorModel model) {
            // An unset listener throws an uninitialized-property exception instead of dropping the
            // tap, so listener must be set before any row can be tapped.
            ConnectorCallback listener = LiveLinkRequestDialog.this.listener;
            if (listener == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            listener.onAccept(model);
        }

        @Override
        public void onReject(LiveLinkConnectorModel model) {
            ConnectorCallback listener = LiveLinkRequestDialog.this.listener;
            if (listener == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            listener.onReject(model);
        }
    });

    /**
     * Read once from the arguments; null when they are absent or the value is not an ArrayList.
     */
    public ArrayList<LiveLinkConnectorModel> requests;

    /**
     * Assigned by the host after construction and read on each accept or reject.
     */
    public ConnectorCallback listener;

    public HashMap viewCache;

    /**
     * Counts adapter items, not requests, so it reflects the latest event: zero items gives 0
     * (VISIBLE), three items give 8 (GONE).
     */
    public final void updateNoDataVisibility() {
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.noDataLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "noDataLayout");
        linearLayout.setVisibility(this.adapter.items.size() == 0 ? 0 : 8);
    }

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
        Serializable serializable;
        super.onCreate(bundle);
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            Serializable serializable2 = bundle2.getSerializable("INTENT_OBJECT_LIST");
            if (serializable2 instanceof ArrayList) {
                serializable = serializable2;
            } else {
                serializable = null;
            }
            this.requests = (ArrayList) serializable;
        }
    }

    /**
     * Ordinal 78 dismisses the dialog and ordinal 23 with an ArrayList extra replaces the adapter
     * items; any other ordinal, or a missing or non-ArrayList extra, changes nothing.
     */
    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(EventMessage eventMessage) {
        ArrayList<LiveLinkConnectorModel> arrayList;
        Serializable serializableExtra;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventMessage, "event");
        int ordinal = eventMessage.type.ordinal();
        if (ordinal != 23) {
            if (ordinal == 78) {
                dismiss();
            }
        } else {
            Intent intent = eventMessage.intent;
            if (intent == null || (serializableExtra = intent.getSerializableExtra("INTENT_OBJECT_LIST")) == null) {
                arrayList = null;
            } else {
                if (!(serializableExtra instanceof ArrayList)) {
                    serializableExtra = null;
                }
                arrayList = (ArrayList) serializableExtra;
            }
            // A null list keeps the current items and the current no-data state.
            if (arrayList != null) {
                this.adapter.items.clear();
                this.adapter.items.addAll(arrayList);
                this.adapter.notifyDataSetChanged();
                updateNoDataVisibility();
            }
        }
    }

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
        return layoutInflater.inflate(R.layout.dialog_fragment_live_link_request, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        ((RecyclerView) findCachedView(R.id.recyclerView)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // One row per line, stacked vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(this.adapter);
        // Requests are appended after the adapter is attached, without a change notification,
        // since nothing has been laid out yet.
        ArrayList<LiveLinkConnectorModel> arrayList = this.requests;
        if (arrayList != null) {
            this.adapter.items.addAll(arrayList);
        }
        // Runs after seeding so that a missing or empty argument list shows the no-data layout at
        // once.
        updateNoDataVisibility();
    }
}
