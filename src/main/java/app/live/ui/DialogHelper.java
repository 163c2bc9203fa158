package app.live.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.splash.activity.SplashActivity;
import com.whalemediamy.whalelive.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import app.event.EventMessage;
import app.ui.callback.RetryCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base activity of the app's screens: sets the layout and the toolbar, registers the screen on
 * EventBus, binds a view model's connection status to the loading page and the progress dialog,
 * shows its toast messages, offers the retry dialog, and restarts the app in a newly chosen language.
 */
public abstract class DialogHelper extends AppCompatActivity {
    public HashMap<Integer, View> viewCache;
    public ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public String getToolbarTitle() {
        return "";
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean showBackButton() {
        return true;
    }

    public boolean isApplyWindowInsets() {
        return true;
    }

    public boolean isFullScreen() {
        return false;
    }

    /** A screen that sets up its own toolbar gets none from here. */
    public boolean hasCustomToolbar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
        findViewById(android.R.id.content).setFitsSystemWindows(isApplyWindowInsets());
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (isToolbarEnabled() && !hasCustomToolbar() && toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(getToolbarTitle());
            actionBar.setDisplayHomeAsUpEnabled(showBackButton());
        }
        // Every screen subscribes at least to the language change below.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A new language restarts the app through the splash on a cleared task, so every screen is
     * built again in it. Only the screen in front restarts, so the splash opens once.
     */
    @Subscribe
    public void onLanguageChanged(EventMessage event) {
        if (event.type == EventBusAction.CHANGED_LANGUAGE && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            Intent restart = new Intent(this, SplashActivity.class);
            restart.putExtra("ACTION_CHANGE_LANGUAGE", true);
            restart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(restart);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Caches views by id. A lookup that finds nothing stores null, so later calls search again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public final void showMessage(int resId) {
        showMessage(getString(resId));
    }

    public final void showMessageDialog(int resId) {
        new AlertDialog.Builder(this).setMessage(resId).setPositiveButton(R.string.ok, null).show();
    }

    /**
     * A call while the dialog is showing changes nothing.
     */
    public final void showProgressDialog(String message, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
        }
        if (!this.progressDialog.isShowing()) {
            this.progressDialog.setMessage(message);
            this.progressDialog.setCancelable(cancelable);
            this.progressDialog.show();
        }
    }

    public final void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Shows the page's loading layout, where the layout has one.
     */
    public final void showPageLoading(boolean show) {
        View loading = _$_findCachedViewById(R.id.loading_layout);
        if (loading != null) {
            loading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hides the loading layout and shows the no-data layout when the result is empty.
     */
    public final void onLoadFinished(boolean empty) {
        showPageLoading(false);
        View noData = _$_findCachedViewById(R.id.full_page_no_data_layout);
        if (noData != null) {
            noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the no-data page with its refresh button, which runs the retry; used for an empty
     * result.
     */
    public final void showRetryView(RetryCallback retryCallback) {
        onLoadFinished(true);
        View loadingLayout = _$_findCachedViewById(R.id.loading_layout);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        View spinner = _$_findCachedViewById(R.id.loading);
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
        View refreshBtn = _$_findCachedViewById(R.id.refreshBtn);
        if (refreshBtn != null) {
            refreshBtn.setVisibility(retryCallback != null ? View.VISIBLE : View.GONE);
            refreshBtn.setOnClickListener(retryCallback != null ? v -> retryCallback.onRetry() : null);
        }
    }

    /**
     * Statuses drive the page and the progress dialog (ConnectionStatusObserver), then reach the
     * callback; the view model's messages are shown as toasts.
     */
    public final void observeConnectionStatus(BaseViewModel viewModel, Function1<? super ConnectionStatus, Unit> callback) {
        if (viewModel == null) {
            return;
        }
        LiveData<ConnectionStatus> status = viewModel.getConnectionStatus();
        if (status != null) {
            status.observe(this, new ConnectionStatusObserver<>(this, callback));
        }
        LiveData<String> message = viewModel.getToastMessage();
        if (message != null) {
            message.observe(this, text -> {
                if (text != null && !text.trim().isEmpty()) {
                    showMessage(text);
                }
            });
        }
    }

    /**
     * A dialog saying the request failed (or the given message), whose button runs the retry.
     */
    public static void showRetryDialog(DialogHelper helper, boolean cancelable, RetryCallback retryCallback, String message, int mask, Object marker) {
        if (helper.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(helper)
                .setMessage(message != null ? message : helper.getString(R.string.network_error))
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (retryCallback != null) {
                        retryCallback.onRetry();
                    }
                })
                .show();
    }
}
