package app.gift.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.body.FansPrivilegesBody;
import com.dravavel.whalelivestream.network.response.LegionFanPrivilegeCover;

import java.util.HashMap;

import app.live.ui.LoadingFragment;
import app.event.EventMessage;
import app.livechat.connect.FailErrorMessageSink;
import app.livechat.connect.LegionFanPrivilegeSuccessHandler;
import app.live.main.feature.chat.repository.LiveRoomRepository;
import livestream.chatroom.LiveRoomViewModel;
import app.live.main.feature.room.adapter.PrivilegeListAdapter;
import app.network.api.ApiClient;
import app.ui.callback.AppUtils;

import p2.r.c.i;
import p2.r.c.j;

/**
 * Bottom sheet that loads fan privileges for the id passed as INTENT_ID.
 */
public final class LegionFanFragment extends LoadingFragment {
    public HashMap viewCache;
    public final p2.c viewModel;
    public PrivilegeListAdapter adapter;

    public String privilegeId;
    public LegionFanPrivilegeCover privilegeCover;

    @Override
    public void P(Bundle savedInstanceState) {
        super.P(savedInstanceState);
        Bundle arguments = this.g_3;
        if (arguments != null) {
            // Without arguments or the key, privilegeId stays null. n0 then shows an error instead
            // of loading.
            privilegeId = arguments.getString("INTENT_ID");
        }
    }

    @Override
    public void V() {
        super.V();
        // Cached views belong to the old view hierarchy, so they are dropped here.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Views are cached by id. A stored null reads as a miss, so lookups that found nothing are
     * retried. Before G is set, null is returned without caching.
     */
    @Override
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View cached = (View)this.viewCache.get(id);
        if (cached == null) {
            View root = this.G;
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            viewCache.put(id, found);
            return found;
        } else {
            return cached;
        }
    }

    @Override
    public void n0(View view, Bundle savedInstanceState) {
        i.e(view, "view");
        // Only a null id is certain to skip the request. In that case multi_usage_error is shown
        // and L0() is called.
        if (this.privilegeId == null || p2.w.f.o(this.privilegeId)) {
            this.showStringRes(com.whalemediamy.whalelive.R.string.multi_usage_error);
            this.L0();
        } else {
            LiveRoomViewModel viewModel = (LiveRoomViewModel)this.viewModel.getValue();

            class OwnerRef extends j
                    implements p2.r.b.l<ConnectionStatus, p2.l> {
                OwnerRef() {
                    super(1);
                }

                @Override
                public p2.l invoke(ConnectionStatus it) {
                    i.e(it, "it");
                    // This depends on the declaration order of ConnectionStatus. Reordering the
                    // enum changes which status triggers L0().
                    if (it.ordinal() == 3) {
                        LegionFanFragment.this.L0();
                    }

                    return p2.l.a;
                }
            }

            this.observeStatusWithDialog(viewModel, new OwnerRef());
            viewModel = (LiveRoomViewModel)this.viewModel.getValue();
            FansPrivilegesBody body = new FansPrivilegesBody(this.privilegeId);
            LiveRoomRepository repository = viewModel.getRepository();
            // Each n0 call makes a new LiveData. Only the handler created with it can deliver a
            // result to the observer below.
            i2.o.s liveData = new i2.o.s<>();
            // LOADING is set before the request is queued, so the observer sees it before any
            // callback.
            repository.connectionStatus.g(ConnectionStatus.LOADING);
            AppUtils.enqueue(ApiClient.instance.getService().getFansPrivileges(body),
                    new LegionFanPrivilegeSuccessHandler(repository, liveData),
                    new FailErrorMessageSink(repository));
            liveData.d(this.D(), new LiveDataObserver<>(this));
        }
    }

    @u2.a.a.q
    public final void onEvent(EventMessage event) {
        i.e(event, "event");
        int action = event.action.ordinal();
        // This depends on the declaration order of EventBusAction. Reordering it changes which
        // event calls L0().
        if (action == 33) {
            this.L0();
        }

    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        i.e(inflater, "inflater");
        return inflater.inflate(com.whalemediamy.whalelive.livestream.R.layout.fragment_legion_fan_bottom, container, false);
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public LegionFanFragment() {
        class ViewModelFactory extends j
                implements p2.r.b.a<LiveRoomViewModel> {
            ViewModelFactory() {
                super(0);
            }

            @Override
            public LiveRoomViewModel invoke() {
                return (LiveRoomViewModel)(new i2.o.g0(LegionFanFragment.this)).a(LiveRoomViewModel.class);
            }
        }

        // The factory passes this fragment as owner when the LiveRoomViewModel is resolved.
        this.viewModel = n2.b.q.a.E(new ViewModelFactory());
    }
}
