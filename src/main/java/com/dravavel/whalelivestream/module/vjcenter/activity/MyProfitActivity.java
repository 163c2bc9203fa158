/*
 * Shows the user's profit wallet: its icon, its name, the total balance, and today's, this month's
 * and total earnings. loadBalance requests the balance through the ProfitViewModel's repository
 * and fills the views when the result arrives on a fresh LiveData. It runs once in onCreate and
 * again on each swipe refresh. A connection-status handler shows either an in-page retry view or a
 * retry dialog, depending on the status. A menu item opens MyProfitHistoryActivity.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.BalanceProfitCover;
import com.dravavel.whalelivestream.network.response.Wallet;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Objects;

import app.live.ui.DialogHelper;
import app.media.PriceFormatter;
import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.signing.guild.MyProfitRefreshCallback;
import app.signing.guild.MyProfitRetryCallback;
import app.signing.guild.MyProfitHolder;
import app.guild.paging.BalanceProfitHandler;
import app.guild.paging.BalanceRepository;
import app.viewmodel.stream.ProfitViewModel;
import app.network.api.VjApi;
import app.ui.callback.AppUtils;

import com.facebook.drawee.drawable.ScalingUtils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.ErrorCallback;
import unnamed.ViewModelStoreSupplier;
import unnamed.ViewModelStoreGetter;

public final class MyProfitActivity extends DialogHelper {
    public HashMap viewCache;
    /**
     * Created or fetched on the first getValue(), which the observeConnectionStatus call in
     * onCreate triggers.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfitViewModel.class), new ViewModelStoreGetter(50, this),
            new ViewModelStoreSupplier(43, this));

    public static final int defaultPosition = 0;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // The history menu is inflated before the superclass call, and returning true keeps the
        // menu shown.
        getMenuInflater().inflate(R.menu.menu_history, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.menu_history) {
            // Opening the history screen does not consume the event, so the superclass still
            // receives the item below.
            startActivity(new Intent(this, MyProfitHistoryActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reacts to the view model's connection state
        final class StatusHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<ConnectionStatus, kotlin.Unit> {
            @Override
            public kotlin.Unit invoke(ConnectionStatus status) {
                Intrinsics.checkNotNullParameter(status, "it");
                // Ordinal 1 shows the in-page retry view and ordinal 3 shows a retry dialog; every
                // other status does nothing. Both retry paths wrap this activity in a
                // MyProfitHolder.
                int ordinal = status.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 3) {
                        DialogHelper.showRetryDialog(MyProfitActivity.this, true, new MyProfitRetryCallback(new MyProfitHolder(MyProfitActivity.this)), null, 4, null);
                    }
                } else {
                    MyProfitActivity.this.showRetryView(new MyProfitRefreshCallback(new MyProfitHolder(MyProfitActivity.this)));
                }
                return kotlin.Unit.INSTANCE;
            }

            public StatusHandler() {
                super(1);
            }
        }
        this.observeConnectionStatus((ProfitViewModel) this.viewModel.getValue(), new StatusHandler());
        ((SwipeRefreshLayout) this.findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                MyProfitActivity activity = MyProfitActivity.this;
                int position = MyProfitActivity.defaultPosition;
                // Pull-to-refresh reloads the balance by the same path as the first load in
                // onCreate.
                activity.loadBalance();
            }
        });
        this.loadBalance();
    }

    @Override
    public String getToolbarTitle() {
        String title = this.getString(R.string.my_profit);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.my_profit)");
        return title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_profit;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    // Looks up views by id once and caches them
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Each call posts LOADING to the repository and starts the getBalanceProfit request.
     * BalanceProfitHandler receives results and ErrorCallback receives failures. Each call also
     * observes a new LiveData, so every refresh adds another observer bound to this activity, and
     * each delivers only its own request's result.
     */
    public final void loadBalance() {
        BalanceRepository repository = ((ProfitViewModel) this.viewModel.getValue()).getProfitRepository();
        Objects.requireNonNull(repository);
        MutableLiveData balanceData = new MutableLiveData<>();
        repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance().getBalanceProfit(), new BalanceProfitHandler(repository, balanceData), new ErrorCallback(60, repository));
        balanceData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The value is used without a null check, so this relies on BalanceProfitHandler
                // posting only non-null BalanceProfitCover objects.
                BalanceProfitCover data = (BalanceProfitCover) o;
                MyProfitActivity myActivity = MyProfitActivity.this;
                ImageLoader loader = new ImageLoader(myActivity);
                String iconUrl = data.getIconUrl();
                String walletName = "";
                // A missing icon URL becomes an empty string, and the ic_profitcoin placeholder is
                // shown.
                String url = iconUrl == null ? "" : iconUrl;
                ImageLoadOptions options = loader.options;
                options.fileUrl = url;
                options.placeholderResId = R.drawable.ic_profitcoin;
                ScalingUtils.ScaleType defaultScaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
                options.overlayScaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
                SimpleDraweeView iconView = (SimpleDraweeView) myActivity.findCachedViewById(R.id.walletIcon);
                ImageLoadOptions viewOptions = loader.options;
                // The URL, placeholder, scale type, target view and circle flag are all set on the
                // loader's one options object before load() reads them.
                viewOptions.view = iconView;
                viewOptions.circle = true;
                loader.load();
                TextView textView = (TextView) myActivity.findCachedViewById(R.id.walletTitle);
                Intrinsics.checkNotNullExpressionValue(textView, "walletTitle");
                Wallet wallet = data.getWallet();
                // Falls back to empty text when either the wallet or its name is missing.
                if (wallet != null) {
                    String nameWithCurrency = wallet.getNameWithCurrency();
                    if (nameWithCurrency != null) {
                        walletName = nameWithCurrency;
                    }
                }

                textView.setText(walletName);
                textView = (TextView) myActivity.findCachedViewById(R.id.walletBalance);
                Intrinsics.checkNotNullExpressionValue(textView, "walletBalance");
                PriceFormatter formatter = PriceFormatter.instance;
                // All four amounts go through formatPrice with the same arguments, so they share
                // one format.
                textView.setText(formatter.formatPrice(data.getTotalBalance(), 6, null, false));
                textView = (TextView) myActivity.findCachedViewById(R.id.today);
                Intrinsics.checkNotNullExpressionValue(textView, "today");
                textView.setText(formatter.formatPrice(data.getTodayEarned(), 6, null, false));
                textView = (TextView) myActivity.findCachedViewById(R.id.month);
                Intrinsics.checkNotNullExpressionValue(textView, "month");
                textView.setText(formatter.formatPrice(data.getMonthlyEarned(), 6, null, false));
                textView = (TextView) myActivity.findCachedViewById(R.id.total);
                Intrinsics.checkNotNullExpressionValue(textView, "total");
                textView.setText(formatter.formatPrice(data.getTotalEarned(), 6, null, false));
            }
        });
    }
}
