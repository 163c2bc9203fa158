/*
 * Shows one merchant product fetched by the id and type passed in the launching intent, with a
 * photo pager, name, price, description, share and order buttons. onCreate rejects a blank id,
 * wires connection status and pull-to-refresh, then calls loadProduct. loadProduct posts LOADING,
 * subscribes to the product request, and observes a fresh LiveData that either fills the screen or
 * shows a non-cancelable error dialog. The app-bar offset listener decides whether refresh is
 * allowed and swaps the toolbar background. It is attached in onResume and detached in onPause.
 * Event-bus messages can close the screen or reload it.
 */
package com.dravavel.whalelivestream.module.merchant.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.MerchantErrorType;
import com.dravavel.whalelivestream.network.body.ImageModel;
import com.dravavel.whalelivestream.network.response.MerchantProduct;
import com.dravavel.whalelivestream.network.response.MerchantProductDetailCover;
import com.dravavel.whalelivestream.network.response.ProductFile;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.whalemediamy.whalelive.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.event.EventMessage;
import app.fragment.ImageFragment;
import app.live.ui.BannerPagerAdapter;
import app.live.ui.DialogHelper;
import app.media.PriceFormatter;
import app.merchant.feedback.PhotoPagerListener;
import app.merchant.feedback.ProductDetailCheckoutHandler;
import app.merchant.feedback.ProductDetailStatusHandler;
import app.merchant.feedback.ShareProductHandler;
import merchant.product.loader.MerchantViewModel;
import merchant.product.loader.ProductDetailHandler;
import merchant.product.viewmodel.MerchantProductViewModel;
import app.network.api.MerchantApi;
import app.ui.callback.AppUtils;

import kotlin.Lazy;

