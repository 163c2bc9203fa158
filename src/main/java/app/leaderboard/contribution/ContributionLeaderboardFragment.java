/*
 * A bottom-sheet dialog shows a leaderboard with two boards, contribution and top fan, four
 * date-range tabs, and an optional row with the viewer's own ranking. newInstance stores the
 * target id and a viewer flag in the arguments, and onCreate reads them back. onViewCreated then
 * sizes and expands the sheet, styles the first tabs as selected, wires throttled click handlers
 * and calls setupList. setupList configures the shared PointRankingViewModel loaders from
 * leaderBoardType, dateRange and intentId, and attaches a new adapter and network-state observer.
 * It removes the observers it added before, so it can run again. Views are found through
 * findCachedView, whose cache onDestroyView empties.
 */
package app.leaderboard.contribution;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.ui.LoadingFragment;
import l2.b.a.n.paging.PagedAdapter;
import l2.b.a.n.paging.SimplePagedAdapter;
import app.event.EventMessage;
import app.guild.paging.SearchPageSource;
import app.ranking.viewmodel.PointRankingViewModel;
import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.ranking.fans.FansAdapter;
import app.legion.adapter.RankingAdapter;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.LeaderBoardType;
import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.enumtype.RankingType;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.livestream.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import org.greenrobot.eventbus.Subscribe;

public final class ContributionLeaderboardFragment extends LoadingFragment {

    /**
     * Maps view ids to views found under getView(). findCachedView creates it lazily, and
     * onDestroyView clears it so views from a destroyed layout are never handed out again.
     */
    public HashMap viewCache;

    /**
     * Replaced with a new adapter on each contribution setup; RankingItemClickListener and onEvent
     * read its items list to find rows.
     */
    public RankingAdapter contributionAdapter;
    /**
     * Replaced with a new adapter each time setupList builds the top-fan board.
     */
    public FansAdapter topFanAdapter;
    /**
     * Compared with LeaderBoardType.CONTRIBUTION's value to pick the board setupList builds; any
     * other value, null included, selects the top-fan board.
     */
    public String leaderBoardType;
    /**
     * Read by setupList and copied into the point loader; changing it through setDateRange has no
     * effect until the next setupList call.
     */
    public RankingDateRangeType dateRange;
    /**
     * Id from the INTENT_ID argument; it becomes the contribution loader's query text and the fans
     * loader's keyword.
     */
    public String intentId;
    /**
     * 1 shows the viewer's own ranking row and any other value hides it; it stays 0 when the
     * fragment has no arguments. setupList also copies it into the loader's startRank.
     */
    public int isLivestreamViewer;
    /**
     * Lazily created PointRankingViewModel held in this fragment's own ViewModelStore; read it
     * through getViewModel.
     */
    public final Lazy viewModel;
    /**
     * Holds the network-state observer that setupList added last, so the next call can remove it
     * before adding another and observers never pile up.
     */
    private Observer networkStateObserver;

