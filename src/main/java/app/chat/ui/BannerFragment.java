/*
 * Turns a list of banner categories into a tabbed ViewPager with one HomeLiveFragment page per
 * category. The list comes either from the network through loadBanners, which observes a LiveData
 * and calls showCategories, or from an EventBus message handled in onEvent. currentCategoryId is
 * the state shared by the parts: showCategories seeds it, tab selection updates it, and tab
 * reselection and one event branch send it out in refresh events. StatusChangeHandler and the
 * retry callbacks call loadBanners again.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.event.EventMessage;
import app.following.HomeViewModel;
import app.live.ui.BannerPagerAdapter;
import app.live.ui.NetworkViewModel;
import app.live.ui.LiveListFragment;
import app.network.api.LiveStreamApi;
import app.search.viewmodel.CoinViewModel;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.response.BannerCategory;
import com.dravavel.whalelivestream.network.response.BannerCategoryCover;
import com.google.android.material.tabs.TabLayout;
import com.whalemediamy.whalelive.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import unnamed.BannerCategoryHandler;
import unnamed.ErrorCallback;
import unnamed.NavigationClickAction;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreProvider;

public final class BannerFragment extends LiveListFragment {
    public static final int initialIndex = 0;
    /**
     * A new adapter is built on every showCategories call, and this field is null until the first
     * list arrives.
     */
    public BannerPagerAdapter pagerAdapter;
    /**
     * Id of the category on the current tab. It is null for an empty list or a null entry, and it
     * is sent as INTENT_ID in refresh events.
     */
    public String currentCategoryId;
    /**
     * Raw map from boxed view ids to views found under getView(). It is created on first lookup
     * and emptied when the view is destroyed.
     */
    public HashMap viewCache;
    public final Lazy viewModelDelegate;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    public BannerFragment() {
        // view model scoped to this fragment
        ViewModelStoreProvider localObject = new ViewModelStoreProvider(4, this);
        this.viewModelDelegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CoinViewModel.class), new ViewModelStoreGetter(24, localObject), null);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap localHashMap = this.viewCache;
        if (localHashMap != null) {
            localHashMap.clear();
        }
    }

    /**
     * Looks each id up once under getView() and reuses the result. While the fragment has no view
     * it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int paramInt) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view3 = (View) this.viewCache.get(paramInt);
        View localView = view3;
        // A cached null also reaches this branch, so an id that was not found is looked up again
        // on each call.
        if (view3 == null) {
            View localView2 = this.getView();
            if (localView2 != null) {
                localView = localView2.findViewById(paramInt);
                this.viewCache.put(paramInt, localView);
            } else {
                localView = null;
            }
        }
        return localView;
    }

    public final CoinViewModel getViewModel() {
        Lazy localc = this.viewModelDelegate;
        return (CoinViewModel) localc.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle localObject = this.getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View object = inflater.inflate(com.whalemediamy.whalelive.R.layout.fragment_home, container, false);
        return object;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops later calls from returning views of the destroyed
        // hierarchy once the fragment gets a new view.
        _$_clearFindViewByIdCache();
    }

    /**
     * Fetches the categories and shows them when they arrive. It observes on
     * getViewLifecycleOwner(), so it must run only while the fragment has a view, as it does from
     * onViewCreated and the retry callbacks.
     */
    public final void loadBanners() {
        // The repository comes from the view model's own lazy delegate, and requireNonNull throws
        // if it is null.
        NetworkViewModel repository = (HomeViewModel) getViewModel().coinRepository$delegate.getValue();
        Objects.requireNonNull(repository);

        LiveData localLiveData = new MutableLiveData<>();
        // postValue hands LOADING to the main thread, so this step also works off it.
        repository.connectionStatus.postValue(ConnectionStatus.LOADING);

        // The success handler gets localLiveData, and the observer below receives the result
        // through it.
        AppUtils.subscribeWithCallbacks(LiveStreamApi.Companion.getInstance().getBannerCategories(),
                new BannerCategoryHandler(1, repository, localLiveData), new ErrorCallback(32, repository));

        localLiveData.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object result) {
                BannerCategoryCover localBannerCategoryCover = (BannerCategoryCover) result;
                Objects.requireNonNull(BannerFragment.this);
                // An empty type picks the first category whose type is "", or page 0 if none has
                // that type.
                BannerFragment.this.showCategories(localBannerCategoryCover, "");

            }
        });
    }

    /**
     * Replaces every page with one HomeLiveFragment per category, rewires the tab listener, then
     * opens the page whose category type equals paramString. The cover and its data list must not
     * be null: checkNotNull throws on either one before any page is set, even though the first-id
     * lookup just below accepts both.
     */
    public final void showCategories(BannerCategoryCover paramBannerCategoryCover, String paramString) {
        ArrayList<BannerCategory> categories;
        BannerCategory firstCategory;
        String categoryId;
        if (paramBannerCategoryCover != null && (categories = paramBannerCategoryCover.getData()) != null
                && !categories.isEmpty() && (firstCategory = categories.get(0)) != null) {
            categoryId = firstCategory.getCategoryId();
        } else {
            categoryId = null;
        }
        // The first category is set before any tab is selected, so a reselect straight after a
        // rebuild refers to it until onTabSelected runs.
        this.currentCategoryId = categoryId;
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        this.pagerAdapter = new BannerPagerAdapter(fragmentManager, context);

        ArrayList<BannerCategory> allCategories;
        if (paramBannerCategoryCover != null) {
            allCategories = paramBannerCategoryCover.getData();
        } else {
            allCategories = null;
        }
        Intrinsics.checkNotNull(allCategories);
        // Each page gets its BannerCategory as the Serializable argument param1. A null entry
        // still gets a page, with an empty title.
        for (BannerCategory bannerCategory : allCategories) {
            BannerPagerAdapter localBannerPagerAdapter = this.pagerAdapter;
            if (localBannerPagerAdapter != null) {
                Fragment pageFragment = new HomeLiveFragment();
                Bundle localBundle = new Bundle();
                localBundle.putSerializable("param1", bannerCategory);
                pageFragment.setArguments(localBundle);
                String pageTitle;
                if ((bannerCategory == null) || (pageTitle = bannerCategory.getCategory()) == null) {
                    pageTitle = "";
                }
                localBannerPagerAdapter.addFragment(pageFragment, pageTitle);
            }
        }
        ViewPager viewPager = (ViewPager) this._$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        viewPager.setAdapter(this.pagerAdapter);
        ViewPager limitPager = (ViewPager) this._$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(limitPager, "viewPager");
        Collection pageCategories = paramBannerCategoryCover.getData();
        Intrinsics.checkNotNull(pageCategories);
        // The offscreen limit equals the number of categories, so with 5 categories all 5 pages
        // are kept alive while the user swipes.
        limitPager.setOffscreenPageLimit(pageCategories.size());
        ((TabLayout) _$_findCachedViewById(R.id.tabLayout)).setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.viewPager));
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        // The listener is built on each call because onTabSelected reads this call's cover. Tab
        // positions index the same list the pages came from, so position 2 maps to the third
        // category.
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab param1g) {
                EventBusAction localEventBusAction = EventBusAction.HOME_TAB_REFRESH;

                // Reselecting the current tab sends HOME_TAB_REFRESH with the current id, which
                // may be null.
                Intent localIntent = new Intent().putExtra("INTENT_ID", BannerFragment.this.currentCategoryId);
                Intrinsics.checkNotNullExpressionValue(localIntent, "Intent().putExtra(Global\u2026NTENT_ID,currentCategory)");
                AppUtils.postEvent(new EventMessage(localEventBusAction, localIntent));
            }

            @Override
            public void onTabSelected(TabLayout.Tab param1g) {
                BannerFragment homeLiveFragment = BannerFragment.this;
                ArrayList<BannerCategory> localArrayList = paramBannerCategoryCover.getData();
                String selectedCategoryId;
                if (localArrayList != null) {
                    Intrinsics.checkNotNull(param1g);
                    BannerCategory selectedCategory = localArrayList.get(param1g.getPosition());
                    if (selectedCategory != null) {
                        selectedCategoryId = selectedCategory.getCategoryId();
                    } else {
                        selectedCategoryId = null;
                    }
                } else {
                    selectedCategoryId = null;
                }
                homeLiveFragment.currentCategoryId = selectedCategoryId;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab param1g) {
            }
        };
        // replace the tab listener of the previous rebuild
        if (this.tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(this.tabSelectedListener);
        }
        // Keeping this reference lets the next rebuild remove the listener. Without it, each
        // rebuild would add another listener, and one reselect would post one refresh event per
        // listener.
        this.tabSelectedListener = tabListener;
        tabLayout.addOnTabSelectedListener(tabListener);
        List categoryList = paramBannerCategoryCover.getData();
        Intrinsics.checkNotNull(categoryList);
        // Searches for the first category whose type equals paramString. Intrinsics.areEqual
        // treats two nulls as equal, so a null paramString matches a null type or a null entry.
        // With types ["hot", "new", "game"] and "new", i ends at 1; with "old" the loop runs out
        // and i becomes -1.
        Iterator iterator = categoryList.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            }
            BannerCategory bannerCategory2 = (BannerCategory) iterator.next();
            String str;
            if (bannerCategory2 != null) {
                str = bannerCategory2.getType();
            } else {
                str = null;
            }
            if (Intrinsics.areEqual(str, paramString)) {
                break;
            }
            i++;
        }
        ViewPager currentPager = (ViewPager) _$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(currentPager, "viewPager");
        // A miss (-1) falls back to page 0, so an unknown type opens the first page.
        if (i > -1) {
            currentPager.setCurrentItem(i);
            return;
        } else {
            currentPager.setCurrentItem(0);
            return;
        }
    }

    /**
     * Attaches StatusChangeHandler and binds the three menu buttons before the first loadBanners
     * call, so the handler is in place before loading starts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView title = (TextView) _$_findCachedViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(title, "title");
        title.setText(getString(com.netease.nimlib.R.string.app_name));
        CoinViewModel localCoinViewModel = (CoinViewModel) this.getViewModel();

        StatusChangeHandler localStatusChangeHandler = new StatusChangeHandler(this);

        observeConnectionStatus(localCoinViewModel, localStatusChangeHandler);
        ImageView menuGoldenLeaderboard = (ImageView) _$_findCachedViewById(R.id.menuGoldenLeaderboard);
        Intrinsics.checkNotNullExpressionValue(menuGoldenLeaderboard, "menuGoldenLeaderboard");
        // Each button gets a throttled click listener, and the three NavigationClickAction
        // instances differ only in their first argument.
        AppUtils.setOnThrottledClickListener(menuGoldenLeaderboard, new NavigationClickAction(0, this));
        ImageView menuRank = (ImageView) _$_findCachedViewById(R.id.menuRank);
        Intrinsics.checkNotNullExpressionValue(menuRank, "menuRank");
        AppUtils.setOnThrottledClickListener(menuRank, new NavigationClickAction(1, this));
        ImageView menuSearch = (ImageView) _$_findCachedViewById(R.id.menuSearch);
        Intrinsics.checkNotNullExpressionValue(menuSearch, "menuSearch");
        AppUtils.setOnThrottledClickListener(menuSearch, new NavigationClickAction(2, this));
        loadBanners();
    }

    /**
     * Dispatches on the ordinal of the event's action and ignores every ordinal other than 37, 47
     * and 79.
     */
    @Subscribe
    public final void onEvent(EventMessage event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int ordinal = event.type.ordinal();
        String categoryType = null;
        Object visible = null;
        if (ordinal != 37) {
            if (ordinal != 47) {
                if (ordinal == 79) {
                    Intent intent = event.intent;
                    if (intent != null) {
                        visible = Boolean.valueOf(intent.getBooleanExtra("INTENT_BOOLEAN", false));
                    }
                    ImageView menuGoldenLeaderboard = (ImageView) _$_findCachedViewById(R.id.menuGoldenLeaderboard);
                    Intrinsics.checkNotNullExpressionValue(menuGoldenLeaderboard, "menuGoldenLeaderboard");
                    // With no intent or extra, visible is not TRUE and the button is hidden: 8 is
                    // View.GONE and 0 is View.VISIBLE.
                    menuGoldenLeaderboard.setVisibility(!Intrinsics.areEqual(visible, Boolean.TRUE) ? 8 : 0);
                }
            } else {
                // Sends the event back out as MAIN_HOME_SAME_TAB_REFRESH with the current id,
                // which is null before any list was shown.
                EventBusAction localEventBusAction = EventBusAction.MAIN_HOME_SAME_TAB_REFRESH;

                Intent localIntent = new Intent().putExtra("INTENT_ID", this.currentCategoryId);
                Intrinsics.checkNotNullExpressionValue(localIntent, "Intent().putExtra(Global\u2026TENT_ID, currentCategory)");
                AppUtils.postEvent(new EventMessage(localEventBusAction, localIntent));
            }
        } else {
            // Reads the list from INTENT_OBJECT_LIST and an optional type from INTENT_TYPE, the
            // keys CategoryUpdateObserver writes. Any value that is not a BannerCategoryCover
            // counts as no list.
            Intent intent = event.intent;
            Serializable serializableExtra;
            if (intent != null) {
                serializableExtra = intent.getSerializableExtra("INTENT_OBJECT_LIST");
            } else {
                serializableExtra = null;
            }
            BannerCategoryCover cover = (BannerCategoryCover) (serializableExtra instanceof BannerCategoryCover ? serializableExtra : null);
            if (cover == null) {
                MutableLiveData<ConnectionStatus> statusLiveData = this.getViewModel().getConnectionStatus();
                if (statusLiveData != null) {
                    // With no list, the pages are left as they are and only the status becomes
                    // EMPTY. setValue has to run on the main thread.
                    statusLiveData.setValue(ConnectionStatus.EMPTY);
                }
            } else {
                Intent typeIntent = event.intent;
                if (typeIntent != null) {
                    categoryType = typeIntent.getStringExtra("INTENT_TYPE");
                    visible = categoryType;
                }
                // Without an intent, categoryType stays null, which selects the first category
                // with a null type, or page 0.
                showCategories(cover, categoryType);
            }
        }
    }
}
