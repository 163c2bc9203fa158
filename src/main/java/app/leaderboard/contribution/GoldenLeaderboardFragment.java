/*
 * Shows a bottom-sheet leaderboard with two boards, VJ and guild, switched by selectTab. onCreate
 * reads the INTENT_ID argument. onViewCreated sizes and expands the sheet, then opens the VJ
 * board. Each tab switch calls setupList, which writes the board type and id into the shared
 * RankingViewModel, builds a new RankingAdapter and rebinds six LiveData sources. observeList
 * keeps one observer per slot, so repeated setupList calls replace observers instead of stacking
 * them. Views come through findCachedView, so setupList may only run while the fragment's view
 * exists. Event bus messages can reload the list or dismiss the sheet.
 */
package app.leaderboard.contribution;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.LeaderBoardType;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildDetailActivity;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout;
import com.whalemediamy.whalelive.livestream.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.event.EventMessage;
import app.legion.adapter.RankingAdapter;
import app.live.ui.LoadingFragment;
import app.ranking.paging.LeaderBoardViewModel;
import app.ui.callback.AppUtils;
import app.ui.ranking.RankingViewModel;

public final class GoldenLeaderboardFragment extends LoadingFragment {
    /**
     * Index of the VJ board; selectTab treats every index other than 1 as this board.
     */
    public static final int defaultTab = 0;
    /**
     * View lookups keyed by id; the map is created on the first findCachedView call and emptied in
     * clearViewCache and onDestroyView().
     */
    public HashMap _$_findViewCache;
    /**
     * setupList replaces this with a new instance on each call. Observers and click handlers read
     * the field when they fire, so they act on the latest adapter.
     */
    public RankingAdapter adapter;
    /**
     * Copied into the ranking query by setupList; stays null when the fragment was given no
     * arguments.
     */
    public String intentId;
    /**
     * Board used by the next setupList call; VJ by default, changed only by selectTab.
     */
    public LeaderBoardType leaderboardType;
    /**
     * Resolved on the first getValue from this fragment's own ViewModelStore.
     */
    public final kotlin.Lazy viewModel;
    /**
     * Six observation slots filled by setupList: 0 network state, 1 completed flag, 2 weekly, 3
     * monthly, 4 all-time and 5 daily rankings. listObservers holds the observer registered at the
     * same index.
     */
    private final LiveData[] listSources = new LiveData[6];
    private final androidx.lifecycle.Observer[] listObservers = new androidx.lifecycle.Observer[6];

    /**
     * Registers the observer with this fragment as lifecycle owner, first removing the slot's
     * previous observer from its former source. Example: the second setupList call finds slot 2
     * holding the earlier FirstRankUpdater, removes it from weeklyRankings and keeps only the new
     * one. slot must be 0 to 5.
     */
    private void observeList(LiveData data, int slot, androidx.lifecycle.Observer observer) {
        if (this.listSources[slot] != null) {
            this.listSources[slot].removeObserver(this.listObservers[slot]);
        }
        this.listSources[slot] = data;
        this.listObservers[slot] = observer;
        data.observe(this, observer);
    }

    public GoldenLeaderboardFragment() {
        // A null factory makes androidx use the fragment's default view model factory. The store
        // lookup waits until getViewModel is first called.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RankingViewModel.class), new ViewModelStoreGetter(new FragmentGetter(this)), null);
        this.leaderboardType = LeaderBoardType.VJ;
    }

    @Override
    public void clearViewCache() {
        // Only empties the map; the next findCachedView call fills it again from the current view.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final RankingViewModel getViewModel() {
        // The first call creates the RankingViewModel; later calls return the same instance while
        // the fragment's store lives.
        return (RankingViewModel) this.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, intentId stays null and setupList passes null as the ranking query.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.intentId = arguments.getString("INTENT_ID");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied here too, so findCachedView looks views up again from getView()
        // instead of returning earlier ones.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        Window window = dialog.getWindow();
        if (window != null) {
            // A dim amount of 0 leaves the content behind the sheet undimmed.
            window.setDimAmount(0.0f);
        }
    }