    /**
     * The viewer flag is inverted: isLiveVideoViewMode true stores 0, which hides the own-ranking
     * row, and false stores 1, which shows it.
     */
    public static final ContributionLeaderboardFragment newInstance(String intentId, boolean isLiveVideoViewMode) {
        ContributionLeaderboardFragment fragment = new ContributionLeaderboardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_ID", intentId);
        bundle.putInt("INTENT_IS_LIVESTREAM_VIEWER", (!isLiveVideoViewMode) ? 1 : 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ContributionLeaderboardFragment() {
        // FragmentSupplier returns this fragment, so OwnerViewModelStoreSupplier takes the store
        // from this fragment; a null factory producer makes androidx use its default factory.
        FragmentSupplier ownerProducer = new FragmentSupplier(this);
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PointRankingViewModel.class),
                new OwnerViewModelStoreSupplier(ownerProducer), null);
        // These defaults match onViewCreated, which styles the day tab and the contribution board
        // as selected.
        dateRange = RankingDateRangeType.DAILY;
        leaderBoardType = LeaderBoardType.CONTRIBUTION.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments intentId stays null and isLivestreamViewer stays 0, so the own-ranking
        // row is hidden.
        if (arguments != null) {
            intentId = arguments.getString("INTENT_ID");
            isLivestreamViewer = arguments.getInt("INTENT_IS_LIVESTREAM_VIEWER", 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views of the destroyed layout are dropped here; a later findCachedView looks them up
        // again under the new view.
        clearViewCache();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        Window window = dialog.getWindow();
        if (window != null) {
            // A dim amount of 0 leaves the screen behind the sheet undarkened while the dialog is
            // open.
            window.setDimAmount(0.0f);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Resources resources;
        resources = getResources();
        // The sheet height is taken from the widthPixels of the current display metrics.
        int parentHeight = resources.getDisplayMetrics().widthPixels;
        View bottomSheet;
        Dialog sheetDialog = getDialog();
        if (sheetDialog != null) {
            // design_bottom_sheet is the container the material bottom sheet dialog wraps the
            // content in; the result is null when there is no dialog or no such view.
            bottomSheet = sheetDialog.findViewById(com.whalemediamy.whalelive.R.id.design_bottom_sheet);
        } else {
            bottomSheet = null;
        }
        ViewGroup.LayoutParams layoutParams;
        FrameLayout bottomSheetFrame = (FrameLayout) bottomSheet;
        if (bottomSheetFrame != null) {
            layoutParams = bottomSheetFrame.getLayoutParams();
            if (layoutParams != null) {
                // Edits the existing params object in place; when the frame or its params are
                // missing, the sheet keeps its own size.
                layoutParams.height = (parentHeight * 1);
            }
        }
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // The frame may be null here; BottomSheetShowListener checks for that before
            // expanding.
            dialog.setOnShowListener(new BottomSheetShowListener(bottomSheetFrame));
        }
        observeStatus(getViewModel(), new GroupVisibilityHandler(this));
        // Initial board styling: the contribution board is selected at size 24 and bold, and the
        // top-fan board is unselected at size 18 and not bold.
        CustomLeaderboardTabChildLayout createCallback = (CustomLeaderboardTabChildLayout) findCachedView(R.id.contributionBoard);
        if (createCallback != null) {
            createCallback.setSelectedVisible(true);
        }
        if (createCallback != null) {
            createCallback.setTextSize(24.0f);
        }
        if (createCallback != null) {
            createCallback.setTextBold(true);
        }

        createCallback = (CustomLeaderboardTabChildLayout) findCachedView(R.id.topFanBoard);
        if (createCallback != null) {
            createCallback.setSelectedVisible(false);
        }
        if (createCallback != null) {
            createCallback.setTextSize(18.0f);
        }
        if (createCallback != null) {
            createCallback.setTextBold(false);
        }
        // The day tab is marked selected at size 18; the week, month and total tabs get the
        // unselected size 14 from styleUnselectedTab.
        createCallback = (CustomLeaderboardTabChildLayout) findCachedView(R.id.day);
        if (createCallback != null) {
            createCallback.setSelectedVisible(true);
        }
        if (createCallback != null) {
            createCallback.setTextSize(18.0f);
        }
        styleUnselectedTab((CustomLeaderboardTabChildLayout) findCachedView(R.id.week));
        styleUnselectedTab((CustomLeaderboardTabChildLayout) findCachedView(R.id.month));
        styleUnselectedTab((CustomLeaderboardTabChildLayout) findCachedView(R.id.total));
        CustomLeaderboardTabChildLayout contributionBoard = (CustomLeaderboardTabChildLayout) findCachedView(R.id.contributionBoard);
        // Each of the six tabs gets a throttled click listener that holds this fragment.
        AppUtils.setOnThrottledClickListener(contributionBoard, new ContributionTabClick(this));
        CustomLeaderboardTabChildLayout topFanBoard = (CustomLeaderboardTabChildLayout) findCachedView(R.id.topFanBoard);
        AppUtils.setOnThrottledClickListener(topFanBoard, new TopFanTabClick(this));
        CustomLeaderboardTabChildLayout day = (CustomLeaderboardTabChildLayout) findCachedView(R.id.day);
        AppUtils.setOnThrottledClickListener(day, new DayTabClick(this));
        CustomLeaderboardTabChildLayout week = (CustomLeaderboardTabChildLayout) findCachedView(R.id.week);
        AppUtils.setOnThrottledClickListener(week, new WeekTabClick(this));
        CustomLeaderboardTabChildLayout month = (CustomLeaderboardTabChildLayout) findCachedView(R.id.month);
        AppUtils.setOnThrottledClickListener(month, new MonthlyTabClickListener(this));
        CustomLeaderboardTabChildLayout total = (CustomLeaderboardTabChildLayout) findCachedView(R.id.total);
        AppUtils.setOnThrottledClickListener(total, new TotalTabClickListener(this));
        // Runs last, after the views are styled; getView() is already set in onViewCreated, so the
        // findCachedView results used there are not null.
        setupList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contribution_top_fan_board, container, false);
    }

    @Override
    public void clearViewCache() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View findCachedView(int i) {
        if (viewCache == null) {
            // Example: the first call for R.id.name runs findViewById and stores the result; later
            // calls return the stored view until clearViewCache. A null lookup is stored too, but
            // get then returns null, so the next call searches again.
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            // Returns null without caching when getView() is null, so callers that dereference the
            // result must run only while getView() is set.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Fills the viewer's own ranking row, or hides it when the viewer flag is not set;
     * with clear set, the row is reset to empty values.
     */
    public final void updateMyRankingRow(boolean clear) {
        // Only a viewer flag of exactly 1 shows the row; 0 or any other value takes the else
        // branch and hides it.
        if (isLivestreamViewer == 1) {
            if (!clear) {
                ViewGroup myRowLayout = (ConstraintLayout) findCachedView(R.id.myRowLayout);
                // 0 is View.VISIBLE.
                myRowLayout.setVisibility(0);
                // Each call with clear false adds another observer. setupList first removes every
                // observer this LiveData holds for the view lifecycle owner, so after setupList
                // only one remains. Tying it to the view lifecycle stops updates once the view is
                // destroyed.
                getViewModel().getPointLoader().pointRankingLiveData.observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        PointRanking pointRanking = (PointRanking) o;
                        // A null value, such as the one setupList posts, resets the row to
                        // placeholders: "--", an empty image URI, "-" and "0".
                        if (pointRanking == null) {
                            TextView textView = (TextView) findCachedView(R.id.positionTv);
                            textView.setText("--");
                            ((SimpleDraweeView) findCachedView(R.id.avatar)).setImageURI("");
                            TextView textView2 = (TextView) findCachedView(R.id.name);
                            textView2.setText("-");
                            TextView textView3 = (TextView) findCachedView(R.id.points);
                            textView3.setText("0");
                        } else {
                            TextView textView = (TextView) findCachedView(R.id.positionTv);
                            Integer rowNum = pointRanking.getRowNum();
                            // Example: rowNum 5 shows "5", while null, 0 or a negative rank shows
                            // "--".
                            textView.setText((rowNum != null ? rowNum.intValue() : 0) > 0
                                    ? String.valueOf(pointRanking.getRowNum()) : "--");
                            Context context = ContributionLeaderboardFragment.this.getContext();
                            ImageLoader imageLoader = new ImageLoader(context);
                            String imageUrl = pointRanking.getImageUrl();
                            ImageLoadOptions imageLoadOptions = imageLoader.options;
                            imageLoadOptions.fileUrl = imageUrl;
                            imageLoadOptions.circle = true;
                            imageLoadOptions.placeholderResId = com.whalemediamy.whalelive.R.mipmap.placeholder_user;
                            SimpleDraweeView avatar = (SimpleDraweeView) findCachedView(R.id.avatar);
                            imageLoader.options.view = avatar;
                            imageLoader.load();
                            TextView name = (TextView) findCachedView(R.id.name);
                            name.setText(pointRanking.getProfileName());
                            TextView points = (TextView) findCachedView(R.id.points);
                            Double point = pointRanking.getPoint();
                            double doubleValue = point != null ? point.doubleValue() : 0.0d;
                            // Rounding mode 4 is ROUND_HALF_UP to two places, and the pattern
                            // groups thousands and drops trailing zeros. Examples: 1234.5678 gives
                            // "1,234.57", 1000.0 gives "1,000", and a null point gives "0".
                            double rounded = new BigDecimal(doubleValue).setScale(2, 4).doubleValue();
                            String formatted = new DecimalFormat("#,###.##").format(rounded);
                            points.setText(formatted);
                            ConstraintLayout rowLayout = (ConstraintLayout) findCachedView(R.id.myRowLayout);
                            // The listener is set again on each emission, so a tap opens the
                            // profile of the most recent ranking value.
                            AppUtils.setOnThrottledClickListener(rowLayout,
                                    new RankingRowClickListener(ContributionLeaderboardFragment.this, pointRanking));
                        }
                    }
                });
            } else {
                TextView textView = (TextView) findCachedView(R.id.positionTv);
                textView.setText("--");
                Context context = getContext();
                ImageLoader imageLoader = new ImageLoader(context);
                ImageLoadOptions imageLoadOptions = imageLoader.options;
                // An empty file URL leaves the avatar on the user placeholder. The name becomes
                // empty here, while a null ranking value shows "-".
                imageLoadOptions.fileUrl = "";
                imageLoadOptions.circle = true;
                imageLoadOptions.placeholderResId = com.whalemediamy.whalelive.R.mipmap.placeholder_user;
                SimpleDraweeView avatar = (SimpleDraweeView) findCachedView(R.id.avatar);
                imageLoader.options.view = avatar;
                imageLoader.load();
                TextView name = (TextView) findCachedView(R.id.name);
                name.setText("");
                TextView points = (TextView) findCachedView(R.id.points);
                points.setText("0");
            }
        } else {
            ViewGroup myRowLayout = (ConstraintLayout) findCachedView(R.id.myRowLayout);
            // 8 is View.GONE, so the hidden row takes no layout space.
            myRowLayout.setVisibility(8);
        }
    }

