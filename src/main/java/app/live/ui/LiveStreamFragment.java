/*
 * Gives dialog-style screens the same progress dialog lifecycle, view-id cache, toast handling and
 * connection-status observation as LiveListFragment, on top of DialogFragment. EventBus
 * registration here runs in onStart and unregistration only in onDestroy, rather than around the
 * view. Status values map to this class's own runnables, and only values 0, 2, 4 and 5 change more
 * than the swipe-refresh indicator. onCreate applies no locale, and toasts fall back to the
 * application context.
 */
package app.live.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.whalemediamy.whalelive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

public class LiveStreamFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Raw map from boxed view id to View under getView(). onDestroyView empties it, so it never
     * spans two view hierarchies.
     */
    public HashMap viewCache;
    /**
     * Shared progress dialog. It is null between onPause and onResume, and showProgress builds it
     * again when needed.
     */
    public ProgressDialog progressDialog;

    /**
     * Creates the dialog lazily, so this still works after onPause has dropped it. A call while the
     * dialog is already showing changes nothing: the first message and cancelable flag stay until
     * it is dismissed.
     */
    public static final void showProgress(LiveStreamFragment fragment, String message, boolean cancelable) {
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
     * Only the view cache is reset here. EventBus stays registered until onDestroy, unlike
     * LiveListFragment, which also unregisters in onDestroyView.
     */
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Caches views by id. When getView() is null it returns null and caches nothing. A lookup that
     * finds no view stores null, so later calls search again.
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
            view = root.findViewById(id);
            // The int id is boxed into an Integer key, so get and put above use the same key for
            // the same id.
            this.viewCache.put(id, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * register(this) runs only when isRegistered(this) is false, so repeated onStart calls register
     * once. Any exception, including one from super.onStart, is swallowed.
     */
    public void onStart() {
        try {
            super.onStart();
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors onStart: unregister(this) runs only when isRegistered(this) is true.
     * super.onDestroy() runs after that call, so an exception there skips it.
     */
    public void onDestroy() {
        try {
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
            }

            // Dismissing before super.onDestroy keeps the dialog from outliving its window.
            this.dismissProgress();
            super.onDestroy();
        } catch (Exception e) {
        }

    }

    /**
     * When the activity is not finishing, the dialog is dismissed and set to null, so onResume
     * creates a fresh one. A finishing activity leaves the dialog for onDestroy.
     */
    public void onPause() {
        try {
            super.onPause();
            if (this.getActivity() != null) {
                Activity activity = this.requireActivity();
                if (!activity.isFinishing()) {
                    this.dismissProgress();
                    this.progressDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Recreates the dialog that onPause dropped, so showProgress finds one ready.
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

    /**
     * Same dialog setup as LiveListFragment.onCreate, but no language or locale is applied before
     * super.onCreate.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        if (this.getActivity() != null) {
            Activity activity = this.requireActivity();
            if (!activity.isFinishing()) {
                if (this.progressDialog == null) {
                    this.progressDialog = new ProgressDialog(this.getActivity());
                }

            }
        }
    }

    /**
     * Dismisses only a dialog that is showing, and keeps the instance for later showProgress
     * calls.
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
     * Null or empty text is ignored. The toast is posted to the main looper, so callers may be on
     * any thread. getActivity() is read again when the task runs.
     */
    public final void showToast(String str) {
        if (!TextUtils.isEmpty(str) && this.getActivity() != null) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                public final void run() {
                    try {
                        Toast.makeText(LiveStreamFragment.this.getActivity(), str, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // Fall back to the application context when the activity can't show it
                        Toast.makeText(MyApplication.getInstance(), str, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Sends the permission result to EasyPermissions, with this fragment receiving the callbacks.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Each call adds two new observers, so repeated calls deliver each event several times. The
     * status observer follows the view lifecycle, and the toast observer follows the fragment's
     * own lifecycle.
     */
    public final void observeConnectionStatus(BaseViewModel baseViewModel, Function1<? super ConnectionStatus, Unit> callback) {
        if (baseViewModel != null) {
            LiveData statusData = baseViewModel.getConnectionStatus();
            if (statusData != null) {
                statusData.observe(this.getViewLifecycleOwner(), (new androidx.lifecycle.Observer() {
                    public void onChanged(Object it) {
                        ConnectionStatus status = (ConnectionStatus) it;
                        if (status != null) {
                            // Works on ordinal values, so the order of the ConnectionStatus
                            // constants decides each branch. Ordinal 0 shows the loading page, 2
                            // stops refreshing and toggles loading off, 4 shows the progress
                            // dialog, and 5 posts a retry.
                            switch (status.ordinal()) {
                                case 0: {
                                    // requireView is safe to call here because this observer only
                                    // receives values while the view lifecycle is active.
                                    View view = LiveStreamFragment.this.requireView();
                                    try {
                                        if (LiveStreamFragment.this.getActivity() != null) {
                                            LiveStreamFragment.this.requireActivity().runOnUiThread(new ShowLoadingPageRunnable(true, view));
                                        }
                                    } catch (Exception e) {
                                    }
                                    break;
                                }
                                case 1:
                                // Ordinals 1 and 3 only end any swipe refresh in progress. No
                                // overlay changes.
                                case 3: {
                                    SwipeRefreshLayout layout = (SwipeRefreshLayout) LiveStreamFragment.this.findCachedView(R.id.swipeRefreshLayout);
                                    if (layout != null) {
                                        layout.setRefreshing(false);
                                    }
                                    break;
                                }
                                case 2: {
                                    SwipeRefreshLayout layout = (SwipeRefreshLayout) LiveStreamFragment.this.findCachedView(R.id.swipeRefreshLayout);
                                    if (layout != null) {
                                        layout.setRefreshing(false);
                                    }
                                    View view = LiveStreamFragment.this.requireView();
                                    try {
                                        if (LiveStreamFragment.this.getActivity() != null) {
                                            LiveStreamFragment.this.requireActivity().runOnUiThread(new ToggleLoadingStateRunnable(false, view));
                                        }
                                    } catch (Exception e) {
                                    }
                                    break;
                                }
                                case 4:
                                    String msg = LiveStreamFragment.this.getString(R.string.loading);
                                    (new Handler(Looper.getMainLooper())).post(new ShowProgressTask(LiveStreamFragment.this, msg, false));
                                    break;
                                case 5:
                                    (new Handler(Looper.getMainLooper())).post(new RetryFetchRunnable(LiveStreamFragment.this));
                            }
                        }

                        // The callback sees every value, including a null one, after any UI work
                        // has been posted.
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
                // Messages that are null or match StringsKt.isBlank are not shown.
                messageData.observe(this, (new androidx.lifecycle.Observer() {
                    public void onChanged(Object it) {
                        String msg = (String) it;
                        if (msg != null && !kotlin.text.StringsKt.isBlank(msg)) {
                            LiveStreamFragment.this.showToast(msg);
                        }

                    }
                }));
            }
        }

    }
}