    public final void setupList() {
        // The type and query go into the shared ranking model before anything is attached or
        // observed, so later reads of that model see the board chosen by selectTab.
        RankingViewModel viewModel2 = getViewModel();
        LeaderBoardType leaderBoardType = this.leaderboardType;
        String str = this.intentId;
        viewModel2.getRanking().type = leaderBoardType;
        viewModel2.getRanking().query = str;
        this.adapter = new RankingAdapter();
        RankingAdapter rankingAdapter = this.adapter;
        if (rankingAdapter != null) {
            // Opens the guild or the member profile of the tapped row
            final class OnRankingItemClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                OnRankingItemClick() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    // The listener receives the tapped row position. When the adapter or its item
                    // list is null, ranking stays null and the started activity gets a null id
                    // extra.
                    int position = ((Number) obj).intValue();
                    RankingAdapter currentAdapter = GoldenLeaderboardFragment.this.adapter;
                    ArrayList items;
                    PointRanking ranking;
                    if (currentAdapter != null && (items = currentAdapter.items) != null) {
                        ranking = (PointRanking) items.get(position);
                    } else {
                        ranking = null;
                    }
                    Intent intent;
                    // The branch follows the type stored in the view model at tap time, which
                    // setupList copied from leaderboardType.
                    if (GoldenLeaderboardFragment.this.getViewModel().getRanking().type == LeaderBoardType.GUILD) {
                        intent = new Intent(GoldenLeaderboardFragment.this.getContext(), SigningGuildDetailActivity.class);
                        // Guild rows open the guild detail screen with the member id as INTENT_ID.
                        intent.putExtra("INTENT_ID", ranking != null ? ranking.getMemberId() : null);
                    } else {
                        intent = new Intent(GoldenLeaderboardFragment.this.getContext(), ProfileActivity.class);
                        // Other rows open the profile screen with the member id as INTENT_OBJECT,
                        // and DESTROY_PROFILE is posted on the event bus before that activity
                        // starts.
                        intent.putExtra("INTENT_OBJECT", ranking != null ? ranking.getMemberId() : null);
                        AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_PROFILE));
                    }
                    GoldenLeaderboardFragment.this.startActivity(intent);
                    return kotlin.Unit.INSTANCE;
                }
            }
            rankingAdapter.setOnItemClickListener(new OnRankingItemClick());
        }
        // findCachedView returns null before the view exists or after it is destroyed, and the
        // null check then throws, so setupList needs a live view.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
        recyclerView2.setAdapter(this.adapter);
        LiveData networkState = getViewModel().getNetworkState();
        if (networkState != null) {
            // Slot 0 forwards each network state to whichever adapter is current when the change
            // arrives.
            observeList(networkState, 0, new androidx.lifecycle.Observer() {
                @Override
                public void onChanged(Object o) {
                    NetworkState state = (NetworkState) o;
                    RankingAdapter currentAdapter = GoldenLeaderboardFragment.this.adapter;
                    if (currentAdapter != null) {
                        currentAdapter.setNetworkState(state);
                    }
                }
            });
        }
        RankingAdapter rankingAdapter2 = this.adapter;
        if (rankingAdapter2 != null) {
            LeaderBoardViewModel ranking = getViewModel().getRanking();
            NestedScrollView nestedScrollView = (NestedScrollView) findCachedView(R.id.nestedScrollView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nestedScrollView, "nestedScrollView");
            // Hands the ranking model and the scroll container to the new adapter; the container
            // lookup throws if the view is gone.
            rankingAdapter2.attachDataSource(ranking, nestedScrollView);
        }
        observeList(getViewModel().getRanking().completed, 1, new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean completed = (Boolean) o;
                ViewGroup group = (RecyclerView) GoldenLeaderboardFragment.this.findCachedView(R.id.recyclerView);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(group, "recyclerView");
                // 8 is View.GONE and 0 is View.VISIBLE. The list is hidden only while completed is
                // TRUE; a null or FALSE value shows it.
                group.setVisibility(kotlin.jvm.internal.Intrinsics.areEqual(completed, Boolean.TRUE) ? 8 : 0);
            }
        });
        // Clearing these three sources first means the observers added below receive null at
        // first, instead of results left from the previous board; the daily source keeps its
        // value. LiveData.setValue must run on the main thread.
        getViewModel().getRanking().weeklyRankings.setValue(null);
        getViewModel().getRanking().monthlyRankings.setValue(null);
        getViewModel().getRanking().allTimeRankings.setValue(null);
        // Slots 2 to 5 bind the weekly, monthly, all-time and daily rankings to their view
        // updaters.
        observeList(getViewModel().getRanking().weeklyRankings, 2, new FirstRankUpdater<>(this));
        observeList(getViewModel().getRanking().monthlyRankings, 3, new SecondRankGuildUpdater<>(this));
        observeList(getViewModel().getRanking().allTimeRankings, 4, new ThirdRankGuildUpdater<>(this));
        observeList(getViewModel().getRanking().dailyRankings, 5, new RankingViewBinder<>(this));
    }

    public final void selectTab(int i) {
        CustomLeaderboardTabChildLayout customLeaderboardTabChildLayout;
        CustomLeaderboardTabChildLayout customLeaderboardTabChildLayout2;
        // Index 1 picks the guild board; any other value, including the default 0, picks VJ.
        // Example: selectTab(3) behaves like selectTab(0).
        if (i != 1) {
            this.leaderboardType = LeaderBoardType.VJ;
            // The chosen tab shows its marker with text size 24 in bold. The other tab loses the
            // marker and gets size 18 in regular weight. Each step is skipped when the lookup
            // returned null.
            CustomLeaderboardTabChildLayout customLeaderboardTabChildLayout3 = (CustomLeaderboardTabChildLayout) findCachedView(R.id.whaleBoard);
            if (customLeaderboardTabChildLayout3 != null) {
                customLeaderboardTabChildLayout3.setSelectedVisible(true);
            }
            if (!(customLeaderboardTabChildLayout3 == null || (customLeaderboardTabChildLayout2 = customLeaderboardTabChildLayout3) == null)) {
                customLeaderboardTabChildLayout2.setTextSize(24.0f);
            }
            if (!(customLeaderboardTabChildLayout3 == null || (customLeaderboardTabChildLayout = customLeaderboardTabChildLayout3) == null)) {
                customLeaderboardTabChildLayout.setTextBold(true);
            }
            CustomLeaderboardTabChildLayout customLeaderboardTabChildLayout4 = (CustomLeaderboardTabChildLayout) findCachedView(R.id.guideBoard);
            if (customLeaderboardTabChildLayout4 != null) {
                customLeaderboardTabChildLayout4.setSelectedVisible(false);
            }
            if (customLeaderboardTabChildLayout4 != null) {
                customLeaderboardTabChildLayout4.setTextSize(18.0f);
            }
            if (customLeaderboardTabChildLayout4 != null) {
                customLeaderboardTabChildLayout4.setTextBold(false);
            }
        } else {
            this.leaderboardType = LeaderBoardType.GUILD;
            CustomLeaderboardTabChildLayout customLeaderboardTabChildLayout5 = (CustomLeaderboardTabChildLayout) findCachedView(R.id.guideBoard);
            if (customLeaderboardTabChildLayout5 != null) {
                customLeaderboardTabChildLayout5.setSelectedVisible(true);
            }
            if (!(customLeaderboardTabChildLayout5 == null || (customLeaderboardTabChildLayout = customLeaderboardTabChildLayout5) == null)) {
                customLeaderboardTabChildLayout.setTextSize(24.0f);
            }
            if (customLeaderboardTabChildLayout5 != null) {
                customLeaderboardTabChildLayout5.setTextBold(true);
            }
            CustomLeaderboardTabChildLayout customLeaderboardTabChildLayout6 = (CustomLeaderboardTabChildLayout) findCachedView(R.id.whaleBoard);
            if (customLeaderboardTabChildLayout6 != null) {
                customLeaderboardTabChildLayout6.setSelectedVisible(false);
            }
            if (customLeaderboardTabChildLayout6 != null) {
                customLeaderboardTabChildLayout6.setTextSize(18.0f);
            }
            if (customLeaderboardTabChildLayout6 != null) {
                customLeaderboardTabChildLayout6.setTextBold(false);
            }
        }
        // Rebuilding after the type is set makes the new board load. The tab styling above
        // tolerates a missing view, but setupList does not.
        setupList();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        Resources resources = getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "resources");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resources, "resources");
        // The sheet is as tall as the screen is wide
        int i = resources.getDisplayMetrics().widthPixels * 1;
        // Example: on a display 1080 pixels wide, the sheet container below gets a height of 1080.
        Dialog dialog = this.getDialog();
        // The container is looked up through the dialog by the design_bottom_sheet id. With no
        // dialog or no match it is null and the height step is skipped.
        FrameLayout frameLayout = dialog != null ? (FrameLayout) dialog.findViewById(com.whalemediamy.whalelive.R.id.design_bottom_sheet) : null;
        if (frameLayout != null) {
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = i;
            }
        }
        Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            // The same container, possibly null, goes to ExpandBottomSheetListener so the sheet
            // opens fully expanded.
            dialog2.setOnShowListener(new ExpandBottomSheetListener(frameLayout));
        }
        // observeStatus gets the view model and a ConnectionStatusHandler for this fragment. The
        // following selectTab(0) builds the first, VJ, list.
        observeStatus(getViewModel(), new ConnectionStatusHandler(this));
        selectTab(0);
        CustomLeaderboardTabChildLayout customLeaderboardTabChildLayout = (CustomLeaderboardTabChildLayout) findCachedView(R.id.whaleBoard);
        // Both tab views must exist here; the null checks throw otherwise.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customLeaderboardTabChildLayout, "whaleBoard");
        final class OnWhaleBoardClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            OnWhaleBoardClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                GoldenLeaderboardFragment fragment = GoldenLeaderboardFragment.this;
                int tab = GoldenLeaderboardFragment.defaultTab;
                // Tapping the VJ tab selects index 0 again, which rebuilds the list even when that
                // tab is already selected.
                fragment.selectTab(0);
                return kotlin.Unit.INSTANCE;
            }
        }
        AppUtils.setOnThrottledClickListener(customLeaderboardTabChildLayout, new OnWhaleBoardClick());
        CustomLeaderboardTabChildLayout customLeaderboardTabChildLayout2 = (CustomLeaderboardTabChildLayout) findCachedView(R.id.guideBoard);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customLeaderboardTabChildLayout2, "guideBoard");
        final class OnGuideBoardClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            OnGuideBoardClick() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                GoldenLeaderboardFragment fragment = GoldenLeaderboardFragment.this;
                int tab = GoldenLeaderboardFragment.defaultTab;
                // Tapping the guild tab selects index 1 and rebuilds the list for the guild board.
                fragment.selectTab(1);
                return kotlin.Unit.INSTANCE;
            }
        }
        AppUtils.setOnThrottledClickListener(customLeaderboardTabChildLayout2, new OnGuideBoardClick());
    }

    // Ordinal 31 reloads the list; 27 and 33 close the sheet
    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(EventMessage eventMessage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventMessage, "event");
        // Every other ordinal returns without effect; 27 skips both inner checks and reaches
        // dismiss directly.
        int ordinal = eventMessage.type.ordinal();
        if (ordinal != 27) {
            if (ordinal == 31) {
                setupList();
                return;
            } else if (ordinal != 33) {
                return;
            }
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without attaching it to the container; the fragment manager adds
        // the returned view.
        return layoutInflater.inflate(R.layout.fragment_golden_leaderboard, viewGroup, false);
    }

    @Override
    public View findCachedView(int i) {
        // The map is created on first use, so a fragment that never looks up a view allocates
        // none.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A null entry counts as a miss, so an id missing from the layout is searched again on
        // every call even though null was stored for it.
        if (view == null) {
            View view2 = this.getView();
            // When getView() is null, nothing is cached and null is returned.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