    public final void setupList() {
        // postValue hands the null to the main thread later rather than setting it at once.
        // Removing the observers right after ensures no observer from an earlier setupList call
        // sees further values.
        getViewModel().getPointLoader().pointRankingLiveData.postValue(null);
        LiveData myRanking = getViewModel().getPointLoader().pointRankingLiveData;
        myRanking.removeObservers(getViewLifecycleOwner());
        // Resets the row, or hides it when the viewer flag is not 1, before either board is built;
        // the top-fan branch never refills it.
        updateMyRankingRow(true);
        if (Objects.equals(leaderBoardType, LeaderBoardType.CONTRIBUTION.getValue())) {
            PointRankingViewModel rankingViewModel = getViewModel();
            RankingType type = RankingType.CONTRIBUTOR;
            RankingDateRangeType range = this.dateRange;
            Integer viewerFlag = isLivestreamViewer;
            String id = this.intentId;
            // All query fields are set on the shared loader before the adapter attaches it, so the
            // first load uses them. Setting page to 1 restarts results from the first page after a
            // tab change.
            rankingViewModel.getPointLoader().rankingType = type;
            rankingViewModel.getPointLoader().dateRange = range;
            rankingViewModel.getPointLoader().startRank = viewerFlag;
            rankingViewModel.getPointLoader().queryText = id;
            rankingViewModel.getPointLoader().page = 1;
            (this.contributionAdapter = new RankingAdapter()).setOnItemClickListener(new RankingItemClickListener(this));
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
            Context context = getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
            recyclerView2.setAdapter(this.contributionAdapter);
            LiveData state = getViewModel().getNetworkState();
            if (state != null) {
                if (networkStateObserver != null) {
                    state.removeObserver(networkStateObserver);
                }
                networkStateObserver = new ContributionStateObserver<>(this);
                // This branch observes with the fragment itself as lifecycle owner, while the
                // top-fan branch uses the view lifecycle owner.
                state.observe(this, networkStateObserver);
            }
            SimplePagedAdapter adapter = this.contributionAdapter;
            if (adapter != null) {
                // The configured loader and the nested scroll view are handed to the new adapter.
                adapter.attachDataSource(getViewModel().getPointLoader(), (NestedScrollView) findCachedView(R.id.nestedScrollView));
            }
            // Subscribes to the viewer's ranking only after the loader has its new query fields.
            updateMyRankingRow(false);
        } else {
            (this.topFanAdapter = new FansAdapter()).setOnItemClickListener(new TopFanItemClickListener(this));
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
            recyclerView2.setAdapter(this.topFanAdapter);
            LiveData state = getViewModel().getNetworkState();
            if (state != null) {
                if (networkStateObserver != null) {
                    state.removeObserver(networkStateObserver);
                }
                networkStateObserver = new TopFanStateObserver<>(this);
                state.observe(getViewLifecycleOwner(), networkStateObserver);
            }
            ((SearchPageSource) getViewModel().fansBadgeLoaderLazy.getValue()).keyword = this.intentId;
            PagedAdapter adapter = this.topFanAdapter;
            if (adapter != null) {
                adapter.setLoader((SearchPageSource) getViewModel().fansBadgeLoaderLazy.getValue());
            }
        }
    }

