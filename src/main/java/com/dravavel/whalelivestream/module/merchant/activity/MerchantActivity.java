/*
 * Shows merchant products as one pager page per category, with a tab strip, a search entry, a
 * currency spinner and an order-history menu. onCreate wires search, subscribes to connection
 * status and starts the currency request, whose result later fills the spinner. A bus event
 * carrying a MerchantCategoryCover stores it in cover and calls selectCategory, which rebuilds the
 * pager and tabs from that cover and opens the requested category. The tab listener keeps
 * currentCategoryId in step with the selected tab, and reselecting a tab posts a refresh event
 * carrying that id.
 */
package com.dravavel.whalelivestream.module.merchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.module.home.activity.SearchHistoryActivity;
import com.dravavel.whalelivestream.network.response.Category;
import com.dravavel.whalelivestream.network.response.MerchantCategoryCover;
import com.dravavel.whalelivestream.network.response.MerchantCurrencyOptionCover;
import com.google.android.material.tabs.TabLayout;
import com.whalemediamy.whalelive.R;

import app.event.EventMessage;
import app.merchant.category.MerchantCategoryFragment;
import merchant.product.loader.CurrencyOptionsHandler;
import merchant.product.loader.MerchantViewModel;
import app.merchant.feedback.MerchantStatusHandler;
import app.merchant.feedback.SpinnerItemSelectedListener;
import merchant.product.viewmodel.MerchantProductViewModel;
import app.network.api.MerchantApi;
import app.live.ui.BannerPagerAdapter;
import app.live.ui.DialogHelper;
import app.ui.callback.AppUtils;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorCallback;
import unnamed.OptionClickHandler;
import unnamed.ThrottledClickHandler;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Screen state lives in the public fields below: cover drives the pages and tabs, and
 * currentCategoryId follows the selected tab.
 */
