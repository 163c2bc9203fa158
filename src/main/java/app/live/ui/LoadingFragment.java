/*
 * Bottom-sheet fragment base that drives loading, retry and empty-page views and one shared
 * progress dialog from a view model's LiveData. observeStatus maps each ConnectionStatus to a UI
 * change. The helper methods run the small runnables of this package, through runOnUiThread or the
 * main looper, and skip the work when the fragment is detached. The dialog is created in onCreate
 * and onResume, released in onPause, and rebuilt lazily by showProgress. The fragment is
 * registered with the default EventBus from onStart until onDestroy.
 */
package app.live.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.callback.AppUtils;
import app.ui.callback.RetryCallback;
import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.whalemediamy.whalelive.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Objects;

/**
 * Subclass layouts need loading_layout, loading, retry_layout and no_data_layout for the state
 * helpers. swipeRefreshLayout is optional, because its lookup is null-checked.
 */
public class LoadingFragment extends BottomSheetDialogFragment {
    /**
     * Shared by showProgress and dismissProgress. It is null after onPause until onResume,
     * onCreate or showProgress builds a new one for the current activity.
     */
    public ProgressDialog progressDialog;
    /**
     * Maps a view id to the View found for it; created on first lookup and emptied in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;

    /**
     * Reuses the dialog or builds it lazily. Message and cancelability are set and the dialog
     * shown only when it is not already showing, so a second call while it is visible changes
     * nothing and the first message stays.
     */
    public static final void showProgress(LoadingFragment fragment, String message, boolean cancelable) {
        if (fragment.progressDialog == null) {
            fragment.progressDialog = new ProgressDialog(fragment.getActivity());
        }
        ProgressDialog dialog = fragment.progressDialog;
        if (dialog != null && !dialog.isShowing()) {
            ProgressDialog dialog2 = fragment.progressDialog;
            if (dialog2 != null) {
                dialog2.setMessage(message);
            }
            ProgressDialog dialog3 = fragment.progressDialog;
            if (dialog3 != null) {
                dialog3.setCancelable(cancelable);
            }
            ProgressDialog dialog4 = fragment.progressDialog;
            if (dialog4 != null) {
                dialog4.show();
            }
        }
    }

    /**
     * Bit 2 of defaultsMask forces cancelable to false: observeStatus passes (false, 2) and gets
     * false, while a mask of 0 keeps the caller's flag. The dialog work is posted to the main
     * looper, so any thread may call this.
     */
    public static void showMessage(LoadingFragment fragment, String message, boolean cancelable, int defaultsMask, Object unused) {
        if ((defaultsMask & 2) != 0) {
            cancelable = false;
        }
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(message, "msg");
        new Handler(Looper.getMainLooper()).post(new ShowMessageRunnable(fragment, message, cancelable));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        if (Build.VERSION.SDK_INT >= 27) {
            AppUtils.setWhiteNavigationBar(onCreateDialog);
        }
        return onCreateDialog;
    }