    /**
     * Unselected look: the indicator is hidden and the size is 14; a null view is ignored. Bold is
     * left as it was.
     */
    public final void styleUnselectedTab(CustomLeaderboardTabChildLayout view) {
        if (view != null) {
            view.setSelectedVisible(false);
        }
        if (view != null) {
            view.setTextSize(14.0f);
        }
    }

    public final PointRankingViewModel getViewModel() {
        // The first call creates the view model through the lazy, which needs the fragment
        // attached because the store comes from it.
        return (PointRankingViewModel) viewModel.getValue();
    }

    public final void setDateRange(RankingDateRangeType rankingDateRangeType) {
        dateRange = rankingDateRangeType;
    }

    /**
     * Dismisses on some events; on a profile update, refreshes the follow state of the matching contribution row.
     */
    @Subscribe
    public final void onEvent(EventMessage event) {
        // Ordinals 27 and 33 fall through to dismiss(). Ordinal 31 only updates the follow state,
        // and every other value returns with no effect.
        int ordinal = event.type.ordinal();
        if (ordinal != 27) {
            if (ordinal == 31) {
                Intent intent = event.intent;
                // A missing intent, a missing extra or an extra of another type all leave the
                // cover null, and the event is ignored.
                Serializable serializableExtra = intent != null ? intent.getSerializableExtra("INTENT_OBJECT") : null;
                ViewProfileCover profileViewCover = serializableExtra instanceof ViewProfileCover
                        ? (ViewProfileCover) serializableExtra : null;
                if (profileViewCover != null) {
                    CharSequence memberId = profileViewCover.getMemberId();
                    boolean isValid = memberId != null && memberId.length() != 0;
                    // Follow-state updates apply only while the contribution board is showing and
                    // the member id is non-empty.
                    if (isValid && Objects.equals(leaderBoardType, LeaderBoardType.CONTRIBUTION.getValue())) {
                        RankingAdapter rankingAdapter = contributionAdapter;
                        ArrayList data;
                        int idx;
                        // A linear search by member id. Only the first matching row is updated,
                        // and idx stays -1 when there is no adapter or no item list.
                        if (rankingAdapter != null && (data = rankingAdapter.items) != null) {
                            Object match = null;
                            Iterator it = data.iterator();
                            while (it.hasNext()) {
                                Object obj = it.next();
                                PointRanking pointRanking = (PointRanking) obj;
                                if (Objects.equals(pointRanking != null ? pointRanking.getMemberId() : null,
                                        profileViewCover.getMemberId())) {
                                    match = obj;
                                    break;
                                }
                            }
                            idx = data.indexOf(match);
                        } else {
                            idx = -1;
                        }
                        if (idx != -1) {
                            rankingAdapter = contributionAdapter;
                            if (rankingAdapter != null) {
                                ArrayList items = rankingAdapter.items;
                                if (items != null) {
                                    PointRanking pointRanking = (PointRanking) items.get(idx);
                                    if (pointRanking != null) {
                                        // Changes the row's data object in place;
                                        // notifyItemChanged then rebinds only that position.
                                        pointRanking.setFollowing(profileViewCover.getFollowing());
                                    }
                                }
                            }
                            rankingAdapter = contributionAdapter;
                            if (rankingAdapter != null) {
                                rankingAdapter.notifyItemChanged(idx);
                            }
                        }
                    }
                }
                return;
            }
            if (ordinal != 33) {
                return;
            }
        }
        dismiss();
    }

    /**
     * Selected look: the indicator is shown and the size is 18; bold is left unchanged and a null
     * view is ignored.
     */
    public static final void highlightTab(ContributionLeaderboardFragment fragment, CustomLeaderboardTabChildLayout view) {
        if (view != null) {
            view.setSelectedVisible(true);
        }

        if (view != null) {
            view.setTextSize(18.0f);
        }
    }
}