import unnamed.ClickDispatcher;
import unnamed.ErrorCallback;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class MerchantProductDetailActivity extends DialogHelper {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Pull-to-refresh is enabled only while this is 0 and the app bar is fully expanded.
     */
    public int activeState;
    /**
     * Read from the INTENT_ID extra; after onCreate's guard it is never null or blank.
     */
    public String productId;
    /**
     * Read from the INTENT_TYPE extra with no check, so it may be null when handed to the request.
     */
    public String productType;
    /**
     * Latest successful product detail; it is replaced only when a response carries no error
     * message, so an error response leaves the previous one in place.
     */
    public MerchantProductDetailCover cover;
    /**
     * Created on first use by findCachedViewById, keyed by view id.
     */
    public HashMap viewCache;
    /**
     * The view model is resolved from the activity's store the first time getValue is called.
     */
    public final Lazy viewModel;
    /**
     * Built once in the constructor so that onPause removes the same instance that onResume added.
     */
    public final AppBarLayout.OnOffsetChangedListener offsetListener;

    public MerchantProductDetailActivity() {
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(36, this);
        viewModel = new ViewModelLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MerchantProductViewModel.class), new ViewModelStoreGetter(42, this), factoryProducer);
        offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(R.id.swipeRefreshLayout);
                // Offset is 0 only when fully expanded. For example, with activeState 0, offset 0
                // enables refresh, while offset -120 disables it until the bar is expanded again.
                swipeRefreshLayout.setEnabled(activeState == 0 && offset == 0);
                // The offset runs from 0 down to minus the total scroll range. With a range of
                // 300, offset -300 gives 300 - 300 = 0 and takes the collapsed branch, while -150
                // gives -150 and takes the other branch.
                if (Math.abs(offset) - appBarLayout.getTotalScrollRange() == 0) {
                    //  Collapsed
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
                    }
                    Toolbar toolBar = (Toolbar) findCachedViewById(R.id.toolBar);
                    // With no background, the toolbar sits transparently over the collapsed bar.
                    toolBar.setBackground(null);
                } else {
                    //Expanded
                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
                    }
                    Toolbar toolBar = (Toolbar) findCachedViewById(R.id.toolBar);
                    toolBar.setBackground(ContextCompat.getDrawable(MerchantProductDetailActivity.this, R.drawable.bg_toolbar_title));
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it for the calls below.
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolBar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
        }
        AppBarLayout appBarLayout = (AppBarLayout) findCachedViewById(R.id.appBarLayout);
        // Fitting system windows is applied only below API 23 (M).
        appBarLayout.setFitsSystemWindows(Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
        getIntent();
        productId = getIntent().getStringExtra("INTENT_ID");
        productType = getIntent().getStringExtra("INTENT_TYPE");
        // Null, empty or whitespace-only ids stop here: an error dialog is shown and the activity
        // finishes before any request is made.
        if (productId == null || kotlin.text.StringsKt.isBlank(productId)) {
            showMessageDialog(R.string.multi_usage_error);
            finish();
            return;
        }
        // Connection status is hooked up before the first loadProduct, which posts LOADING to the
        // repository's status.
        observeConnectionStatus((MerchantProductViewModel) viewModel.getValue(), new ProductDetailStatusHandler(this));
        loadProduct();

        ((SwipeRefreshLayout) findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(() -> loadProduct());
    }

    /**
     * Each call creates its own result LiveData and observer, so an observer only ever sees the
     * response to the request made in the same call.
     */
    public final void loadProduct() {
        MerchantProductViewModel model = (MerchantProductViewModel) viewModel.getValue();
        String id = productId;
        String type = productType;
        MerchantViewModel repository = model.getRepository();
        MutableLiveData<MerchantProductDetailCover> result = new MutableLiveData<>();
        // LOADING is posted before the request is subscribed, so status moves to loading before
        // any response can arrive.
        repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        // ProductDetailHandler writes successes into result, and failures go to ErrorCallback
        // together with the repository.
        AppUtils.subscribeWithCallbacks(MerchantApi.Companion.getInstance().getMerchantProduct(id, type),
                new ProductDetailHandler(repository, result), new ErrorCallback(54, repository));
        // The observer is bound to this activity's lifecycle, so it stops receiving values once
        // the activity is destroyed.
        result.observe(this, new MerchantProductDetailOwner(MerchantProductDetailActivity.this) {
            @Override
            public void onChanged(Object value) {
                MerchantProductDetailCover detail = (MerchantProductDetailCover) value;
                // A null value changes nothing on screen.
                if (detail == null) {
                    return;
                }
                MerchantProduct product = detail.getProduct();
                String errorMsg = product != null ? product.getErrorMsg() : null;
                // A missing product or an empty error message counts as success. Any non-empty
                // message routes to the error dialogs below.
                if (errorMsg == null || errorMsg.length() == 0) {
                    MerchantProductDetailActivity activity = MerchantProductDetailActivity.this;
                    // Stored first because the title, price and stock checks below all read
                    // through cover.
                    activity.cover = detail;
                    CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) activity.findCachedViewById(R.id.collapsing_toolbar);
                    if (collapsingToolbar != null) {
                        MerchantProduct titleProduct = activity.cover != null ? activity.cover.getProduct() : null;
                        collapsingToolbar.setTitle(titleProduct != null ? titleProduct.getProductName() : null);
                    }
                    MerchantProduct current = activity.cover != null ? activity.cover.getProduct() : null;
                    TextView productTitle = (TextView) activity.findCachedViewById(R.id.productTitle);
                    productTitle.setText(current != null ? current.getProductName() : null);
                    TextView productPrice = (TextView) activity.findCachedViewById(R.id.productPrice);
                    // Price and currency code are passed even when null, leaving the formatting of
                    // missing values to PriceFormatter.
                    productPrice.setText(PriceFormatter.instance.formatPriceWithDefaultCurrency(
                            current != null ? current.getPrice() : null,
                            current != null ? current.getCurrencyCode() : null));
                    TextView productDesc = (TextView) activity.findCachedViewById(R.id.productDesc);
                    productDesc.setText(AppUtils.fromHtml(current != null ? current.getProductDesc() : null));
                    List productFiles = current != null ? current.getProductFiles() : null;
                    // The file list is copied, and a null list becomes an empty one, so the loop
                    // below needs no null check.
                    ArrayList<ProductFile> photoList = productFiles != null ? new ArrayList<ProductFile>(productFiles) : new ArrayList<ProductFile>();
                    ArrayList<ImageModel> imageModels = new ArrayList<>();
                    for (ProductFile share : photoList) {
                        // Only the file URL is taken from each entry; the other two arguments are
                        // fixed as an empty string and 0.
                        imageModels.add(new ImageModel(share.getFileUrl(), "", 0));
                    }

                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(fragmentManager, activity);
                    int count = imageModels.size();
                    for (int index = 0; index < count; index++) {
                        Fragment fragment = new ImageFragment();
                        Bundle data = new Bundle();
                        // Every page receives the whole image list plus its own index rather than
                        // a single image.
                        data.putSerializable("INTENT_OBJECT_LIST", imageModels);
                        data.putInt("INTENT_POSITION", index);
                        data.putBoolean("INTENT_IS_EMPTY", false);
                        fragment.setArguments(data);
                        pagerAdapter.addFragment(fragment, String.valueOf(index));
                    }
                    // With no images, one bare ImageFragment titled "Empty" is added so the pager
                    // never has zero pages.
                    if (pagerAdapter.getCount() == 0) {
                        pagerAdapter.addFragment(new ImageFragment(), "Empty");
                    }
                    ViewPager viewPager = (ViewPager) activity.findCachedViewById(R.id.viewPager);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setOffscreenPageLimit(0);
                    // loadProduct runs again on every refresh. Clearing first keeps only the
                    // listener for the current adapter instead of stacking one per load.
                    viewPager.clearOnPageChangeListeners();
                    viewPager.addOnPageChangeListener(new PhotoPagerListener(activity, pagerAdapter));

                    int imageSize = pagerAdapter.getCount();
                    TextView photoCount = (TextView) activity.findCachedViewById(R.id.photoCount);
                    // Counts come from the adapter, after the placeholder is added. Three photos
                    // show "1/3", while zero photos give one placeholder page and the label is
                    // hidden.
                    photoCount.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
                    photoCount.setText("1/" + imageSize);

                    // Share and order listeners are set again on every successful load.
                    AppUtils.setOnThrottledClickListener((ImageView) activity.findCachedViewById(R.id.shareBtn), new ShareProductHandler(activity));
                    MerchantProduct stockProduct = activity.cover != null ? activity.cover.getProduct() : null;
                    Object outOfStock = stockProduct != null ? stockProduct.getOutOfStock() : null;
                    AppCompatButton orderBtn = (AppCompatButton) activity.findCachedViewById(R.id.orderBtn);
                    // Only an explicit true disables ordering. A null or false value restores the
                    // button as laid out.
                    if (Objects.equals(outOfStock, Boolean.TRUE)) {
                        orderBtn.setText(activity.getString(R.string.out_of_stock));
                        orderBtn.setEnabled(false);
                    } else {
                        orderBtn.setText(activity.getString(R.string.order));
                        orderBtn.setEnabled(true);
                    }
                    AppUtils.setOnThrottledClickListener(orderBtn, new ProductDetailCheckoutHandler(activity));
                } else {
                    MerchantProduct errorProduct = detail.getProduct();
                    Object errorType = errorProduct != null ? errorProduct.getErrorType() : null;
                    // The error type is compared with each enum's value. A type matching neither
                    // ERROR_PRODUCT nor ERROR_VARIANT shows no dialog.
                    if (Objects.equals(errorType, MerchantErrorType.ERROR_PRODUCT.getValue())) {
                        String message = "";
                        MerchantProduct messageProduct = detail.getProduct();
                        String productMsg = messageProduct != null ? messageProduct.getErrorMsg() : null;
                        if (productMsg != null) {
                            message = productMsg;
                        }
                        String positiveButtonText = MerchantProductDetailActivity.this.getString(R.string.ok);
                        // Here this is the observer, whose activity field gives the OK button its
                        // screen.
                        ClickDispatcher listener = new ClickDispatcher(10, this);
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MerchantProductDetailActivity.this);
                            builder.setMessage(message);
                            builder.setPositiveButton(positiveButtonText, listener);
                            // Non-cancelable, so tapping OK is the only way to dismiss it.
                            builder.setCancelable(false);
                            Dialog dialog = builder.create();
                            dialog.show();
                        } catch (Exception exception) {
                            exception.fillInStackTrace();
                        }
                    } else if (Objects.equals(errorType, MerchantErrorType.ERROR_VARIANT.getValue())) {
                        String message = "";
                        MerchantProduct messageProduct = detail.getProduct();
                        String variantMsg = messageProduct != null ? messageProduct.getErrorMsg() : null;
                        if (variantMsg != null) {
                            message = variantMsg;
                        }
                        String positiveButtonText = MerchantProductDetailActivity.this.getString(R.string.ok);
                        // Same dialog as the product case, but the OK button gets case 11.
                        ClickDispatcher listener = new ClickDispatcher(11, this);
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MerchantProductDetailActivity.this);
                            builder.setMessage(message);
                            builder.setPositiveButton(positiveButtonText, listener);
                            builder.setCancelable(false);
                            Dialog dialog = builder.create();
                            dialog.show();
                        } catch (Exception exception) {
                            exception.fillInStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout supplying every view id looked up through findCachedViewById.
        return R.layout.activity_merchant_product_detail;
    }

    @Override
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public String getToolbarTitle() {
        // Kept empty because the collapsing toolbar gets the product name once the product loads.
        return "";
    }

    @Override
    public void onPause() {
        super.onPause();
        ((AppBarLayout) findCachedViewById(R.id.appBarLayout)).removeOnOffsetChangedListener(offsetListener);
    }

    /**
     * Paired with onPause, so at most one registration of offsetListener is active at a time.
     */
    @Override
    public void onResume() {
        super.onResume();
        // activity resumed - adding the listener
        ((AppBarLayout) findCachedViewById(R.id.appBarLayout)).addOnOffsetChangedListener(offsetListener);
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(EventMessage event) {
        // event types are matched by their ordinal
        int ordinal = event.type.ordinal();
        // Ordinal 61 finishes the activity, 69 reloads the product, and every other ordinal is
        // ignored.
        if (ordinal != 61) {
            if (ordinal == 69) {
                loadProduct();
            }
        } else {
            finish();
        }
    }

    /**
     * Returns the view for an id and remembers it, so repeated lookups skip findViewById.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null lookup result is also stored, but get then returns null again, so that id is
        // searched afresh on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    /**
     * Observer of a product result. It hands this screen to the OK buttons of its error dialogs
     * (ClickDispatcher cases 10 and 11).
     */
    public abstract static class MerchantProductDetailOwner implements Observer {
        /**
         * Set at construction, so subclasses can reach the screen from inside callbacks.
         */
        public final MerchantProductDetailActivity activity;

        public MerchantProductDetailOwner(MerchantProductDetailActivity activity) {
            this.activity = activity;
        }
    }
}