    @Override
    public void onDestroy() {
        // Unregistering comes before super.onDestroy so EventBus stops delivering to this
        // fragment. Exceptions from either step are swallowed.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            super.onDestroy();
        } catch (Exception e) {
        }
    }

    /**
     * Checks the cache first; otherwise searches the current root view and stores the result. With
     * no root view it returns null and caches nothing. An id absent from the layout is stored as
     * null, so it is searched again on every call.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void showStringRes(int resId) {
        String string = getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(resID)");
        showToast(string);
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            // While the activity is alive, the dialog is closed and its reference dropped so it
            // does not outlive the pause; onResume builds a replacement. While finishing, the
            // reference is kept.
            if (getActivity() != null) {
                Activity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                if (!requireActivity.isFinishing()) {
                    dismissProgress();
                    this.progressDialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            Activity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            if (!requireActivity.isFinishing() && this.progressDialog == null && getActivity() != null) {
                this.progressDialog = new ProgressDialog(getActivity());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getActivity() != null) {
            Activity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            if (!requireActivity.isFinishing() && this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(getActivity());
            }
        }
    }

    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the old hierarchy. Emptying the map stops findCachedView from
        // returning them after the view is recreated.
        clearViewCache();
    }

    /**
     * runOnUiThread runs the runnable inline when already on the UI thread. Only in that case does
     * this catch swallow exceptions from ToggleLoadingRunnable.
     */
    public final void setLoadingVisible(View view, boolean z) {
        Intrinsics.checkNotNullParameter(view, "v");
        try {
            if (getActivity() != null) {
                requireActivity().runOnUiThread(new ToggleLoadingRunnable(z, view));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same pattern with FullPageNoDataRunnable, except errors are printed.
     */
    public final void showFullPageNoData(View view, RetryCallback retryCallback) {
        Intrinsics.checkNotNullParameter(view, "v");
        try {
            if (getActivity() != null) {
                requireActivity().runOnUiThread(new FullPageNoDataRunnable(view, retryCallback));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ShowLoadingRunnable does nothing for false, so this call cannot hide the loading state.
     */
    public final void showLoading(View view, boolean z) {
        Intrinsics.checkNotNullParameter(view, "v");
        try {
            if (getActivity() != null) {
                requireActivity().runOnUiThread(new ShowLoadingRunnable(z, view));
            }
        } catch (Exception e) {
        }
    }

    public final void showRetry(View view, boolean z, RetryCallback retryCallback) {
        Intrinsics.checkNotNullParameter(view, "v");
        try {
            if (getActivity() != null) {
                requireActivity().runOnUiThread(new ShowRetryRunnable(z, view, retryCallback));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Closes the dialog only when it exists and is showing; the instance is kept for reuse by
     * showProgress.
     */
    public final void dismissProgress() {
        boolean z;
        ProgressDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            z = progressDialog2.isShowing();
        } else {
            z = false;
        }
        if (z && this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * An empty string or a detached fragment shows nothing, but whitespace-only text is still
     * shown. The toast is posted to the main looper with duration 1 (Toast.LENGTH_LONG). If
     * building it from the activity throws, the MyApplication instance is used as context instead.
     */
    public final void showToast(final String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        if (!TextUtils.isEmpty(str) && getActivity() != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        Toast.makeText(LoadingFragment.this.getActivity(), str, 1).show();
                    } catch (Exception unused) {
                        Toast.makeText(MyApplication.getInstance(), str, 1).show();
                    }
                }
            });
        }
    }

    /**
     * Call this only after the view exists, because getViewLifecycleOwner throws otherwise. A null
     * view model, or a null LiveData, skips that observer. Status updates stop with the view;
     * toast messages are observed for the fragment's whole lifecycle.
     */
    public final void observeStatus(BaseViewModel viewModel, final Function1<? super ConnectionStatus, Unit> function1) {
        LiveData<String> errorMessage;
        LiveData<ConnectionStatus> connectionStatus;
        if (!(viewModel == null || (connectionStatus = viewModel.getConnectionStatus()) == null)) {
            connectionStatus.observe(getViewLifecycleOwner(), new Observer<ConnectionStatus>() {
                @Override
                public void onChanged(ConnectionStatus status) {
                    if (status != null) {
                        // Dispatched by the ordinal of the connection status
                        switch (status.ordinal()) {
                            case 0: {
                                View view = LoadingFragment.this.requireView();
                                Intrinsics.checkNotNullExpressionValue(view, "requireView()");
                                LoadingFragment.this.showLoading(view, true);
                                break;
                            }
                            // Ordinals 1 and 3 only stop the pull-to-refresh spinner, and only
                            // when the layout has one.
                            case 1:
                            case 3: {
                                SwipeRefreshLayout layout = (SwipeRefreshLayout) LoadingFragment.this.findCachedView(R.id.swipeRefreshLayout);
                                if (layout != null) {
                                    layout.setRefreshing(false);
                                }
                                break;
                            }
                            // Ordinal 2 also stops refreshing; setLoadingVisible(false) then hides
                            // the loading container and the no-data panel.
                            case 2: {
                                SwipeRefreshLayout layout = (SwipeRefreshLayout) LoadingFragment.this.findCachedView(R.id.swipeRefreshLayout);
                                if (layout != null) {
                                    layout.setRefreshing(false);
                                }
                                View view = LoadingFragment.this.requireView();
                                Intrinsics.checkNotNullExpressionValue(view, "requireView()");
                                LoadingFragment.this.setLoadingVisible(view, false);
                                break;
                            }
                            // Ordinal 4 opens the shared dialog with the loading text and no way
                            // to cancel it.
                            case 4: {
                                String loadingText = LoadingFragment.this.getString(R.string.loading);
                                Intrinsics.checkNotNullExpressionValue(loadingText, "getString(R.string.loading)");
                                LoadingFragment.showMessage(LoadingFragment.this, loadingText, false, 2, null);
                                break;
                            }
                            // Ordinal 5 posts the dismissal to the same main looper, so it runs
                            // after any showMessage already queued from this thread and show and
                            // dismiss stay in order.
                            case 5:
                                new Handler(Looper.getMainLooper()).post(new DismissProgressRunnable(LoadingFragment.this));
                                break;
                            // Other ordinals change no view. Reordering the enum constants changes
                            // which branch each status takes.
                            default:
                                break;
                        }
                    }
                    // The callback sees each status after the built-in handling. When a callback
                    // is set, a null status throws at the Intrinsics check instead.
                    if (function1 != null) {
                        Intrinsics.checkNotNullExpressionValue(status, "it");
                        function1.invoke(status);
                    }
                }
            });
        }
        if (!(viewModel == null || (errorMessage = viewModel.getToastMessage()) == null)) {
            errorMessage.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String message) {
                    if (message != null && !StringsKt.isBlank(message)) {
                        LoadingFragment.this.showToast(message);
                    }
                }
            });
        }
    }

    /**
     * Forwards the result to EasyPermissions, with this fragment as the target of its callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(i, strArr, iArr, this);
    }

    @Override
    public void onStart() {
        // Registration is skipped when already registered, so repeated onStart calls register
        // once. EventBus errors, such as a subscriber class without subscriber methods, are
        // swallowed along with any from super.onStart.
        try {
            super.onStart();
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
        }
    }
}
