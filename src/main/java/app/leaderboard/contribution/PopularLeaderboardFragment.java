/*
 * Dialog-hosted fragment whose bottom sheet shows a popular ranking list, filtered by date-range
 * tabs. onCreate reads a target id and an int flag from the arguments. onViewCreated sizes and
 * expands the sheet, wires the connection-status observer, the background and the tab click
 * handlers, and then calls setupLeaderboard. setupLeaderboard copies rankingType, intentId,
 * dateRangeType and isLivestreamViewer into the view model's point loader, builds a new
 * RankingAdapter and re-registers every LiveData observer, so PopularTabClick and onEvent can call
 * it again. Views come from findCachedView, whose cache is cleared when the view is destroyed.
 */
package app.leaderboard.contribution;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.enumtype.RankingType;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout;
import com.whalemediamy.whalelive.livestream.R;

import l2.b.a.n.paging.SimplePagedAdapter;
import app.event.EventMessage;
import app.live.ui.LoadingFragment;
import app.legion.adapter.RankingAdapter;
import app.ranking.paging.PagedRankingLoader;
import app.ranking.viewmodel.PointRankingViewModel;
import app.ui.callback.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class PopularLeaderboardFragment extends LoadingFragment {
   /**
    * Lazy holder for the PointRankingViewModel, created in the constructor and read through
    * getViewModel().
    */
   public final kotlin.Lazy viewModelHolder;
   /**
    * Ranking kind that setupLeaderboard copies into the point loader. It starts as POPULAR, and
    * PopularTabClick sets it again before rebuilding.
    */
   public RankingType rankingType;
   /**
    * Value of the INTENT_ID argument, passed to the loader as queryText. It is null when the
    * fragment has no arguments.
    */
   public String intentId;
   /**
    * Value of the INTENT_IS_LIVESTREAM_VIEWER argument, 0 by default, which setupLeaderboard
    * passes to the loader as startRank.
    */
   public int isLivestreamViewer;
   /**
    * Date range for the loader. It is DAILY until setDateRangeType changes it, and a change takes
    * effect only on the next setupLeaderboard.
    */
   public RankingDateRangeType dateRangeType;
   /**
    * setupLeaderboard replaces this with a new instance on every call. The click handler, the
    * observers and the retry callbacks read this field when they run, so they use whichever
    * adapter was built last.
    */
   public RankingAdapter adapter;
   /**
    * Cache from view id to view behind findCachedView; it is null until the first lookup.
    */
   public HashMap viewCache14;

   /**
    * Reads INTENT_ID and INTENT_IS_LIVESTREAM_VIEWER from getArguments(). If getArguments() is
    * null, intentId stays null and isLivestreamViewer stays 0.
    */
   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      Bundle arguments = this.getArguments();
      if(arguments != null) {
         this.intentId = arguments.getString("INTENT_ID");
         this.isLivestreamViewer = arguments.getInt("INTENT_IS_LIVESTREAM_VIEWER", 0);
      }

   }

   /**
    * Empties the view cache so later findCachedView calls look the views up on getView() again.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.viewCache14;
      if(cache != null) {
         cache.clear();
      }

   }
   
   /**
    * Rebuilds the list from the fragment's current fields. The loader parameters are written
    * before the adapter is attached, so the data source starts with them. Each LiveData has this
    * owner's observers removed before a new one is added. Without that, repeated calls would stack
    * observers and every update would be handled several times.
    */
   public final void setupLeaderboard() {
      PointRankingViewModel viewModel = this.getViewModel();
      viewModel.getPointLoader().rankingType = this.rankingType;
      viewModel.getPointLoader().queryText = this.intentId;
      viewModel.getPointLoader().dateRange = this.dateRangeType;
      viewModel.getPointLoader().startRank = this.isLivestreamViewer;
      viewModel.getPointLoader().endRank = 1;
      this.adapter = new RankingAdapter();
      // Opens the profile of the tapped ranking entry
      class RankingItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
         @Override
         public Object invoke(Object position) {
            // Function1 passes the position boxed as a Number. If the adapter or its item list is
            // null, ranking stays null and the intent carries a null INTENT_OBJECT. An index
            // outside items throws from ArrayList.get.
            int index = ((Number)position).intValue();

            PointRanking ranking;
            findRanking: {
               SimplePagedAdapter currentAdapter = PopularLeaderboardFragment.this.adapter;
               if(currentAdapter != null) {
                  ArrayList items = currentAdapter.items;
                  if(items != null) {
                     ranking = (PointRanking)items.get(index);
                     break findRanking;
                  }
               }

               ranking = null;
            }

            String memberId;
            Intent intent = new Intent(PopularLeaderboardFragment.this.getContext(), ProfileActivity.class);
            findMemberId: {
               if(ranking != null) {
                  memberId = ranking.getMemberId();
                  break findMemberId;
               }

               memberId = null;
            }

            intent.putExtra("INTENT_OBJECT", memberId);
            // DESTROY_PROFILE is posted before startActivity(intent), so subscribers get it before
            // the new ProfileActivity intent is issued.
            AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_PROFILE));
            PopularLeaderboardFragment.this.startActivity(intent);
            return kotlin.Unit.INSTANCE;
         }

         RankingItemClickHandler() {
            super(1);
         }
      }

      RankingAdapter rankingAdapter = this.adapter;
      if(rankingAdapter != null) {
         rankingAdapter.setOnItemClickListener(new RankingItemClickHandler());
      }

      RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.recyclerView);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
      RecyclerView recyclerView1 = (RecyclerView)this.findCachedView(R.id.recyclerView);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView1, "recyclerView");
      recyclerView1.setAdapter(this.adapter);
      // getNetworkState() may return null; in that case this call wires no network-state updates
      // to the adapter.
      LiveData networkState = this.getViewModel().getNetworkState();
      if(networkState != null) {
         networkState.removeObservers(this);
         networkState.observe(this, new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object value) {
               NetworkState state = (NetworkState)value;
               // The field is read on each change rather than captured, so each state goes to the
               // adapter most recently built by setupLeaderboard.
               SimplePagedAdapter currentAdapter = PopularLeaderboardFragment.this.adapter;
               if(currentAdapter != null) {
                  currentAdapter.setNetworkState(state);
               }

            }
         });
      }

      SimplePagedAdapter pagedAdapter = this.adapter;
      if(pagedAdapter != null) {
         // The new adapter gets the point loader and the NestedScrollView after it is already set
         // on the RecyclerView.
         PagedRankingLoader<PointRanking> loader = this.getViewModel().getPointLoader();
         NestedScrollView scrollView = (NestedScrollView)this.findCachedView(R.id.nestedScrollView);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scrollView, "nestedScrollView");
         pagedAdapter.attachDataSource(loader, scrollView);
      }

      this.getViewModel().isLoading.removeObservers(this);
      this.getViewModel().isLoading.observe(this, new androidx.lifecycle.Observer() {
         @Override
         public void onChanged(Object value) {
            Boolean isEmpty = (Boolean)value;
            RecyclerView list = (RecyclerView)PopularLeaderboardFragment.this.findCachedView(R.id.recyclerView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "recyclerView");
            byte visibility;
            // areEqual against TRUE treats null as false. A true value hides the list (8 is GONE),
            // and false or null shows it (0 is VISIBLE).
            if(kotlin.jvm.internal.Intrinsics.areEqual(isEmpty, Boolean.TRUE)) {
               visibility = 8;
            } else {
               visibility = 0;
            }

            list.setVisibility(visibility);
         }
      });
      // Each of the four ranking streams gets its own observer that holds this fragment, and each
      // is cleared first for the same reason as the observers above.
      this.getViewModel().rankingLiveData.removeObservers(this);
      this.getViewModel().rankingLiveData.observe(this, new TopRankingObserver<>(this));
      this.getViewModel().topRankingLiveData.removeObservers(this);
      this.getViewModel().topRankingLiveData.observe(this, new SecondRankUpdater<>(this));
      this.getViewModel().fansLiveData.removeObservers(this);
      this.getViewModel().fansLiveData.observe(this, new ThirdRankUpdater<>(this));
      this.getViewModel().getPointLoader().pointRankingLiveData.removeObservers(this);
      this.getViewModel().getPointLoader().pointRankingLiveData.observe(this, new RankRowBinder<>(this));
   }

   /**
    * Gives the bottom sheet a height equal to the screen width: a 1080 px wide display gives a
    * 1080 px tall sheet. This happens only when getDialog() is non-null and contains
    * design_bottom_sheet.
    */
   @Override
   public void onViewCreated(final View v, Bundle bundle) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
      Resources resources = this.getResources();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "resources");
      int screenWidth = resources.getDisplayMetrics().widthPixels;
      Drawable drawable = null;
      Dialog dialog = this.getDialog();
      FrameLayout bottomSheet;
      if(dialog != null) {
         // Looks up the bottom-sheet container inside the dialog. bottomSheet is null when there
         // is no dialog or no such view, and it is still passed to SheetExpandListener, which
         // skips a null layout.
         bottomSheet = (FrameLayout)dialog.findViewById(com.whalemediamy.whalelive.R.id.design_bottom_sheet);
      } else {
         bottomSheet = null;
      }

      if(bottomSheet != null) {
         ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
         if(layoutParams != null) {
            layoutParams.height = screenWidth * 1;
         }
      }

      Dialog dialog1 = this.getDialog();
      if(dialog1 != null) {
         dialog1.setOnShowListener(new SheetExpandListener(bottomSheet));
      }

      // Status changes hide or show the list group and the overlays through
      // ConnectionStatusObserver.
      this.observeStatus(this.getViewModel(), new ConnectionStatusObserver(this));
      // The "en" case gets the English background and every other value gets the default one. If
      // getContext() returns no context, drawable stays null.
      if(kotlin.jvm.internal.Intrinsics.areEqual(AppUtils.getLanguage2(this.getContext()), "en")) {
         ImageView background = (ImageView)this.findCachedView(R.id.background);
         Context context = this.getContext();
         if(context != null) {
            drawable = context.getDrawable(com.whalemediamy.whalelive.R.drawable.bg_popular_leaderboard_english);
         }

         background.setImageDrawable(drawable);
      } else {
         ImageView background = (ImageView)this.findCachedView(R.id.background);
         Context context = this.getContext();
         if(context != null) {
            drawable = context.getDrawable(com.whalemediamy.whalelive.R.drawable.bg_popular_leaderboard);
         }

         background.setImageDrawable(drawable);
      }

      // Sets the starting tab state. The popular tab gets the selected style (indicator, 24f,
      // bold), day gets the selected date-tab style at 18f, and week, month and total are
      // deselected at 14f. Day starts selected because dateRangeType starts as DAILY.
      CustomLeaderboardTabChildLayout whaleBoard = (CustomLeaderboardTabChildLayout)this.findCachedView(R.id.whaleBoard);
      if(whaleBoard != null) {
         whaleBoard.setSelectedVisible(true);
      }

      if(whaleBoard != null) {
         whaleBoard.setTextSize(24.0F);
      }

      if(whaleBoard != null) {
         whaleBoard.setTextBold(true);
      }

      CustomLeaderboardTabChildLayout dayTab = (CustomLeaderboardTabChildLayout)this.findCachedView(R.id.day);
      if(dayTab != null) {
         dayTab.setSelectedVisible(true);
      }

      if(dayTab != null) {
         dayTab.setTextSize(18.0F);
      }

      this.deselectTab((CustomLeaderboardTabChildLayout)this.findCachedView(R.id.week));
      this.deselectTab((CustomLeaderboardTabChildLayout)this.findCachedView(R.id.month));
      this.deselectTab((CustomLeaderboardTabChildLayout)this.findCachedView(R.id.total));
      CustomLeaderboardTabChildLayout whaleBoardTab = (CustomLeaderboardTabChildLayout)this.findCachedView(R.id.whaleBoard);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(whaleBoardTab, "whaleBoard");
      // Each tab uses the throttled click helper. PopularTabClick sets rankingType back to POPULAR
      // and rebuilds the list.
      AppUtils.setOnThrottledClickListener(whaleBoardTab, new PopularTabClick(this));
      CustomLeaderboardTabChildLayout dayTabView = (CustomLeaderboardTabChildLayout)this.findCachedView(R.id.day);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dayTabView, "day");
      AppUtils.setOnThrottledClickListener(dayTabView, new DailyTabClickHandler(this));
      CustomLeaderboardTabChildLayout weekTabView = (CustomLeaderboardTabChildLayout)this.findCachedView(R.id.week);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(weekTabView, "week");
      AppUtils.setOnThrottledClickListener(weekTabView, new WeeklyTabClickHandler(this));
      CustomLeaderboardTabChildLayout monthTabView = (CustomLeaderboardTabChildLayout)this.findCachedView(R.id.month);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(monthTabView, "month");
      AppUtils.setOnThrottledClickListener(monthTabView, new MonthlyTabClickHandler(this));
      CustomLeaderboardTabChildLayout totalTabView = (CustomLeaderboardTabChildLayout)this.findCachedView(R.id.total);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(totalTabView, "total");
      AppUtils.setOnThrottledClickListener(totalTabView, new TotalTabClickHandler(this));
      // The leaderboard is built last, after the status observer, the background and the tab
      // styles are in place.
      this.setupLeaderboard();
   }

   /**
    * Static helper that takes the fragment explicitly. requireNonNull throws on a null fragment,
    * while a null tab is ignored. It applies the selected date-tab style, an indicator and 18f
    * text, the same style the day tab gets in onViewCreated.
    */
   public static final void selectTab(PopularLeaderboardFragment fragment, CustomLeaderboardTabChildLayout tab) {
      Objects.requireNonNull(fragment);
      if(tab != null) {
         tab.setSelectedVisible(true);
      }

      if(tab != null) {
         tab.setTextSize(18.0F);
      }

   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache14;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Applies the unselected date-tab style: hidden indicator and 14f text. A null tab skips both
    * steps.
    */
   public final void deselectTab(CustomLeaderboardTabChildLayout tab) {
      if(tab != null) {
         tab.setSelectedVisible(false);
      }

      if(tab != null) {
         tab.setTextSize(14.0F);
      }

   }

   /**
    * Lazily creates the cache keyed by boxed view id. A cached null looks the same as a missing
    * entry, so a null lookup is retried on each call. If getView() is null, nothing is cached and
    * null is returned.
    */
   @Override
   public View findCachedView(int id) {
      if(this.viewCache14 == null) {
         this.viewCache14 = new HashMap();
      }

      View cached = (View)this.viewCache14.get(id);
      View result = cached;
      if(cached == null) {
         cached = this.getView();
         if(cached != null) {
            result = cached.findViewById(id);
            this.viewCache14.put(id, result);
         } else {
            result = null;
         }
      }

      return result;
   }

   /**
    * Resolves the lazy holder. The first call obtains the view model, and later calls return the
    * same instance.
    */
   public final PointRankingViewModel getViewModel() {
      return (PointRankingViewModel)this.viewModelHolder.getValue();
   }

   /**
    * Dispatches on the ordinal of event.action: 27 and 33 call dismiss, and 31 rebuilds the
    * leaderboard. Reordering EventBusAction changes which actions match here.
    */
   @org.greenrobot.eventbus.Subscribe
   public final void onEvent(EventMessage event) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
      switch(event.type.ordinal()) {
      case 27:
      case 33:
         this.dismiss();
         break;
      case 31:
         this.setupLeaderboard();
      default:
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false, so the inflated view is only returned and the fragment framework
      // adds it to container.
      return inflater.inflate(R.layout.fragment_popular_leaderboard, container, false);
   }

   /**
    * Only stores the range. The list changes on the next setupLeaderboard call.
    */
   public final void setDateRangeType(RankingDateRangeType type) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "<set-?>");
      this.dateRangeType = type;
   }

   @Override
   public void setupDialog(Dialog dialog, int style) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
      // A dim amount of 0 leaves the content behind the dialog undimmed. Without a window, nothing
      // changes.
      Window window = dialog.getWindow();
      if(window != null) {
         window.setDimAmount(0.0F);
      }

   }

   public PopularLeaderboardFragment() {
      // The view model comes from the store that ViewModelStoreSupplier gets from the owner
      // FragmentSupplier provides. The null factory argument means the default factory is used.
      FragmentSupplier ownerProvider = new FragmentSupplier(this);
      this.viewModelHolder = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PointRankingViewModel.class), new ViewModelStoreSupplier(ownerProvider), null);
      // These defaults apply until the tabs or setDateRangeType change them.
      this.rankingType = RankingType.POPULAR;
      this.dateRangeType = RankingDateRangeType.DAILY;
   }
}
