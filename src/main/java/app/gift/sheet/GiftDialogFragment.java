/*
 * Fragment that shows the gifts from a GiftsList, passed in its arguments under "GIFT", as a
 * four-column grid. It keeps the highlighted gift in step with EventBus events. onCreate reads the
 * list, and onViewCreated builds a GiftListAdapter with the constructor's ResultMarker and
 * attaches it. onEvent then updates the adapter's selectedGift and redraws the grid. View lookups
 * go through an id-to-View cache that is emptied when the view is destroyed.
 */
package app.gift.sheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.ui.LiveListFragment;
import app.event.EventMessage;
import app.live.gift.ui.GiftListAdapter;
import app.ui.callback.ResultMarker;
import com.dravavel.whalelivestream.network.response.Gift;
import com.dravavel.whalelivestream.network.response.GiftsList;
import com.whalemediamy.whalelive.livestream.R;

import java.io.Serializable;
import java.util.HashMap;

public final class GiftDialogFragment extends LiveListFragment {
    public GiftListAdapter adapter;
    public GiftsList giftsList;
    /**
     * This map is created lazily and filled from the current view hierarchy. It has to be cleared
     * when that view goes away, or it would return views from the old hierarchy.
     */
    public HashMap viewCache10;
    public final ResultMarker listener;

    @Override
    public View findCachedView(int id) {
        if (this.viewCache10 == null) {
            this.viewCache10 = new HashMap();
        }
        View view = (View) this.viewCache10.get(Integer.valueOf(id));
        // A cached null also counts as a miss, so an id that isn't found is looked up again on
        // every call.
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                // With no view yet, or after it is gone, this returns null and caches nothing.
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache10.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            Serializable serializable = bundle2.getSerializable("GIFT");
            // A missing key, or a value of another type, leaves giftsList null, and the adapter is
            // then built with a null gift list.
            if (!(serializable instanceof GiftsList)) {
                serializable = null;
            }
            this.giftsList = (GiftsList) serializable;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache10;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(EventMessage eventMessage) {
        Serializable serializable;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventMessage, "event");
        // EventBusAction constant at position 15 carries the selected gift
        if (eventMessage.type.ordinal() == 15) {
            // An event that arrives before onViewCreated has built the adapter throws the
            // uninitialized-property exception for "adapter".
            GiftListAdapter giftListAdapter = this.adapter;
            if (giftListAdapter != null) {
                Intent intent = eventMessage.intent;
                if (intent != null) {
                    serializable = intent.getSerializableExtra("INTENT_OBJECT");
                } else {
                    serializable = null;
                }
                // A missing intent, a missing extra or an extra that isn't a Gift sets
                // selectedGift to null, which clears the highlight.
                if (!(serializable instanceof Gift)) {
                    serializable = null;
                }
                giftListAdapter.selectedGift = (Gift) serializable;
                RecyclerView.Adapter recyclerAdapter = this.adapter;
                if (recyclerAdapter != null) {
                    // A full data-set change makes every visible cell bind again against the new
                    // selectedGift.
                    recyclerAdapter.notifyDataSetChanged();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache10;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_gift, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        GiftsList giftsList2 = this.giftsList;
        // A new adapter is built each time the view is created, so a recreated view gets a fresh
        // adapter over the same giftsList.
        this.adapter = new GiftListAdapter(giftsList2 != null ? giftsList2.getGiftList() : null, this.listener);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // Four gift cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        GiftListAdapter giftListAdapter = this.adapter;
        if (giftListAdapter != null) {
            recyclerView2.setAdapter(giftListAdapter);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * The ResultMarker must be non-null. Here it is only stored and later handed to the adapter.
     */
    public GiftDialogFragment(ResultMarker resultMarker) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultMarker, "listener");
        this.listener = resultMarker;
    }
}
