/*
 * Shows the page given by the INTENT_URL extra in a WebView that has JavaScript, DOM storage, wide
 * viewport and zoom enabled, and exposes a bridge object to page scripts under the name Android. A
 * download menu item, visible only when INTENT_DOWNLOAD_AVAILABLE is true, checks storage
 * permissions through EasyPermissions. It then downloads the same URL with the INTENT_TITLE extra
 * and reports the result with showMessage. Views are looked up once and kept in viewCache.
 */
package com.dravavel.whalelivestream.base;

import android.Manifest;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.ui.callback.DownloadListener;
import app.whale.live.ui.BaseWebChromeClient;
import app.whale.live.ui.BaseWebViewClient;
import app.live.ui.DialogHelper;
import app.media.DownloadHelper;

import com.whalemediamy.whalelive.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

public final class BaseWebViewActivity extends DialogHelper {
    public String url;
    public String title;
    public boolean downloadAvailable;
    public Menu optionsMenu;
    /**
     * Created lazily; maps each view id to the view found for it, see findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("INTENT_URL");
        title = getIntent().getStringExtra("INTENT_TITLE");
        downloadAvailable = getIntent().getBooleanExtra("INTENT_DOWNLOAD_AVAILABLE", false);
        // optionsMenu is set only by onCreateOptionsMenu. When the menu already exists, this
        // applies the extra to it; otherwise onCreateOptionsMenu applies it when the menu is
        // created.
        Menu menu = this.optionsMenu;
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.actionDownload);
            if (item != null) {
                item.setVisible(downloadAvailable);
            }
        }

        ((WebView) findCachedViewById(R.id.webView)).getSettings().setJavaScriptEnabled(true);
        ((WebView) findCachedViewById(R.id.webView)).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        ((WebView) findCachedViewById(R.id.webView)).getSettings().setDomStorageEnabled(true);
        ((WebView) findCachedViewById(R.id.webView)).getSettings().setUseWideViewPort(true);
        ((WebView) findCachedViewById(R.id.webView)).getSettings().setLoadWithOverviewMode(true);
        ((WebView) findCachedViewById(R.id.webView)).getSettings().setSupportZoom(true);
        ((WebView) findCachedViewById(R.id.webView)).getSettings().setBuiltInZoomControls(true);
        ((WebView) findCachedViewById(R.id.webView)).setInitialScale(1);

        ((WebView) findCachedViewById(R.id.webView)).setWebViewClient(new BaseWebViewClient(this));
        ((WebView) findCachedViewById(R.id.webView)).addJavascriptInterface(new WebJsBridge(this), "Android");
        // A missing INTENT_URL loads the empty string rather than passing null to loadUrl; the
        // bridge registered just before is available to the page as Android.
        String pageUrl = this.url;
        ((WebView) findCachedViewById(R.id.webView)).loadUrl(pageUrl == null ? "" : pageUrl);

        ((WebView) findCachedViewById(R.id.webView)).setWebChromeClient(new BaseWebChromeClient());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through the back-press dispatcher so the usual back handling runs, download
        // starts the permission check, and other items go to the superclass. The first two report
        // the item as handled.
        int itemId = item.getItemId();
        boolean handled = true;
        if (itemId != android.R.id.home) {
            if (itemId != R.id.actionDownload) {
                handled = super.onOptionsItemSelected(item);
            } else {
                accessStorage();
            }
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return handled;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public String getToolbarTitle() {
        // Uses the app_name string from the com.netease.nimlib R class, not this app's own R.
        return getString(com.netease.nimlib.R.string.app_name);
    }

    /**
     * The annotation value and the request code passed to requestPermissions are both 1003 and must stay equal.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(1003)
    public final void accessStorage() {
        // With both storage permissions granted, it downloads url under title. Otherwise it asks
        // for them, and once the user grants them EasyPermissions calls this method again through
        // the annotation, which then takes the download branch.
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, Arrays.copyOf(permission, 2))) {
            DownloadHelper.downloadFile(this, url, title, new DownloadListener() {
                @Override
                public void onError(Throwable throwable) {
                    // A throwable without a message shows an empty message.
                    String message = throwable.getMessage();
                    BaseWebViewActivity.this.showMessage(message == null ? "" : message);
                }

                @Override
                public void onSuccess(File file) {
                    BaseWebViewActivity.this.showMessage(BaseWebViewActivity.this.getString(R.string.download_success) + " : "
                            + file.getPath().toString());
                }
            });
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, getString(R.string.request_permission_storage), 1003, Arrays.copyOf(permission, 2));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_download, menu);
        MenuItem item = menu.findItem(R.id.actionDownload);
        if (item != null) {
            item.setVisible(downloadAvailable);
        }
        return true;
    }

    /**
     * Calls findViewById once per id and reuses the result. A missing view is stored as null and
     * looked up again on every call, because a null hit counts as a miss.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class WebJsBridge {
        public WebJsBridge(DialogHelper activity) {
        }

        @JavascriptInterface
        public final void closeWeb(String text) {
        }
    }
}
