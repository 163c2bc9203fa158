/*
 * Gives list screens a shared progress dialog, a cache of views looked up by id, EventBus
 * registration, and a group of overlay layouts (loading, retry, no-data and full-page no-data)
 * that it shows or hides. observeConnectionStatus watches a view model's connection status and
 * turns each value into one of those overlay states, a progress dialog or a refresh, then passes
 * the status to an optional callback. A second observer turns the view model's toast messages into
 * showToast calls. The dialog is built in onCreate and onResume, dismissed and dropped in onPause,
 * and dismissed in onDestroy. View lookups go through findCachedView, which onDestroyView resets,
 * and every UI change is posted to the activity's UI thread or the main looper, so callers may run
 * on any thread.
 */
package app.live.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.whalemediamy.whalelive.R;

import app.ui.callback.AppUtils;
import app.ui.callback.RetryCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.Locale;

import unnamed.ThrottledClickHandler;

public class LiveListFragment extends androidx.fragment.app.Fragment {
    /**
     * Raw map from boxed view id to the View found under getView(). It holds views from a single
     * hierarchy, so it must be cleared when that hierarchy is destroyed, or it would return views
     * that are no longer on screen.
     */
    public HashMap viewCache;
    /**
     * The one dialog all progress calls share. It is null between onPause and onResume, and
     * showProgress rebuilds it on demand.
     */
    public ProgressDialog progressDialog;

    /**
     * Static helper that takes the fragment explicitly. It builds the dialog lazily and does
     * nothing while the dialog is already showing, so the first caller's message and cancelable
     * flag stay until dismissProgress runs.
     */
    public static final void showProgress(LiveListFragment fragment, String message, boolean cancelable) {
        if (fragment.progressDialog == null) {
            fragment.progressDialog = new ProgressDialog(fragment.getActivity());
        }
        ProgressDialog dialog = fragment.progressDialog;
        if (dialog != null && !dialog.isShowing()) {
            if (fragment.progressDialog != null) {
                fragment.progressDialog.setMessage(message);
            }
            if (fragment.progressDialog != null) {
                fragment.progressDialog.setCancelable(cancelable);
            }
            if (fragment.progressDialog != null) {
                fragment.progressDialog.show();
            }
        }
    }

