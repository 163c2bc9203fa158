/*
 * Lists pending VJ connect requests and lets the user accept or reject each one through
 * RequestCallback. Accepting posts a progress status to the view model's repository, calls the
 * accept API, and observes the LiveData filled by the result handlers with ConnectRequestObserver,
 * which notifies the requester and drops the request from connectRequests. Rejecting posts a
 * reject notification event and then an event that opens the reject dialog. The list is seeded
 * once from the INTENT_VJ_CONNECT_REQUEST_LIST argument and is replaced whenever an EventBus event
 * of the matching type carries a new list.
 */
package app.livestream.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.EventMessage;
import app.live.ui.LiveListFragment;
import app.livestream.adapter.LiveLinkRequestAdapter;
import livestream.chatroom.LiveRoomViewModel;
import app.livechat.connect.ConnectViewModelHolder;
import app.livechat.connect.DismissErrorResetHandler;
import app.livechat.connect.TransporterResultHandler;
import app.network.api.LiveStreamApi;
import app.ui.callback.AppUtils;
import app.ui.callback.ConnectorCallback;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel;
import com.dravavel.whalelivestream.network.body.VJConnectAcceptBody;
import com.whalemediamy.whalelive.livestream.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class VjConnectRequestFragment extends LiveListFragment {

    /**
     * Holds the LiveRoomViewModel resolved through the store supplier built in the constructor; it
     * is first created when a request is accepted.
     */
    public final kotlin.Lazy viewModelLazy;

    /**
     * Created once per fragment, so its items persist across view recreation.
     */
    public final LiveLinkRequestAdapter adapter;

    /**
     * The same list object that ConnectRequestObserver removes entries from; null without the
     * argument.
     */
    public ArrayList<LiveLinkConnectorModel> connectRequests;

    public HashMap viewCache;

    /**
     * Prevents a recreated view from appending the argument list to the adapter a second time.
     */
    private boolean requestsSeeded;

    /** Accepts or rejects a VJ connect request from the list. */
    public static final class RequestCallback implements ConnectorCallback {

        public final VjConnectRequestFragment fragment;

        public RequestCallback(VjConnectRequestFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAccept(LiveLinkConnectorModel model) {
            LiveRoomViewModel viewModel = (LiveRoomViewModel) this.fragment.viewModelLazy.getValue();
            // A null model gives an accept body with a null member id.
            VJConnectAcceptBody body = new VJConnectAcceptBody(model != null ? model.getMemberID() : null);
            Objects.requireNonNull(viewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
            ConnectViewModelHolder repository = viewModel.getRepository();
            Objects.requireNonNull(repository);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
            // Each accept gets its own LiveData, handed to both result handlers together with the
            // repository.
            androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData<>();
            // Progress is signalled before the API call is subscribed.
            repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
            AppUtils.subscribeWithCallbacks(LiveStreamApi.Companion.getInstance().acceptVJConnect(body), new TransporterResultHandler(repository, result), new DismissErrorResetHandler(repository, result));
            // Observed with the fragment as lifecycle owner, so the observer is removed when the
            // fragment is destroyed; every accept adds one more observer.
            result.observe(this.fragment, new ConnectRequestObserver<>(this, model));
        }

        @Override
        public void onReject(LiveLinkConnectorModel model) {
            // No API call is made on reject: the notification event is posted first, then the
            // event carrying the model that opens the reject dialog.
            String sender = model != null ? model.getSender() : null;
            NotificationType notificationType = NotificationType.REJECT_CONNECTVJ;
            Boolean isVideo = Boolean.TRUE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationType, "type");
            Intent intent = new Intent();
            intent.putExtra("INTENT_TYPE", notificationType);
            intent.putExtra("INTENT_TO_ACCOUNT", sender);
            // isVideo is TRUE, so INTENT_IS_VIDEO is always put as true.
            if (kotlin.jvm.internal.Intrinsics.areEqual(isVideo, Boolean.TRUE)) {
                intent.putExtra("INTENT_IS_VIDEO", isVideo.booleanValue());
            }
            AppUtils.postEvent(new EventMessage(EventBusAction.SEND_NOTIFICATION, intent));
            Intent rejectIntent = new Intent();
            rejectIntent.putExtra("INTENT_OBJECT", model);
            AppUtils.postEvent(new EventMessage(EventBusAction.OPEN_VJCONNECT_REJECT_DIALOG, rejectIntent));
        }
    }

    public VjConnectRequestFragment() {
        FragmentManagerSupplier fragmentManagerSupplier = new FragmentManagerSupplier(this);
        this.viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LiveRoomViewModel.class), new ViewModelStoreSupplier(fragmentManagerSupplier), null);
        // The callback keeps a reference to this fragment so taps can reach its view model and
        // request list.
        this.adapter = new LiveLinkRequestAdapter(new RequestCallback(this));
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
        super.onCreate(bundle);
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            // Uses its own key, not the INTENT_OBJECT_LIST key read by the dialogs.
            Serializable serializable2 = bundle2.getSerializable("INTENT_VJ_CONNECT_REQUEST_LIST");
            if (!(serializable2 instanceof ArrayList)) {
                serializable2 = null;
            }
            this.connectRequests = (ArrayList) serializable2;
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(EventMessage eventMessage) {
        ArrayList arrayList;
        Serializable serializableExtra;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventMessage, "event");
        // Only type ordinal 72 is handled; it replaces the adapter items but leaves
        // connectRequests unchanged.
        if (eventMessage.type.ordinal() == 72) {
            Intent intent = eventMessage.intent;
            if (intent == null || (serializableExtra = intent.getSerializableExtra("INTENT_OBJECT_LIST")) == null) {
                arrayList = null;
            } else {
                arrayList = (ArrayList) (!(serializableExtra instanceof ArrayList) ? null : serializableExtra);
            }
            if (arrayList != null) {
                this.adapter.items.clear();
                this.adapter.items.addAll(arrayList);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_vj_connector_request, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // The superclass sets up its part of the view before the list is configured.
        super.onViewCreated(view, bundle);
        ((RecyclerView) findCachedView(R.id.recyclerView)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(this.adapter);
        ArrayList<LiveLinkConnectorModel> arrayList = this.connectRequests;
        // Seeding is skipped when the argument list is null or was already added once.
        if (arrayList != null && !this.requestsSeeded) {
            this.requestsSeeded = true;
            this.adapter.items.addAll(arrayList);
        }
    }
}
