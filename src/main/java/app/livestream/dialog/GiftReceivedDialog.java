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

/**
 * Shows received gifts in a grid with their summed price.
 */
public final class GiftReceivedDialog extends LoadingFragment {

    public final p2.c adapterLazy;

    public ArrayList<Gift> gifts;

    public HashMap viewCache;

    public GiftReceivedDialog() {
        // Adapter comes from the shared factory; each dialog gets its own instance.
        this.adapterLazy = n2.b.q.a.E(GiftAdapterFactory.INSTANCE);
    }

    @Override
    public void V() {
        super.V();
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
            View view2 = this.G;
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
    public void P(Bundle bundle) {
        Serializable serializable;
        super.P(bundle);
        Bundle bundle2 = this.g_3;
        if (bundle2 != null) {
            // Anything under this key that is not an ArrayList leaves gifts null and shows the
            // empty state.
            Serializable serializable2 = bundle2.getSerializable("INTENT_OBJECT_LIST");
            if (serializable2 instanceof ArrayList) {
                serializable = serializable2;
            } else {
                serializable = null;
            }
            this.gifts = (ArrayList) serializable;
        }
    }

    @u2.a.a.q
    public final void onEvent(EventMessage eventMessage) {
        ArrayList arrayList;
        Serializable serializableExtra;
        p2.r.c.i.e(eventMessage, "event");
        // Matches by enum ordinal, so reordering the event type constants changes which event this
        // reacts to.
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
            // Unlike the other dialogs, a null payload still goes through, showing the empty state
            // while keeping the old items.
            updateGifts(arrayList);
        }
    }

    @Override
    public void Q0(Dialog dialog, int i) {
        p2.r.c.i.e(dialog, "dialog");
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.0f);
        }
    }

    @Override
    public View T(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        p2.r.c.i.e(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_fragment_gift_received, viewGroup, false);
    }

    @Override
    public void n0(View view, Bundle bundle) {
        p2.r.c.i.e(view, "view");
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        p2.r.c.i.d(recyclerView, "recyclerView");
        // Four columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(n(), 4));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
        p2.r.c.i.d(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(getGiftAdapter());
        // Arguments are applied after the adapter is attached, so the first render already has
        // data.
        updateGifts(this.gifts);
    }

    /** Shows the gifts and sums their total price on a background thread. */
    public final void updateGifts(ArrayList<Gift> arrayList) {
        this.gifts = arrayList;
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.noDataLayout);
        p2.r.c.i.d(linearLayout, "noDataLayout");
        // View.GONE (8) when there are gifts, View.VISIBLE (0) for null or empty.
        linearLayout.setVisibility(arrayList != null && !arrayList.isEmpty() ? 8 : 0);
        // With a null list the adapter and total keep their previous values.
        if (arrayList != null) {
            getGiftAdapter().items.clear();
            getGiftAdapter().items.addAll(arrayList);
            getGiftAdapter().a_3.b();
            TextView textView = (TextView) findCachedView(R.id.totalWhalePoint);
            p2.r.c.i.d(textView, "totalWhalePoint");
            // Reset first so an earlier total is not shown while the new sum runs.
            textView.setText("0");
            // The thread iterates the same list stored in gifts, not the adapter's copy.
            new Thread(new TotalPriceCalculator(arrayList, this)).start();
        }
    }
}