    /**
     * For example, mask 8 or 12 gives Boolean.FALSE, and mask 0 or 4 passes option on. Nothing is posted
     * when getActivity() is null, and posting errors are only printed.
     */
    public static void updateLoadingState$default(LiveListFragment fragment, View v, boolean show, RetryCallback retryCallback, Boolean option, int mask, Object marker) {
        // Bit 8 of the mask selects the default for the Boolean argument
        Boolean optionValue = (mask & 8) != 0 ? Boolean.FALSE : option;
        try {
            // requireActivity throws IllegalStateException once the fragment is detached, so
            // getActivity() is checked first and a detached fragment posts nothing.
            if (fragment.getActivity() != null) {
                fragment.requireActivity().runOnUiThread(new LoadingStateUpdater(fragment, show, optionValue, retryCallback));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null without caching when getView() is null. A stored null means the next call
     * searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            // Searches the whole root only on a miss. Later calls for the same id are answered
            // from the map until clearViewCache runs.
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * The chosen locale is applied before super.onCreate runs. An empty or null language leaves the
     * configuration untouched.
     */
    public void onCreate(Bundle savedInstanceState) {
        // The language comes from AppUtils. Only its language code is used to build the Locale
        // below, with no country part.
        String selectedLanguage = AppUtils.getLanguage2(this.requireContext());
        if (!TextUtils.isEmpty(selectedLanguage)) {
            Resources resources = this.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = new Locale(selectedLanguage);
            if (Build.VERSION.SDK_INT >= 25) {
                Context context = this.requireContext();
                context.getApplicationContext().createConfigurationContext(conf);
                this.requireContext().createConfigurationContext(conf);
            }

            // updateConfiguration changes the Resources from getResources() in place, so later
            // lookups through it use the new locale.
            resources.updateConfiguration(conf, dm);
        }

        super.onCreate(savedInstanceState);
        // Lets this fragment receive options-menu callbacks from its host activity.
        this.setHasOptionsMenu(true);
        if (this.getActivity() != null) {
            Activity activity = this.requireActivity();
            // The dialog is only prepared for an activity that is not finishing, because a dialog
            // on a closing window cannot be shown.
            if (!activity.isFinishing()) {
                if (this.progressDialog == null) {
                    this.progressDialog = new ProgressDialog(this.getActivity());
                }

            }
        }
    }

    /**
     * Resolves the string through this fragment's resources, which carry the locale set in
     * onCreate, then hands it to showToast.
     */
    public final void showToastResource(int resId) {
        this.showToast(this.getResources().getString(resId));
    }

    /**
     * onDestroy and onDestroyView both call unregister(this) only while isRegistered(this) holds,
     * so whichever runs second finds nothing to undo.
     */
    public void onDestroy() {
        try {
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
            }

            // The dialog is dismissed before super.onDestroy so it is not left attached to a
            // window that is going away. Because both calls sit inside the try, an exception
            // during unregistration skips them as well.
            this.dismissProgress();
            super.onDestroy();
        } catch (Exception e) {
        }

    }

    public void onDestroyView() {
        try {
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
        }

        // Clearing after super.onDestroyView drops every view of the old hierarchy, so the next
        // findCachedView call searches the new root.
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * While the activity stays alive, the dialog is dismissed and dropped so it cannot outlive the
     * paused screen. When the activity is finishing, it is left for onDestroy to dismiss.
     */
    public void onPause() {
        try {
            super.onPause();
            if (this.getActivity() != null) {
                Activity activity = this.requireActivity();
                if (!activity.isFinishing()) {
                    this.dismissProgress();
                    // Setting the field to null makes onResume build a fresh dialog rather than
                    // reuse the dismissed one.
                    this.progressDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Recreates the dialog dropped by onPause, so showProgress finds one ready.
     */
    public void onResume() {
        super.onResume();
        if (this.getActivity() != null) {
            Activity activity = this.requireActivity();
            if (!activity.isFinishing()) {
                if (this.progressDialog == null && this.getActivity() != null) {
                    this.progressDialog = new ProgressDialog(this.getActivity());
                }

            }
        }
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * With show true, loading_layout and no_data_layout become visible (0 is View.VISIBLE). With
     * show false, both are gone (8 is View.GONE). The spinner, retry and full-page no-data layouts
     * are hidden in both cases. The v argument is not read.
     */
    public final void setLoadingState(View v, final boolean show) {
        try {
            if (this.getActivity() == null) {
                return;
            }

            // The try covers only the posting. An exception inside run, such as a null lookup once
            // the view is gone, is thrown on the UI thread and is not caught here.
            this.requireActivity().runOnUiThread(new Runnable() {
                public final void run() {
                    NestedScrollView loading_layout = (NestedScrollView) LiveListFragment.this.findCachedView(R.id.loading_layout);
                    loading_layout.setVisibility(show ? 0 : 8);
                    ProgressBar loading1 = (ProgressBar) LiveListFragment.this.findCachedView(R.id.loading);
                    loading1.setVisibility(8);
                    LinearLayout retryLayout = (LinearLayout) LiveListFragment.this.findCachedView(R.id.retry_layout);
                    retryLayout.setVisibility(8);
                    LinearLayout noDataLayout = (LinearLayout) LiveListFragment.this.findCachedView(R.id.no_data_layout);
                    noDataLayout.setVisibility(!show ? 8 : 0);
                    LinearLayout fullPageNoDataLayout = (LinearLayout) LiveListFragment.this.findCachedView(R.id.full_page_no_data_layout);
                    fullPageNoDataLayout.setVisibility(8);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the loading overlay with the full-page no-data layout and hides the spinner, retry and
     * small no-data layouts. It then wires the refresh button to a throttled click handler built
     * from this runnable.
     */
    public final void showRetryState(RetryCallback retryCallback) {
        try {
            if (this.getActivity() == null) {
                return;
            }

            // The anonymous subclass carries retryCallback. Inside run, this refers to that
            // runnable rather than the fragment, and it is what the throttled handler receives.
            this.requireActivity().runOnUiThread(new app.live.main.ui.RetryCallbackRunnable(retryCallback) {
                public final void run() {
                    NestedScrollView loading_layout = (NestedScrollView) LiveListFragment.this.findCachedView(R.id.loading_layout);
                    loading_layout.setVisibility(0);
                    ProgressBar loading1 = (ProgressBar) LiveListFragment.this.findCachedView(R.id.loading);
                    loading1.setVisibility(8);
                    LinearLayout retryLayout = (LinearLayout) LiveListFragment.this.findCachedView(R.id.retry_layout);
                    retryLayout.setVisibility(8);
                    LinearLayout noDataLayout = (LinearLayout) LiveListFragment.this.findCachedView(R.id.no_data_layout);
                    noDataLayout.setVisibility(8);
                    LinearLayout fullPageNoDataLayout = (LinearLayout) LiveListFragment.this.findCachedView(R.id.full_page_no_data_layout);
                    fullPageNoDataLayout.setVisibility(0);
                    AppCompatButton refreshBtn = (AppCompatButton) LiveListFragment.this.findCachedView(R.id.refreshBtn);
                    AppUtils.setOnThrottledClickListener(refreshBtn, new ThrottledClickHandler(7, this));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the same full-page layout as showRetryState, optionally replacing its icon, title and
     * description with the given resource ids. A null argument keeps whatever the view showed
     * before. The refresh button appears only when retryCallback is non-null.
     */
    public final void showNoDataState(final RetryCallback retryCallback, Integer icon, Integer title, Integer description) {
        try {
            if (this.getActivity() == null) {
                return;
            }

            this.requireActivity().runOnUiThread(new app.live.main.ui.RetryClickRunnable(retryCallback) {
                public final void run() {
                    NestedScrollView loading_layout = (NestedScrollView) LiveListFragment.this.findCachedView(R.id.loading_layout);
                    // The button's visibility starts as VISIBLE (0). For example, a null
                    // retryCallback switches it to 8 and hides the button, while a non-null one
                    // keeps 0 and attaches a listener.
                    int visibility = 0;
                    loading_layout.setVisibility(0);
                    ProgressBar loading1 = (ProgressBar) LiveListFragment.this.findCachedView(R.id.loading);
                    loading1.setVisibility(8);
                    LinearLayout retryLayout = (LinearLayout) LiveListFragment.this.findCachedView(R.id.retry_layout);
                    retryLayout.setVisibility(8);
                    LinearLayout noDataLayout = (LinearLayout) LiveListFragment.this.findCachedView(R.id.no_data_layout);
                    noDataLayout.setVisibility(8);
                    LinearLayout fullPageNoDataLayout = (LinearLayout) LiveListFragment.this.findCachedView(R.id.full_page_no_data_layout);
                    fullPageNoDataLayout.setVisibility(0);
                    // The Integer is unboxed into the int resource id that setImageResource
                    // expects.
                    if (icon != null) {
                        ((ImageView) LiveListFragment.this.findCachedView(R.id.fullPageNoDataIcon)).setImageResource(icon);
                    }

                    if (title != null) {
                        ((TextView) LiveListFragment.this.findCachedView(R.id.fullPageNoDataTitle)).setText(title.intValue());
                    }

                    if (description != null) {
                        ((TextView) LiveListFragment.this.findCachedView(R.id.fullPageNoDataDesc)).setText(description.intValue());
                    }

                    AppCompatButton refreshBtn = (AppCompatButton) LiveListFragment.this.findCachedView(R.id.refreshBtn);
                    if (retryCallback != null) {
                        // This lookup returns the same cached view as refreshBtn above, so the
                        // listener and the visibility change act on one button.
                        AppCompatButton clickTarget = (AppCompatButton) LiveListFragment.this.findCachedView(R.id.refreshBtn);
                        AppUtils.setOnThrottledClickListener(clickTarget, new ThrottledClickHandler(8, this));
                    } else {
                        visibility = 8;
                    }

                    refreshBtn.setVisibility(visibility);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only a dialog that is showing is dismissed. The field keeps the dialog, so showProgress can
     * show it again later.
     */
    public final void dismissProgress() {
        if (this.progressDialog != null && this.progressDialog != null && this.progressDialog.isShowing()) {
            ProgressDialog dialog = this.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    /**
     * Skips null text, text that StringsKt.isBlank accepts, and calls made while getActivity() is
     * null. Unlike LiveStreamFragment there is no application-context fallback, and the try covers
     * only posting, not run.
     */
    public final void showToast(String str) {
        try {
            if (str != null && !kotlin.text.StringsKt.isBlank(str) && this.getActivity() != null) {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public final void run() {
                        // getActivity() is read again when the task runs, because the fragment may
                        // detach between posting and running. A detached fragment shows no toast.
                        Context activity = LiveListFragment.this.getActivity();
                        if (activity != null) {
                            Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }

    }

    /**
     * Passes the permission result to EasyPermissions, with this fragment as the object whose
     * callbacks receive the outcome.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Registration happens here rather than in onStart. register(this) runs only when
     * isRegistered(this) is false, and exceptions are swallowed.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Both observers are added on every call, so calling this twice for the same view model
     * delivers each status and message twice. A null view model or null LiveData skips that
     * observer.
     */
    public final void observeConnectionStatus(BaseViewModel baseViewModel, Function1<? super ConnectionStatus, Unit> callback) {
        if (baseViewModel != null) {
            LiveData statusData = baseViewModel.getConnectionStatus();
            if (statusData != null) {
                // Bound to the view lifecycle, so the observer is removed when the view is
                // destroyed, and the requireView calls below only run while a view exists.
                statusData.observe(this.getViewLifecycleOwner(), (new androidx.lifecycle.Observer() {
                    public void onChanged(Object it) {
                        ConnectionStatus status = (ConnectionStatus) it;
                        if (status != null) {
                            // Branches on the enum's ordinal, so reordering the ConnectionStatus
                            // constants changes which branch runs. Ordinals outside 0 to 5 fall
                            // through with no UI change.
                            switch (status.ordinal()) {
                                case 0: {
                                    LiveListFragment fragment = LiveListFragment.this;
                                    View view = fragment.requireView();
                                    try {
                                        if (fragment.getActivity() != null) {
                                            // Ordinal 0 shows the loading overlay with its spinner
                                            // through LoadingStateTask. The view fetched above is
                                            // not passed on.
                                            fragment.requireActivity().runOnUiThread(new LoadingStateTask(fragment, true));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                                case 1: {
                                    SwipeRefreshLayout layout = (SwipeRefreshLayout) LiveListFragment.this.findCachedView(R.id.swipeRefreshLayout);
                                    if (layout != null) {
                                        layout.setRefreshing(false);
                                    }

                                    LiveListFragment fragment = LiveListFragment.this;
                                    View view = fragment.requireView();
                                    // Ordinal 1 stops any swipe refresh, then calls
                                    // setLoadingState(true), which shows loading_layout and the
                                    // no-data layout.
                                    fragment.setLoadingState(view, true);
                                    break;
                                }
                                case 2: {
                                    SwipeRefreshLayout layout = (SwipeRefreshLayout) LiveListFragment.this.findCachedView(R.id.swipeRefreshLayout);
                                    if (layout != null) {
                                        layout.setRefreshing(false);
                                    }

                                    LiveListFragment fragment = LiveListFragment.this;
                                    View view = fragment.requireView();
                                    // Ordinal 2 stops any swipe refresh, then calls
                                    // setLoadingState(false), which hides loading_layout and the
                                    // no-data layout.
                                    fragment.setLoadingState(view, false);
                                    break;
                                }
                                case 3: {
                                    SwipeRefreshLayout layout = (SwipeRefreshLayout) LiveListFragment.this.findCachedView(R.id.swipeRefreshLayout);
                                    if (layout != null) {
                                        layout.setRefreshing(false);
                                    }
                                    // Ordinal 3 only stops the swipe refresh and leaves the
                                    // overlays as they are.
                                    break;
                                }
                                case 4:
                                    // Ordinal 4 posts SafeLoader with the loading string and
                                    // cancelable set to false.
                                    String msg = LiveListFragment.this.getString(R.string.loading);
                                    (new Handler(Looper.getMainLooper())).post(new SafeLoader(LiveListFragment.this, msg, false));
                                    break;
                                case 5:
                                    (new Handler(Looper.getMainLooper())).post(new SafeRefresher(LiveListFragment.this));
                            }
                        }

                        // The callback runs after the switch for every delivered value, including
                        // a null status that skipped the switch.
                        if (callback != null) {
                            callback.invoke(status);
                        }

                    }
                }));
            }
        }

        if (baseViewModel != null) {
            LiveData messageData = baseViewModel.getToastMessage();
            if (messageData != null) {
                // Bound to this rather than getViewLifecycleOwner() like the status observer.
                messageData.observe(this, (new androidx.lifecycle.Observer() {
                    public void onChanged(Object it) {
                        String msg = (String) it;
                        // showToast repeats this null and blank test, so messages that fail it are
                        // dropped here, before a toast is posted.
                        if (msg != null && !kotlin.text.StringsKt.isBlank(msg)) {
                            LiveListFragment.this.showToast(msg);
                        }

                    }
                }));
            }
        }

    }
}