public final class MerchantActivity extends DialogHelper {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Nothing is created until getViewModel first calls getValue; later calls return the same
     * cached instance. The second and third arguments are the store and factory producers that
     * ViewModelLazy requires.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MerchantProductViewModel.class), new ViewModelStoreGetter(40, this), new ViewModelStoreSupplier(34, this));
    /**
     * Stays null until the first cached view lookup creates it.
     */
    public HashMap _$_findViewCache;
    public BannerPagerAdapter pagerAdapter;
    /**
     * Last category cover received through onEvent; null until the first such event arrives.
     */
    public MerchantCategoryCover cover;
    /**
     * Id of the category whose tab is selected, or null if none is known; reselecting a tab sends
     * it under INTENT_ID.
     */
    public String currentCategoryId;
    /**
     * Forwarded unchanged to the search screen and to every category fragment's arguments.
     */
    public String intentType;
    /**
     * Held in a field so selectCategory can remove and re-add this same instance each time it
     * rebuilds the tabs.
     */
    public TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Integer position = null;
            if (tab != null) {
                MerchantActivity merchantActivity = MerchantActivity.this;
                MerchantCategoryCover cover = merchantActivity.cover;
                List<Category> categories;
                Category category;
                String categoryId;
                // Maps the tab's position to the category at that index in the current cover. A
                // null cover, list or entry leaves the id null.
                if (cover != null && (categories = cover.getCategories()) != null
                        && (category = categories.get(tab.getPosition())) != null) {
                    categoryId = category.getCategoryId();
                } else {
                    categoryId = null;
                }
                merchantActivity.currentCategoryId = categoryId;
            }
            String.valueOf(tab != null ? Integer.valueOf(tab.getPosition()) : position);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselecting the current tab does not change the page, so a refresh event tagged with
            // the current category id is broadcast instead.
            EventBusAction action = EventBusAction.MERCHANT_CATEGORY_TAB_REFRESH;
            Intent intent = new Intent().putExtra("INTENT_ID", MerchantActivity.this.currentCategoryId);
            Intrinsics.checkExpressionValueIsNotNull(intent, "Intent().putExtra(Global\u2026TENT_ID, currentCategory)");
            AppUtils.postEvent(new EventMessage(action, intent));
        }
    };

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    /**
     * Each call returns the same lazily created instance held by viewModel$delegate.
     */
    public final MerchantProductViewModel getViewModel() {
        return (MerchantProductViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, because the status handler receives this activity once
        // its layout exists.
        observeConnectionStatus(getViewModel(), new MerchantStatusHandler(this));
        TextView searchView = (TextView) _$_findCachedViewById(R.id.search);
        Intrinsics.checkExpressionValueIsNotNull(searchView, "search");
        // Opens the search history for merchants
        final class OnSearchClick extends Lambda<Unit> implements Function1<View, Unit> {
            OnSearchClick() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                Intent intent = new Intent(MerchantActivity.this, SearchHistoryActivity.class);
                // The search screen receives OpenType.MERCHANT plus this screen's intentType,
                // which may still be null.
                intent.putExtra("INTENT_OPEN_TYPE", OpenType.MERCHANT);
                intent.putExtra("INTENT_TYPE", MerchantActivity.this.intentType);
                MerchantActivity.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        // Clicks go through the throttled listener helper, so a rapid double tap is not meant to
        // open search twice.
        AppUtils.setOnThrottledClickListener(searchView, new OnSearchClick());
        // Only the currency options load here; categories arrive later through onEvent.
        loadCurrencyOptions();
    }

    /**
     * Precondition: cover and its category list must be non-null, or the checkNotNull calls below
     * throw.
     */
    public final void selectCategory(String selectedCategoryId) {
        MerchantCategoryCover merchantCategoryCover = this.cover;
        List<Category> allCategories;
        Category firstCategory;
        String categoryId;
        if (merchantCategoryCover != null && (allCategories = merchantCategoryCover.getCategories()) != null
                && !allCategories.isEmpty() && (firstCategory = allCategories.get(0)) != null) {
            categoryId = firstCategory.getCategoryId();
        } else {
            categoryId = null;
        }
        // Resets to the first category's id, or null for an empty list. If setCurrentItem below
        // moves the selected tab, onTabSelected overwrites this with that tab's id.
        this.currentCategoryId = categoryId;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        // A fresh adapter on every call replaces all pages built for any earlier cover.
        this.pagerAdapter = new BannerPagerAdapter(supportFragmentManager, this);
        MerchantCategoryCover merchantCategoryCover2 = this.cover;
        List<Category> categories = merchantCategoryCover2 != null ? merchantCategoryCover2.getCategories() : null;
        Intrinsics.checkNotNull(categories);
        for (Category category : categories) {
            BannerPagerAdapter bannerPagerAdapter = this.pagerAdapter;
            if (bannerPagerAdapter != null) {
                String str = this.intentType;
                Intrinsics.checkParameterIsNotNull(category, "category");
                MerchantCategoryFragment merchantCategoryFragment = new MerchantCategoryFragment();
                Bundle bundle = new Bundle();
                // Each fragment's arguments hold the Category under "INTENT_TYPE" and intentType
                // under "INTENT_OPEN_TYPE".
                String str2 = "INTENT_TYPE";
                bundle.putSerializable(str2, category);
                bundle.putSerializable("INTENT_OPEN_TYPE", str);
                merchantCategoryFragment.setArguments(bundle);
                String category2 = category.getCategory();
                // A category with no title gets an empty tab label rather than a null one.
                if (category2 == null) {
                    category2 = "";
                }
                bannerPagerAdapter.addFragment(merchantCategoryFragment, category2);
            }
        }
        TabLayout tabLayout = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        Intrinsics.checkExpressionValueIsNotNull(tabLayout, "tabLayout");
        MerchantCategoryCover merchantCategoryCover3 = this.cover;
        List<Category> categories2;
        // 8 is View.GONE and 0 is View.VISIBLE. The strip hides only when there is exactly one
        // category; for example, one category hides it and three show it.
        int i = 8;
        if (!(merchantCategoryCover3 != null && (categories2 = merchantCategoryCover3.getCategories()) != null
                && categories2.size() == 1)) {
            i = 0;
        }
        tabLayout.setVisibility(i);
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        viewPager.setAdapter(this.pagerAdapter);
        ViewPager viewPager2 = (ViewPager) _$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager2, "viewPager");
        MerchantCategoryCover merchantCategoryCover4 = this.cover;
        List<Category> categories3;
        // The limit equals the category count, so every page stays alive; with 4 categories the
        // limit is 4. A missing list gives 0.
        viewPager2.setOffscreenPageLimit((merchantCategoryCover4 == null || (categories3 = merchantCategoryCover4.getCategories()) == null) ? 0 : categories3.size());
        ViewPager viewPager3 = (ViewPager) _$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager3, "viewPager");
        String.valueOf(viewPager3.getChildCount());
        ((TabLayout) _$_findCachedViewById(R.id.tabLayout)).setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.viewPager));
        // Re-register the listener so it is attached only once
        TabLayout tabLayout2 = (TabLayout) _$_findCachedViewById(R.id.tabLayout);
        TabLayout.OnTabSelectedListener listener = this.tabSelectedListener;
        tabLayout2.removeOnTabSelectedListener(listener);
        ((TabLayout) _$_findCachedViewById(R.id.tabLayout)).addOnTabSelectedListener(this.tabSelectedListener);
        MerchantCategoryCover merchantCategoryCover5 = this.cover;
        List<Category> categories4 = merchantCategoryCover5 != null ? merchantCategoryCover5.getCategories() : null;
        Intrinsics.checkNotNull(categories4);
        // Linear search for the first category whose id equals selectedCategoryId. The comparison
        // is null-safe, so a null target matches a category with a null id. For ids [a, b, c] and
        // target "c" it stops at index 2.
        Iterator<Category> it = categories4.iterator();
        int i2 = 0;
        while (true) {
            if (!it.hasNext()) {
                // The iterator ran out with no match, so -1 marks "not found".
                i2 = -1;
                break;
            } else if (Intrinsics.areEqual((Object) it.next().getCategoryId(), (Object) selectedCategoryId)) {
                break;
            } else {
                i2++;
            }
        }
        ViewPager viewPager4 = (ViewPager) _$_findCachedViewById(R.id.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager4, "viewPager");
        // An unknown or absent id falls back to the first page.
        if (i2 > -1) {
            viewPager4.setCurrentItem(i2);
        } else {
            viewPager4.setCurrentItem(0);
        }
    }

    /**
     * Can run more than once: from onCreate and again on some bus events. Each run issues a new
     * request with its own LiveData and observer.
     */
    public final void loadCurrencyOptions() {
        MerchantViewModel productViewModel = getViewModel().getProductViewModel();
        Objects.requireNonNull(productViewModel);
        MutableLiveData<MerchantCurrencyOptionCover> currencyOptionCover = new MutableLiveData<>();
        // LOADING is posted before the request starts, so it lands ahead of any status the
        // callbacks set.
        productViewModel.connectionStatus.postValue(ConnectionStatus.LOADING);
        // The success handler receives the view model and the LiveData observed below; failures go
        // to ErrorCallback with the same view model.
        AppUtils.subscribeWithCallbacks(MerchantApi.Companion.getInstance().getCurrencyOptions(), new CurrencyOptionsHandler(productViewModel, currencyOptionCover), new ErrorCallback(51, productViewModel));
        // Bound to this activity's lifecycle, so updates stop once the activity is destroyed.
        currencyOptionCover.observe(this, new CurrencyOptionsObserver(MerchantActivity.this) {
            @Override
            public void onChanged(MerchantCurrencyOptionCover cover) {
                // A null cover is ignored, and the spinner keeps whatever it showed before.
                if (cover != null) {
                    MerchantActivity activity = MerchantActivity.this;
                    List currencyOptions = cover.getCurrencyOptions();
                    // The copy is shared by the adapter and the selection listener, so both index
                    // the same list.
                    ArrayList list = new ArrayList<>(currencyOptions);
                    OptionClickHandler onOptionSelected = new OptionClickHandler(1, this, cover);
                    int defaultPosition = MerchantActivity.DEFAULT_POSITION;
                    Objects.requireNonNull(activity);
                    Intrinsics.checkNotNull(list);
                    // The closed spinner uses the platform item layout, while the open dropdown
                    // uses the app's spinner_item_live_record layout.
                    ArrayAdapter adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, list);
                    adapter.setDropDownViewResource(R.layout.spinner_item_live_record);
                    Spinner spinner = (Spinner) activity._$_findCachedViewById(R.id.spinner);
                    Intrinsics.checkExpressionValueIsNotNull(spinner, "spinner");
                    spinner.setAdapter(adapter);
                    Spinner spinner2 = (Spinner) activity._$_findCachedViewById(R.id.spinner);
                    Intrinsics.checkExpressionValueIsNotNull(spinner2, "spinner");
                    // Selections are reported through onOptionSelected, built above with the cover
                    // that produced this list.
                    spinner2.setOnItemSelectedListener(new SpinnerItemSelectedListener(activity, list, onOptionSelected));
                    TextView spinnerTextView = (TextView) MerchantActivity.this._$_findCachedViewById(R.id.spinnerTextView);
                    Intrinsics.checkExpressionValueIsNotNull(spinnerTextView, "spinnerTextView");
                    // The label beside the spinner gets its own throttled click, which is
                    // delegated to MerchantSpinnerListener.
                    AppUtils.setOnThrottledClickListener(spinnerTextView, new ThrottledClickHandler(17, new MerchantSpinnerListener(MerchantActivity.this)));
                }
            }
        });
    }

    /**
     * Called by EventBus; the event type decides which branch runs.
     */
    @Subscribe
    public final void onEvent(EventMessage event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Dispatch depends on the enum's declared order, so reordering or inserting EventBusAction
        // constants changes which events reach each branch.
        int i = event.type.ordinal();
        if (i == 61 || i == 70) {
            loadCurrencyOptions();
        } else if (i == 59) {
            Intent intent = event.intent;
            // A missing intent, a missing extra, or an extra of another type all end up as null
            // below.
            Serializable object = intent != null ? intent.getSerializableExtra("INTENT_OBJECT_LIST") : null;
            if (!(object instanceof MerchantCategoryCover)) {
                object = null;
            }
            MerchantCategoryCover cover2 = (MerchantCategoryCover) object;
            // With no usable cover, the status becomes EMPTY and the pages already built stay as
            // they are.
            if (cover2 == null) {
                MutableLiveData<ConnectionStatus> status = getViewModel().getConnectionStatus();
                if (status != null) {
                    status.setValue(ConnectionStatus.EMPTY);
                    return;
                }
                return;
            }
            // Must be stored before selectCategory, which reads only this field.
            this.cover = cover2;
            Intent intent2 = event.intent;
            // With no INTENT_ID extra the target is null, which opens a null-id category if one
            // exists and otherwise the first page.
            selectCategory(intent2 != null ? intent2.getStringExtra("INTENT_ID") : null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_merchant_history, menu);
        // Opens the merchant order history from the menu
        final class OnHistoryMenuClick extends Lambda<Unit> implements Function1<Integer, Unit> {
            OnHistoryMenuClick() {
                super(1);
            }

            @Override
            public Unit invoke(Integer itemId) {
                // Any other menu item id is ignored.
                if (itemId.intValue() == R.id.actionHistory) {
                    Intent intent = new Intent(MerchantActivity.this, MerchantOrderHistoryActivity.class);
                    MerchantActivity.this.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        }
        AppUtils.setOnMenuItemClickListener(menu, new OnHistoryMenuClick());
        // The menu is inflated and its listener registered before super runs, and returning true
        // keeps the menu shown.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    // Caches views looked up by id
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A miss falls back to findViewById and stores the result even when it is null, so a null
        // entry is looked up again on the next call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
    /**
     * Observer of the currency options. A pick among them (OptionClickHandler case 1) reaches this
     * screen through it.
     */
    public abstract static class CurrencyOptionsObserver implements Observer<MerchantCurrencyOptionCover> {
        /**
         * The activity passed at construction, kept for subclasses to reach.
         */
        public final MerchantActivity activity;

        public CurrencyOptionsObserver(MerchantActivity activity) {
            this.activity = activity;
        }
    }
}
