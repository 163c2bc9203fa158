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

public class LiveStreamFragment extends i2.l.b.r {
    public HashMap viewCache;
    public ProgressDialog progressDialog;

    /**
     * Creates the dialog lazily, so this still works after e0 has dropped it. A call while the
     * dialog is already showing changes nothing: the first message and cancelable flag stay until
     * it is dismissed.
     */
    public static final void showProgress(LiveStreamFragment fragment, String message, boolean cancelable) {
        if (fragment.progressDialog == null) {
            fragment.progressDialog = new ProgressDialog(fragment.g());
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

    public void V() {
        super.V();
        clearViewCache();
    }

    /**
     * Caches views by id. When G is null it returns null and caches nothing. A lookup that finds
     * no view stores null, so later calls search again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.G;
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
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
     * k(this) runs only when f(this) is false, so repeated l0 calls register once. Any exception,
     * including one from super.l0, is swallowed.
     */
    public void l0() {
        try {
            super.l0();
            if (!u2.a.a.e.b().f(this)) {
                u2.a.a.e.b().k(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mirrors l0: m(this) runs only when f(this) is true. E is set after that call, so an
     * exception there leaves E unchanged.
     */
    public void U() {
        try {
            if (u2.a.a.e.b().f(this)) {
                u2.a.a.e.b().m(this);
            }

            this.E = true;
        } catch (Exception e) {
        }

    }

    /**
     * The dialog is dismissed and dropped only while the activity is not finishing. Otherwise the
     * reference is kept.
     */
    public void e0() {
        try {
            this.E = true;
            if (this.g() != null) {
                Activity activity = this.w0();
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
     * Recreates the dialog that e0 dropped, so showProgress finds one ready.
     */
    public void j0() {
        this.E = true;
        if (this.g() != null) {
            Activity activity = this.w0();
            if (!activity.isFinishing()) {
                if (this.progressDialog == null && this.g() != null) {
                    this.progressDialog = new ProgressDialog(this.g());
                }

            }
        }
    }

    public void P(Bundle savedInstanceState) {
        super.P(savedInstanceState);
        this.E0(true);
        if (this.g() != null) {
            Activity activity = this.w0();
            if (!activity.isFinishing()) {
                if (this.progressDialog == null) {
                    this.progressDialog = new ProgressDialog(this.g());
                }

            }
        }
    }

    /**
     * Does nothing when the dialog is null or not showing.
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
     * any thread. g() is read again when the task runs.
     */
    public final void showToast(String str) {
        if (!TextUtils.isEmpty(str) && this.g() != null) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                public final void run() {
                    try {
                        Toast.makeText(LiveStreamFragment.this.g(), str, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        // Fall back to the application context when the activity can't show it
                        Toast.makeText(MyApplication.getAppContext(), str, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    public void i0(int requestCode, String[] permissions, int[] grantResults) {
        n2.b.q.a.K(requestCode, permissions, grantResults, this);
    }

    public final void observeConnectionStatus(BaseViewModel baseViewModel, Function1<? super ConnectionStatus, Unit> callback) {
        if (baseViewModel != null) {
            LiveData statusData = baseViewModel.getConnectionStatus();
            if (statusData != null) {
                statusData.d(this.D(), (new i2.o.t() {
                    public void a(Object it) {
                        ConnectionStatus status = (ConnectionStatus) it;
                        if (status != null) {
                            // Branches key on ConnectionStatus ordinals, so reordering that enum's
                            // constants changes which branch runs.
                            switch (status.ordinal()) {
                                case 0: {
                                    View view = LiveStreamFragment.this.y0();
                                    try {
                                        if (LiveStreamFragment.this.g() != null) {
                                            LiveStreamFragment.this.w0().runOnUiThread(new LoadingViewTask(true, view));
                                        }
                                    } catch (Exception e) {
                                    }
                                    break;
                                }
                                case 1:
                                // Ordinals 1 and 3 only stop the pull-to-refresh spinner.
                                case 3: {
                                    SwipeRefreshLayout layout = (SwipeRefreshLayout) LiveStreamFragment.this.findCachedView(R.id.swipeRefreshLayout);
                                    if (layout != null) {
                                        layout.setRefreshing(false);
                                    }
                                    break;
                                }
                                // Ordinal 2 also stops the spinner, then runs NoDataViewTask with
                                // false.
                                case 2: {
                                    SwipeRefreshLayout layout = (SwipeRefreshLayout) LiveStreamFragment.this.findCachedView(R.id.swipeRefreshLayout);
                                    if (layout != null) {
                                        layout.setRefreshing(false);
                                    }
                                    View view = LiveStreamFragment.this.y0();
                                    try {
                                        if (LiveStreamFragment.this.g() != null) {
                                            LiveStreamFragment.this.w0().runOnUiThread(new NoDataViewTask(false, view));
                                        }
                                    } catch (Exception e) {
                                    }
                                    break;
                                }
                                case 4:
                                    // Ordinal 4 shows a non-cancelable dialog with the loading
                                    // string, and ordinal 5 dismisses it. Both go through the main
                                    // looper rather than runOnUiThread.
                                    String msg = LiveStreamFragment.this.B(R.string.loading);
                                    (new Handler(Looper.getMainLooper())).post(new ShowProgressTask(LiveStreamFragment.this, msg, false));
                                    break;
                                case 5:
                                    (new Handler(Looper.getMainLooper())).post(new DismissProgressTask(LiveStreamFragment.this));
                            }
                        }

                        // The callback runs after the built-in handling and also receives null
                        // statuses.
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
                // Bound to this rather than D() like the status observer. Messages that are null
                // or match p2.w.f.o are not shown.
                messageData.d(this, (new i2.o.t() {
                    public void a(Object it) {
                        String msg = (String) it;
                        if (msg != null && !p2.w.f.o(msg)) {
                            LiveStreamFragment.this.showToast(msg);
                        }

                    }
                }));
            }
        }

    }
}
