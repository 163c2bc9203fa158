/*
 * Displays a PDF named by the INTENT_PDF extra. onCreate reads the extras and starts
 * DownloadHelper.downloadOnce, and on success the file is loaded into the PDFView and pdfLoaded is
 * set. The options menu is kept in optionsMenu so the download callbacks can update the share item
 * whether they finish before or after the menu exists; onCreateOptionsMenu applies the same rule
 * when it runs. Share sends a file from the cache directory through a FileProvider URI, and
 * download passes the document to DownloadHelper.downloadFile once storage permissions are
 * granted.
 */
package com.dravavel.whalelivestream.base;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.ui.callback.DownloadListener;
import app.live.ui.DialogHelper;
import app.media.DownloadHelper;

import com.joanzapata.pdfview.PDFView;
import com.whalemediamy.whalelive.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Downloads INTENT_PDF and displays it. Share stays hidden until pdfLoaded is set by a successful
 * load, and always when INTENT_WITHOUT_SHARE_FUNCTION is set.
 */
public final class PDFViewerActivity extends DialogHelper {
    /**
     * Set only by a successful load; the share item is shown only while this is true.
     */
    public boolean pdfLoaded;
    public boolean withoutShare;
    public Menu optionsMenu;
    public HashMap viewCache;
    /**
     * Location of the document; empty when the extra is missing.
     */
    public String pdfPath = "";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = true;
        if (itemId != R.id.actionDownload) {
            if (itemId != R.id.actionShare) {
                handled = super.onOptionsItemSelected(item);
            } else {
                // Builds the cached file's path from the last slash-separated part of pdfPath:
                // "docs/report.pdf" gives cacheDir/report.pdf.
                String[] fullFileName = TextUtils.split(pdfPath, "/");
                String downloadPath = DownloadHelper.getCacheDirPath(this) + File.separator + fullFileName[fullFileName.length - 1];
                File folder = new File(downloadPath).getParentFile();
                // Creates the cache folder if it is absent. The file itself is not created, so
                // share does nothing until a file with that name exists there.
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File file = new File(downloadPath);
                if (file != null && file.exists()) {
                    // The authority is the package name plus .fileprovider and must match the
                    // FileProvider declared for this app, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName().toString() + ".fileprovider",
                            file);
                    Intent share = new Intent();
                    // Lets the receiving app read the content URI without holding a storage
                    // permission of its own.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("application/pdf");
                    Toolbar toolbar = (Toolbar) findCachedViewById(R.id.toolbar);
                    if (toolbar != null) {
                        CharSequence toolbarTitle = toolbar.getTitle();
                        // The toolbar title, set from INTENT_TITLE in onCreate, becomes the share
                        // subject when present.
                        if (toolbarTitle != null) {
                            share.putExtra(Intent.EXTRA_SUBJECT, toolbarTitle);
                        }
                    }
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(share);
                }
            }
        } else {
            accessStorage();
        }
        return handled;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_viewer;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    /**
     * The annotation value and the request code passed to requestPermissions are both 1003 and must stay equal.
     */
    @pub.devrel.easypermissions.AfterPermissionGranted(1003)
    public final void accessStorage() {
        String[] permission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, Arrays.copyOf(permission, 2))) {
            // Passes pdfPath to downloadFile with the toolbar title, or an empty string when there
            // is none. Without both storage permissions it requests them instead, and
            // EasyPermissions calls this method again through the annotation once they are
            // granted.
            String path = this.pdfPath;
            Toolbar toolbar = (Toolbar) findCachedViewById(R.id.toolbar);
            CharSequence title = toolbar != null ? toolbar.getTitle() : null;
            DownloadHelper.downloadFile(this, path, title != null ? title.toString() : "", new DownloadListener() {
                @Override
                public void onError(Throwable throwable) {
                    String message = throwable.getMessage();
                    PDFViewerActivity.this.showMessage(message == null ? "" : message);
                }

                @Override
                public void onSuccess(File file) {
                    PDFViewerActivity.this.showMessage(PDFViewerActivity.this.getString(R.string.download_success) + " : "
                            + file.getPath().toString());
                }
            });
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, getString(R.string.request_permission_storage), 1003, Arrays.copyOf(permission, 2));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Toolbar toolbar = (Toolbar) findCachedViewById(R.id.toolbar);
            if (toolbar != null) {
                // The title comes from INTENT_TITLE, and share and download both reuse it through
                // the toolbar.
                toolbar.setTitle(intent.getStringExtra("INTENT_TITLE"));
            }
            String pdfExtra = intent.getStringExtra("INTENT_PDF");
            pdfPath = pdfExtra == null ? "" : pdfExtra;
            // Defaults to false, so share is allowed unless the extra says otherwise.
            withoutShare = intent.getBooleanExtra("INTENT_WITHOUT_SHARE_FUNCTION", false);
        }
        Menu menu = this.optionsMenu;
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.actionShare);
            if (item != null) {
                item.setVisible(pdfLoaded);
            }
        }
        // downloadOnce receives pdfPath even when it is empty; its callbacks below are the only
        // code that sets pdfLoaded or loads the view.
        DownloadHelper.downloadOnce(this, pdfPath, new DownloadListener() {
            @Override
            public void onError(Throwable throwable) {
                Menu menu = PDFViewerActivity.this.optionsMenu;
                if (menu != null) {
                    MenuItem item = menu.findItem(R.id.actionShare);
                    if (item != null) {
                        item.setVisible(PDFViewerActivity.this.pdfLoaded);
                    }
                }
                String message = throwable.getMessage();
                PDFViewerActivity.this.showMessage(message == null ? "" : message);
            }

            @Override
            public void onSuccess(File file) {
                PDFViewerActivity activity = PDFViewerActivity.this;
                // Set before the visibility check so the share item appears at once unless
                // withoutShare is true.
                activity.pdfLoaded = true;
                Menu menu = activity.optionsMenu;
                if (menu != null) {
                    MenuItem item = menu.findItem(R.id.actionShare);
                    if (item != null) {
                        item.setVisible(PDFViewerActivity.this.pdfLoaded && !withoutShare);
                    }
                }
                // Loads the downloaded file into the PDF view with the default configuration
                PDFView view = (PDFView) PDFViewerActivity.this.findCachedViewById(R.id.pdfView);
                // Opens on page 0 with the minimap shown and horizontal page swiping, since
                // swipeVertical is false.
                view.fromFile(file).defaultPage(0).showMinimap(true).enableSwipe(true).swipeVertical(false).load();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored so the download callbacks can toggle share later; if the download has already
        // succeeded, the item is shown here straight away.
        optionsMenu = menu;
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_pdf_viewer, menu);
        MenuItem item = menu.findItem(R.id.actionShare);
        if (item != null) {
            item.setVisible(pdfLoaded && !withoutShare);
        }
        return true;
    }

    /**
     * Finds each view once by id and keeps it in viewCache; a null result is stored but searched
     * again on the next call.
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
}
