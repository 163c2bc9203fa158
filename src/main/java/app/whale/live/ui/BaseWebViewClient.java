package app.whale.live.ui;

import android.app.Activity;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.whalemediamy.whalelive.R;

import unnamed.ClickDispatcher;

/**
 * Keeps links inside the in-app web view, and asks before loading a page whose certificate fails:
 * confirming goes on (ClickDispatcher case 0), cancelling stops the load (case 1).
 */
public final class BaseWebViewClient extends WebViewClient {
    public final Activity activity;

    public BaseWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (this.activity.isFinishing()) {
            handler.cancel();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage(R.string.ssl_error_message);
        builder.setPositiveButton(R.string.confirm, new ClickDispatcher(0, handler));
        builder.setNegativeButton(R.string.cancel, new ClickDispatcher(1, handler));
        builder.setCancelable(false);
        builder.create().show();
    }
}
