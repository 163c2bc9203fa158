/*
 * Bottom fragment that shows fan privileges for one privilege id passed in its arguments. onCreate
 * reads the id. onViewCreated then either reports an error and dismisses when the id is null or
 * blank, or watches the shared view model's connection status, posts LOADING and fires the
 * fan-privileges request. The request gets a fresh live data that is observed for the view's
 * lifetime. A per-view cache maps ids to views and is cleared when the view is destroyed.
 */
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
import app.livechat.connect.ConnectViewModelHolder;
import livestream.chatroom.LiveRoomViewModel;
import app.live.gift.ui.FansPrivilegeAdapter;
import app.network.api.LiveStreamApi;
import app.ui.callback.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LegionFanFragment extends LoadingFragment {
    /**
     * Created lazily by findCachedView and emptied in onDestroyView and clearViewCache, so views
     * from an old layout are not handed out.
     */
    public HashMap viewCache;
    /**
     * Resolved on the first getValue through the factory built in the constructor.
     */
    public final kotlin.Lazy viewModel;
    public FansPrivilegeAdapter adapter;

    public String privilegeId;
    /**
     * Read by FanPrivilegeClickAction for the info page URL; while it is null, that URL is sent as
     * null.
     */
    public LegionFanPrivilegeCover privilegeCover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Without arguments the id stays null, which onViewCreated treats as an error.
            privilegeId = arguments.getString("INTENT_ID");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View cached = (View)this.viewCache.get(id);
        // A miss stores null, so later calls retry the lookup, while a hit is reused until the
        // cache is cleared.
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                // Before the view exists or after it is gone, nothing can be found and nothing is
                // cached.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (this.privilegeId == null || kotlin.text.StringsKt.isBlank(this.privilegeId)) {
            this.showStringRes(com.whalemediamy.whalelive.R.string.multi_usage_error);
            this.dismiss();
        } else {
            LiveRoomViewModel viewModel = (LiveRoomViewModel)this.viewModel.getValue();

            class OwnerRef extends Lambda<kotlin.Unit>
                    implements kotlin.jvm.functions.Function1<ConnectionStatus, kotlin.Unit> {
                OwnerRef() {
                    super(1);
                }

                @Override
                public kotlin.Unit invoke(ConnectionStatus it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Only the status whose ordinal is 3 closes the sheet; any other status is
                    // ignored.
                    if (it.ordinal() == 3) {
                        LegionFanFragment.this.dismiss();
                    }

                    return kotlin.Unit.INSTANCE;
                }
            }

            this.observeStatus(viewModel, new OwnerRef());
            viewModel = (LiveRoomViewModel)this.viewModel.getValue();
            FansPrivilegesBody body = new FansPrivilegesBody(this.privilegeId);
            ConnectViewModelHolder repository = viewModel.getRepository();
            // A new live data is made on each view creation, handed to the success handler and
            // observed below.
            androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData<>();
            repository.connectionStatus.postValue(ConnectionStatus.LOADING);
            AppUtils.subscribeWithCallbacks(LiveStreamApi.Companion.getInstance().getFanPrivileges(body),
                    new LegionFanPrivilegeSuccessHandler(repository, liveData),
                    new FailErrorMessageSink(repository));
            // Observing with the view lifecycle owner stops delivery once the view is destroyed.
            liveData.observe(this.getViewLifecycleOwner(), new FansPrivilegeObserver<>(this));
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(EventMessage event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.type.ordinal();
        // Only the event type whose ordinal is 33 dismisses the sheet.
        if (action == 33) {
            this.dismiss();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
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
        class ViewModelFactory extends Lambda<LiveRoomViewModel>
                implements kotlin.jvm.functions.Function0<LiveRoomViewModel> {
            ViewModelFactory() {
                super(0);
            }

            @Override
            public LiveRoomViewModel invoke() {
                // The provider is keyed to this fragment, so the view model is scoped to the
                // fragment rather than its activity.
                return (LiveRoomViewModel)(new androidx.lifecycle.ViewModelProvider(LegionFanFragment.this)).get(LiveRoomViewModel.class);
            }
        }

        this.viewModel = kotlin.LazyKt.lazy(new ViewModelFactory());
    }
}
