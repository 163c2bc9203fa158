/*
 * Shows the user's coin balance and the coin packages on offer, or a retry panel when a stored
 * in-app purchase record exists. onCreate wires the connection listener, calls bindCoinData and
 * sets up the Next button. bindCoinData observes CoinViewModel.fetchCoins, keeps the latest
 * CoinCover in coinCover, and redraws the icon, balance and top-up link, plus either the package
 * grid or the retry panel. The grid and the Next button share state through the selected flag on
 * the cover's CoinPackage objects: bindCoinData flags the first package, and the button forwards
 * whichever package is flagged to PaymentActivity.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.body.InAppPurchaseBody;
import com.dravavel.whalelivestream.network.response.CoinCover;
import com.dravavel.whalelivestream.network.response.CoinPackage;
import com.dravavel.whalelivestream.network.response.CoinWebTopup;
import com.dravavel.whalelivestream.network.response.GiftsCover;
import com.dravavel.whalelivestream.room.table.InAppPurchaseTable;
import com.dravavel.whalelivestream.room.table.InAppPurchaseTableUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.Observer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.event.EventMessage;
import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.me.adapters.WalletPackageAdapter;
import app.me.kyc.actions.AccountConnectionListener;
import app.me.kyc.actions.AccountPurchaseClickListener;
import app.me.kyc.actions.CoinPackageSelectListener;
import app.viewmodel.CoinViewModel;
import app.ui.callback.AppUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ActionClickListener;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class AccountActivity extends DialogHelper {
    public static final int DEFAULT_VALUE;
    /**
     * Holds the last non-null cover the observer received. It is null until the first delivery,
     * and then the Next button sends no package.
     */
    public CoinCover coinCover;
    public HashMap viewCache;
    /**
     * Only the lazy wrapper is built in the constructor, so nothing touches the activity's view
     * model store until getViewModel is first called in onCreate.
     */
    public final Lazy viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AccountActivity() {
        ViewModelStoreSupplier viewModelStoreSupplier = new ViewModelStoreSupplier(21, this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CoinViewModel.class), new ViewModelStoreGetter(27, this), viewModelStoreSupplier);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.account);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.account)");
        return string;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the first getViewModel call in the class, so the CoinViewModel is created here,
        // and the connection listener is in place before bindCoinData starts the fetch.
        observeConnectionStatus(getViewModel(), new AccountConnectionListener(this));
        bindCoinData();
        AppCompatButton nextButton = (AppCompatButton) findViewCached(R.id.next);
        Intrinsics.checkNotNullExpressionValue(nextButton, "next");
        // Opens the payment screen for the selected coin package
        final class NextClickListener extends Lambda<kotlin.Unit> implements Function1<View, kotlin.Unit> {
            public NextClickListener() {
                super(1);
            }

            @Override
            public kotlin.Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // Scans the cover's packages for the first one with its selected flag set. If the
                // cover has not arrived, its list is null, or nothing is flagged, selectedPackage
                // stays null and null is put under INTENT_OBJECT.
                CoinCover cover = AccountActivity.this.coinCover;
                CoinPackage selectedPackage = null;
                if (cover != null) {
                    ArrayList<CoinPackage> packages = cover.getPackages();
                    if (packages != null) {
                        for (CoinPackage coinPackage : packages) {
                            if (coinPackage.getSelected()) {
                                selectedPackage = coinPackage;
                                break;
                            }
                        }
                    }
                }
                Intent intent = new Intent(AccountActivity.this, PaymentActivity.class);
                intent.putExtra("INTENT_OBJECT", selectedPackage);
                AccountActivity.this.startActivity(intent);
                return kotlin.Unit.INSTANCE;
            }
        }
        AppUtils.setOnThrottledClickListener(nextButton, new NextClickListener());
    }

    @Subscribe
    public final void onEvent(EventMessage eventMessage) {
        Intrinsics.checkNotNullParameter(eventMessage, "event");
        // Only events whose type ordinal is 14 lead to a rebind; every other event returns here.
        if (eventMessage.type.ordinal() != 14) {
            return;
        }
        // A rebind calls fetchCoins again and attaches a new observer to the LiveData it returns.
        bindCoinData();
    }

    public final void bindCoinData() {
        // The observer is bound to this activity's lifecycle, so LiveData stops delivering once
        // the activity is destroyed.
        getViewModel().fetchCoins().observe(this, new PendingPurchaseHandler() {
            @Override
            public void onChanged(Object o) {
                CoinCover cover = (CoinCover) o;
                // A null delivery leaves both the screen and coinCover as they were.
                if (cover == null) {
                    return;
                }
                AccountActivity activity = AccountActivity.this;
                activity.coinCover = cover;
                // Copies the balance into the app-wide GiftsCover when one is loaded; a null
                // balance is written through as null.
                GiftsCover giftsCover = MyApplication.getInstance().giftsCover;
                if (giftsCover != null) {
                    giftsCover.setWalletBalance(activity.coinCover != null ? activity.coinCover.getAvailableBalance() : null);
                }
                // The remote icon loads into iconImg with the coin drawable as placeholder, drawn
                // CENTER_INSIDE. A null icon URL is passed to the loader as is.
                ImageLoader imageLoader = new ImageLoader(activity);
                String iconUrl = activity.coinCover != null ? activity.coinCover.getIconUrl() : null;
                ImageLoadOptions options = imageLoader.options;
                options.fileUrl = iconUrl;
                options.placeholderResId = R.drawable.ic_whalecoin;
                options.overlayScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE;
                imageLoader.options.view = (SimpleDraweeView) activity.findViewCached(R.id.iconImg);
                imageLoader.load();

                TextView balanceText = (TextView) activity.findViewCached(R.id.whalecoinBalance);
                Intrinsics.checkNotNullExpressionValue(balanceText, "whalecoinBalance");
                Double availableBalance = activity.coinCover != null ? activity.coinCover.getAvailableBalance() : null;
                // BigDecimal built from a double keeps its exact binary value before rounding to
                // two places HALF_UP. So 1234.567 becomes 1234.57, but 2.675 is stored slightly
                // below that and becomes 2.67. A null balance counts as 0.0.
                double decimal = new java.math.BigDecimal(availableBalance != null ? availableBalance.doubleValue() : 0.0).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
                // The pattern groups thousands and drops trailing zeros: 1234.57 shows as
                // "1,234.57", 1000.0 as "1,000" and 0.0 as "0".
                String formattedBalance = new DecimalFormat("#,###.##").format(decimal);
                Intrinsics.checkNotNullExpressionValue(formattedBalance, "DecimalFormat(\"#,###.##\").format(decimal)");
                balanceText.setText(formattedBalance);

                CoinWebTopup coinWebTopup = cover.getCoinWebTopup();
                String topUpTitle = coinWebTopup != null ? coinWebTopup.getTitle() : null;
                // Missing top-up data gives an empty title, and the underline span then covers
                // zero characters.
                SpannableString title = new SpannableString(topUpTitle != null ? topUpTitle : "");
                title.setSpan(new UnderlineSpan(), 0, title.length(), 0);
                TextView webTopUpBtn = (TextView) activity.findViewCached(R.id.webTopUpBtn);
                Intrinsics.checkNotNullExpressionValue(webTopUpBtn, "webTopUpBtn");
                // The click handler set on the next line receives this observer instance rather
                // than the activity.
                webTopUpBtn.setText(title);
                ((TextView) activity.findViewCached(R.id.webTopUpBtn)).setOnClickListener(new ActionClickListener(3, this));

                LinearLayout packageSelectionLayout = (LinearLayout) activity.findViewCached(R.id.packageSelectionLayout);
                Intrinsics.checkNotNullExpressionValue(packageSelectionLayout, "packageSelectionLayout");
                // Both panels are hidden first, so each branch below makes exactly one of them
                // visible, even when a rebind switches from one state to the other.
                packageSelectionLayout.setVisibility(View.GONE);
                LinearLayout paymentFailedLayout = (LinearLayout) activity.findViewCached(R.id.paymentFailedLayout);
                Intrinsics.checkNotNullExpressionValue(paymentFailedLayout, "paymentFailedLayout");
                paymentFailedLayout.setVisibility(View.GONE);

                // A stored purchase means the last payment was not confirmed yet
                InAppPurchaseTable data = InAppPurchaseTableUtil.INSTANCE.getData();
                if (data != null) {
                    LinearLayout failedLayout = (LinearLayout) activity.findViewCached(R.id.paymentFailedLayout);
                    Intrinsics.checkNotNullExpressionValue(failedLayout, "paymentFailedLayout");
                    failedLayout.setVisibility(View.VISIBLE);
                    // The retry body is rebuilt from the stored record's package name, product id
                    // and purchase token, with a fixed "1" as its last argument. The record itself
                    // also goes to the retry listener.
                    InAppPurchaseBody body = new InAppPurchaseBody(data.getPackageName(), data.getProductId(),
                            data.getPurchaseToken(), "1");
                    // In this branch the package selection stays hidden, and the packages'
                    // selected flags are left as they are.
                    AppCompatButton retryBtn = (AppCompatButton) activity.findViewCached(R.id.retryBtn);
                    Intrinsics.checkNotNullExpressionValue(retryBtn, "retryBtn");
                    AppUtils.setOnThrottledClickListener(retryBtn, new AccountPurchaseClickListener(this, body, data));
                } else {
                    LinearLayout failedLayout = (LinearLayout) activity.findViewCached(R.id.paymentFailedLayout);
                    Intrinsics.checkNotNullExpressionValue(failedLayout, "paymentFailedLayout");
                    failedLayout.setVisibility(View.GONE);
                    LinearLayout selectionLayout = (LinearLayout) activity.findViewCached(R.id.packageSelectionLayout);
                    Intrinsics.checkNotNullExpressionValue(selectionLayout, "packageSelectionLayout");
                    selectionLayout.setVisibility(View.VISIBLE);
                    ArrayList<CoinPackage> packages = activity.coinCover != null ? activity.coinCover.getPackages() : null;
                    // With a null or empty package list, the selection panel is shown but the grid
                    // gets no adapter, and the Next button finds nothing flagged.
                    if (packages != null && !packages.isEmpty()) {
                        // Reset the selection and preselect the first package
                        for (CoinPackage coinPackage : packages) {
                            // The flags live on the CoinPackage objects that the Next button
                            // scans. After a bind over packages A, B and C, only A is flagged.
                            coinPackage.setSelected(false);
                        }
                        CoinPackage firstPackage = packages.get(0);
                        if (firstPackage != null) {
                            firstPackage.setSelected(true);
                        }
                        // The adapter gets the same package list from coinCover that was just
                        // flagged, along with the wallet and icon URL. CoinPackageSelectListener
                        // receives both the activity and the adapter.
                        WalletPackageAdapter adapter = new WalletPackageAdapter(
                                activity.coinCover != null ? activity.coinCover.getPackages() : null,
                                activity.coinCover != null ? activity.coinCover.getWallet() : null,
                                activity.coinCover != null ? activity.coinCover.getIconUrl() : null);
                        adapter.setOnItemClick(new CoinPackageSelectListener(activity, adapter));
                        RecyclerView recyclerView = (RecyclerView) activity.findViewCached(R.id.recyclerView);
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                        // Packages are laid out two per row, and the layout manager and adapter
                        // are replaced on every bind.
                        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                        RecyclerView packageList = (RecyclerView) activity.findViewCached(R.id.recyclerView);
                        Intrinsics.checkNotNullExpressionValue(packageList, "recyclerView");
                        packageList.setAdapter(adapter);
                    }
                }
            }
        });
    }

    /**
     * Binds the coin cover. The top-up link and the retry of a stored purchase reach this screen
     * through this$0.
     */
    public abstract class PendingPurchaseHandler implements Observer {
        /**
         * Taken from the enclosing instance when the observer is created, so it always refers to
         * the activity whose bindCoinData made it.
         */
        public final AccountActivity activity = AccountActivity.this;
    }

    /**
     * The cast is needed because the Lazy field is untyped; the first call creates the view model
     * and later calls return the same one.
     */
    public final CoinViewModel getViewModel() {
        return (CoinViewModel) this.viewModel.getValue();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Returning true whatever super returns keeps the inflated history menu shown.
        getMenuInflater().inflate(R.menu.menu_history, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Opening history does not consume the event: super still runs, and its result is
        // returned.
        if (menuItem.getItemId() == R.id.menu_history) {
            startActivity(new Intent(this, HistoryActivity.class));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Looks a view up once and caches it by id
    public View findViewCached(int i) {
        // The map is created on the first lookup. A null result from findViewById is stored too,
        // so an absent id is searched on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
