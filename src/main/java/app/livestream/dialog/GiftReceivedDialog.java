/*
 * Shows received gifts in a four-column grid inside an undimmed dialog, with a no-data layout when
 * the list is null or empty. The list is read from the INTENT_OBJECT_LIST argument in onCreate and
 * rendered in onViewCreated; an EventBus event of one type later replaces it through updateGifts.
 * updateGifts fills the lazily built adapter, sets the total label to "0" and starts a
 * TotalPriceCalculator thread, which sums the prices and posts a TotalPointUpdater back to the UI
 * thread to show the result.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.EventMessage;
import app.live.ui.LoadingFragment;
import app.livestream.adapter.GiftReceivedAdapter;

import com.dravavel.whalelivestream.network.response.Gift;
import com.whalemediamy.whalelive.livestream.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class GiftReceivedDialog extends LoadingFragment {

    /**
     * Built on the first getGiftAdapter call and kept for the life of the fragment, so the adapter
     * survives view recreation.
     */
    public final kotlin.Lazy adapterLazy;

    /**
     * Last list passed to updateGifts or read from the arguments; null when there are no arguments
     * or the value is not an ArrayList.
     */
    public ArrayList<Gift> gifts;

    public HashMap viewCache;

    public GiftReceivedDialog() {
        this.adapterLazy = kotlin.LazyKt.lazy(GiftAdapterFactory.INSTANCE);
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

    public final GiftReceivedAdapter getGiftAdapter() {
        return (GiftReceivedAdapter) this.adapterLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Serializable serializable;
        super.onCreate(bundle);
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            Serializable serializable2 = bundle2.getSerializable("INTENT_OBJECT_LIST");
            // Any other type, including null, leaves gifts null, which later shows the no-data
            // layout.
            if (serializable2 instanceof ArrayList) {
                serializable = serializable2;
            } else {
                serializable = null;
            }
            this.gifts = (ArrayList) serializable;
        }
    }

    /**
     * Called through EventBus for every EventMessage, but only type ordinal 20 is acted on. A
     * missing intent or extra passes null to updateGifts, which shows the no-data layout but keeps
     * the adapter's current items.
     */
    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(EventMessage eventMessage) {
        ArrayList arrayList;
        Serializable serializableExtra;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventMessage, "event");
        if (eventMessage.type.ordinal() == 20) {
            Intent intent = eventMessage.intent;
            if (intent == null || (serializableExtra = intent.getSerializableExtra("INTENT_OBJECT_LIST")) == null) {
                arrayList = null;
            } else {
                if (!(serializableExtra instanceof ArrayList)) {
                    serializableExtra = null;
                }
                arrayList = (ArrayList) serializableExtra;
            }
            updateGifts(arrayList);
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
        return layoutInflater.inflate(R.layout.dialog_fragment_gift_received, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(getGiftAdapter());
        // Renders the list taken from the arguments; a null list only shows the no-data layout.
        updateGifts(this.gifts);
    }

    /** Shows the gifts and sums their total price on a background thread. */
    public final void updateGifts(ArrayList<Gift> arrayList) {
        // Needs the view to exist: without it findCachedView returns null and the not-null check
        // below throws.
        this.gifts = arrayList;
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.noDataLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "noDataLayout");
        // 8 is View.GONE and 0 is View.VISIBLE, so an empty list gives 0 and the no-data layout
        // shows, while a list of three gifts hides it.
        linearLayout.setVisibility(arrayList != null && !arrayList.isEmpty() ? 8 : 0);
        if (arrayList != null) {
            // Items are replaced in place and the whole list redrawn, since no per-item change is
            // known.
            getGiftAdapter().items.clear();
            getGiftAdapter().items.addAll(arrayList);
            getGiftAdapter().notifyDataSetChanged();
            TextView textView = (TextView) findCachedView(R.id.totalWhalePoint);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "totalWhalePoint");
            // Stays at "0" until the background sum arrives, or for good if the dialog is detached
            // by then.
            textView.setText("0");
            // Each call starts a new thread; the calculator iterates the same list object passed
            // here.
            new Thread(new TotalPriceCalculator(arrayList, this)).start();
        }
    }
}
