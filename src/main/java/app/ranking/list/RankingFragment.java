/*
 * Shows a paged, swipe-to-refresh ranking list whose data source depends on how the screen was
 * opened. newInstance stores ranking type, id and open type as arguments, and onCreate reads them
 * back. onActivityCreated then picks, by open type, which loader feeds a new
 * PopularRankingAdapter; it also wires row clicks to a profile screen, forwards the view model's
 * network state into the adapter and hooks the swipe gesture to refresh. onEvent later changes the
 * date range on the same loader and refreshes. Every handler reads the adapter field when it runs,
 * so it acts on the adapter set most recently.
 */
package app.ranking.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.enumtype.RankingType;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.whalemediamy.whalelive.R;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.live.ui.LiveListFragment;
import app.ranking.fans.PopularRankingAdapter;
import app.ranking.paging.FollowingListLoader;
import app.ranking.viewmodel.PointRankingViewModel;
import app.event.EventMessage;
import app.ui.callback.AppUtils;
import l2.b.a.n.paging.PagedAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreProvider;

public final class RankingFragment extends LiveListFragment {
  /**
   * Creates the view model on the first getValue(), which getViewModel() performs; until then
   * nothing is built.
   */
  public final kotlin.Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PointRankingViewModel.class), new ViewModelStoreGetter(19, new ViewModelStoreProvider(1, this)), null);
  /**
   * Stays null until onActivityCreated matches an open type. Each setup call replaces it, and
   * every reader null-checks it.
   */
  public PopularRankingAdapter adapter;
  public RankingType rankingType;
  /**
   * Used as the repository keyword and as the following loader's user id for open type ordinal 10.
   * Under ordinal 6, a null or empty value chooses the home setup over the live one.
   */
  public String rankingId;
  public OpenType openType;
  /**
   * Views cached by id. Filled by findCachedView and emptied by clearViewCache and onDestroyView.
   */
  public HashMap viewCache26;

  @Override
  public void clearViewCache() {
    HashMap hashMap = this.viewCache26;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View inflate = inflater.inflate(R.layout.layout_swipe_refresh_layout_recycler_view, container, false);
    return inflate;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Registered before any adapter exists. The handler reads fragment.adapter only when a status
    // arrives, so it refreshes whichever adapter the switch below installs.
    observeConnectionStatus(getViewModel(), new ConnectionStatusHandler(this));
    OpenType openType = this.openType;
    if (openType != null) {
      // Cases follow OpenType ordinals. Ordinal 6 picks by rankingId: null or "" gives the home
      // setup, and any other value, such as "42", gives the live one. An unmatched ordinal or a
      // null openType leaves adapter null, so the recycler gets no adapter.
      switch (openType.ordinal()) {
        case 6:
          if (this.rankingId == null || this.rankingId.length() == 0) {
            setupHomeRanking();
            break;
          } else {
            setupLiveRanking();
            break;
          }
        case 7:
          setupLiveRanking();
          break;
        case 8:
          setupHomeRanking();
          break;
        case 10:
          ((FollowingListLoader) getViewModel().rankLoaderLazy.getValue()).userId = this.rankingId;
          PopularRankingAdapter adapter = new PopularRankingAdapter();
          this.adapter = adapter;
          adapter.setOnItemClickListener(new ProfileClickHandler(this));
          RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
          Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
          // Orientation 1 is vertical, not reversed.
          recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
          RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
          Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
          recyclerView2.setAdapter(this.adapter);
          LiveData networkState = getViewModel().getNetworkState();
          if (networkState != null) {
            // Bound to the view lifecycle, so the observer stops when the view is destroyed. A
            // null LiveData means the adapter never gets network states.
            networkState.observe(getViewLifecycleOwner(), new StateObserver<>(this));
          }
          PagedAdapter adapter3 = this.adapter;
          if (adapter3 != null) {
            adapter3.setLoader((FollowingListLoader) getViewModel().rankLoaderLazy.getValue());
            break;
          }
          break;
      }
    }
    // Set for every open type; with no adapter, a pull only runs the null check.
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedView(R.id.swipeRefreshLayout);
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public final void onRefresh() {
          PagedAdapter adapter = RankingFragment.this.adapter;
          if (adapter != null) {
            adapter.refresh();
          }
        }
      });
    }
  }

  @Override
  public View findCachedView(int i) {
    // A miss searches getView() and stores the result. A null result reads back as null, so it is
    // searched again next time. If getView() is null, nothing is cached and null is returned.
    if (this.viewCache26 == null) {
      this.viewCache26 = new HashMap();
    }
    HashMap hashMap = this.viewCache26;
    // The int id is boxed as the map key, so lookups match by value.
    View view = (View) hashMap.get(i);
    if (view == null) {
      View view2 = getView();
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(i);
      hashMap.put(i, view);
    }
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    // A missing key, or a value of another type, leaves rankingType or openType null. The switches
    // in onActivityCreated and onEvent then skip.
    if (bundle != null) {
      Serializable serializable = bundle.getSerializable("INTENT_TYPE");
      this.rankingType = (RankingType) (!(serializable instanceof RankingType) ? null : serializable);
      // getString returns null when the key is absent.
      this.rankingId = bundle.getString("INTENT_ID");
      Serializable serializable2 = bundle.getSerializable("INTENT_OPEN_TYPE");
      this.openType = (OpenType) (!(serializable2 instanceof OpenType) ? null : serializable2);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    HashMap hashMap = this.viewCache26;
    if (hashMap != null) {
      // Cleared because the cached views belong to the destroyed view; keeping them would hand the
      // old views to the new view's lookups.
      hashMap.clear();
    }
  }

  /**
   * Points the point repository at the current type, with rankingId as keyword and a DAILY range.
   * It then builds the adapter, click handler, layout and network-state observer, and finally
   * hands the repository to the adapter as its loader. Calling it again replaces the adapter and
   * adds another observer.
   */
  public final void setupHomeRanking() {
    PointRankingViewModel viewModel = this.getViewModel();
    RankingType rankingType = this.rankingType;
    String rankingId = this.rankingId;
    RankingDateRangeType dateRangeType = RankingDateRangeType.DAILY;
    viewModel.getPointRepository().rankingType = rankingType;
    viewModel.getPointRepository().keyword = rankingId;
    viewModel.getPointRepository().rangeType = dateRangeType;
    this.adapter = new PopularRankingAdapter();
    PopularRankingAdapter adapter = this.adapter;
    if (adapter != null) {
      // Does the same as ProfileClickHandler: the clicked row's member id goes to ProfileActivity
      // after a DESTROY_PROFILE event. It reads adapter at click time.
      final class HomeItemClickHandler extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {
        HomeItemClickHandler() {
          super(1);
        }

        @Override
        public kotlin.Unit invoke(Integer position) {
          int it = position.intValue();
          PagedAdapter adapter = RankingFragment.this.adapter;
          PointRanking pointRanking = null;
          if (adapter != null) {
            ArrayList list = adapter.items;
            if (list != null) {
              // A position outside the list throws IndexOutOfBoundsException.
              pointRanking = (PointRanking) list.get(it);
            }
          }
          Intent profileIntent = new Intent(RankingFragment.this.requireContext(), ProfileActivity.class);
          profileIntent.putExtra("INTENT_OBJECT", pointRanking != null ? pointRanking.getMemberId() : null);
          AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_PROFILE));
          RankingFragment.this.startActivity(profileIntent);
          return kotlin.Unit.INSTANCE;
        }
      }
      adapter.setOnItemClickListener(new HomeItemClickHandler());
    }
    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
    RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
    recyclerView2.setAdapter(this.adapter);
    LiveData networkState = getViewModel().getNetworkState();
    if (networkState != null) {
      networkState.observe(getViewLifecycleOwner(), new Observer() {
        @Override
        public void onChanged(Object obj) {
          NetworkState it = (NetworkState) obj;
          PagedAdapter adapter = RankingFragment.this.adapter;
          if (adapter != null) {
            adapter.setNetworkState(it);
          }
        }
      });
    }
    PagedAdapter adapter3 = this.adapter;
    if (adapter3 != null) {
      // The loader is handed over last, after click handling, layout and state forwarding are in
      // place.
      adapter3.setLoader(getViewModel().getPointRepository());
    }
  }

  /**
   * Same steps as setupHomeRanking, but on the point ranking repository. onEvent must update this
   * repository for the open types that use it, or a range change is lost.
   */
  public final void setupLiveRanking() {
    PointRankingViewModel viewModel = this.getViewModel();
    RankingType rankingType = this.rankingType;
    String rankingId = this.rankingId;
    RankingDateRangeType dateRangeType = RankingDateRangeType.DAILY;
    viewModel.getPointRankingRepository().rankingType = rankingType;
    viewModel.getPointRankingRepository().keyword = rankingId;
    viewModel.getPointRankingRepository().rangeType = dateRangeType;
    this.adapter = new PopularRankingAdapter();
    PopularRankingAdapter adapter = this.adapter;
    if (adapter != null) {
      final class LiveItemClickHandler extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {
        LiveItemClickHandler() {
          super(1);
        }

        @Override
        public kotlin.Unit invoke(Integer position) {
          int it = position.intValue();
          PagedAdapter adapter = RankingFragment.this.adapter;
          PointRanking pointRanking = null;
          if (adapter != null) {
            ArrayList list = adapter.items;
            if (list != null) {
              pointRanking = (PointRanking) list.get(it);
            }
          }
          Intent profileIntent = new Intent(RankingFragment.this.requireContext(), ProfileActivity.class);
          profileIntent.putExtra("INTENT_OBJECT", pointRanking != null ? pointRanking.getMemberId() : null);
          AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_PROFILE));
          RankingFragment.this.startActivity(profileIntent);
          return kotlin.Unit.INSTANCE;
        }
      }
      adapter.setOnItemClickListener(new LiveItemClickHandler());
    }
    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
    RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recyclerView);
    Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
    recyclerView2.setAdapter(this.adapter);
    LiveData networkState = getViewModel().getNetworkState();
    if (networkState != null) {
      networkState.observe(getViewLifecycleOwner(), new Observer() {
        @Override
        public void onChanged(Object obj) {
          NetworkState it = (NetworkState) obj;
          PagedAdapter adapter = RankingFragment.this.adapter;
          if (adapter != null) {
            adapter.setNetworkState(it);
          }
        }
      });
    }
    PagedAdapter adapter3 = this.adapter;
    if (adapter3 != null) {
      adapter3.setLoader(getViewModel().getPointRankingRepository());
    }
  }

  /**
   * The first call creates the view model through viewModelDelegate; later calls return the same
   * instance.
   */
  public final PointRankingViewModel getViewModel() {
    return (PointRankingViewModel) this.viewModelDelegate.getValue();
  }
  /**
   * Called by EventBus with each posted EventMessage while this fragment is registered; only
   * events whose type has ordinal 13 are handled.
   */
  @Subscribe
  public final void onEvent(EventMessage event) {
    Intrinsics.checkNotNullParameter(event, "event");
    if (event.type.ordinal() == 13) {
      Intent intent = event.intent;
      RankingDateRangeType rankingDateRangeType = null;
      Serializable serializableExtra = intent != null ? intent.getSerializableExtra("INTENT_TYPE") : null;
      // A missing intent, a missing extra or a wrong type leaves the range null, and that null is
      // then written to the repository.
      if (!(serializableExtra instanceof RankingDateRangeType)) {
        serializableExtra = null;
      }
      RankingDateRangeType rankingDateRangeType2 = (RankingDateRangeType) serializableExtra;
      Intent intent2 = event.intent;
      Serializable serializableExtra2 = intent2 != null ? intent2.getSerializableExtra("INTENT_OBJECT") : null;
      if (!(serializableExtra2 instanceof RankingType)) {
        // A non-RankingType extra becomes null, so an event without a type matches a fragment
        // whose rankingType is also null.
        serializableExtra2 = rankingDateRangeType;
      }
      // Enum constants compare by reference, so == matches equal types.
      if (((RankingType) serializableExtra2) == this.rankingType) {
        OpenType openType = this.openType;
        if (openType != null) {
          // Each case must update the repository that onActivityCreated handed to the adapter for the same
          // ordinal. Otherwise the refresh below reloads with the old range.
          switch (openType.ordinal()) {
            case 6:
              if (this.rankingId == null || this.rankingId.length() == 0) {
                getViewModel().getPointRepository().rangeType = rankingDateRangeType2;
              } else {
                getViewModel().getPointRankingRepository().rangeType = rankingDateRangeType2;
              }
              break;
            case 7:
              getViewModel().getPointRankingRepository().rangeType = rankingDateRangeType2;
              break;
            case 8:
              getViewModel().getPointRepository().rangeType = rankingDateRangeType2;
              break;
          }
        }
        // Refresh runs for every matching event, including open type ordinal 10, which has no case
        // above.
        PagedAdapter pagedAdapter = this.adapter;
        if (pagedAdapter != null) {
          pagedAdapter.refresh();
        }
      }
    }
  }

  /**
   * Writes the same keys that onCreate reads. Renaming a key on only one side leaves that field null.
   */
  public static final RankingFragment newInstance(RankingType rankingType, String rankingId, OpenType openType) {
    RankingFragment rankingFragment = new RankingFragment();
    Bundle bundle = new Bundle();
    // A null value is stored as is, and onCreate then reads it back as null.
    bundle.putSerializable("INTENT_TYPE", rankingType);
    bundle.putString("INTENT_ID", rankingId);
    bundle.putSerializable("INTENT_OPEN_TYPE", openType);
    rankingFragment.setArguments(bundle);
    return rankingFragment;
  }
}
