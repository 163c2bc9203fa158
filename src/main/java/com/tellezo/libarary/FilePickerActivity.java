/*
 * Shows a file list screen that filters by extension and by a size limit taken from the launching
 * intent. onCreate styles the status bar, binds the toolbar and filter button, and checks both
 * storage permissions. When all permissions are held it calls loadFiles at once; otherwise it
 * requests the missing ones, and onRequestPermissionsResult calls loadFiles after a grant.
 * loadFiles starts a FileLoaderTask with the activity, a callback, maxSize and extensions, and the
 * filter button hands the same extension list to a FilterDialog.
 */
package com.tellezo.libarary;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.whalemediamy.whalelive.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import lib.filepicker.core.adapter.FileListAdapter;
import lib.filepicker.core.dialog.FilterDialog;
import lib.filepicker.core.loader.FileLoaderTask;
import lib.filepicker.core.loader.callback.LoaderCallback;
import lib.filepicker.core.model.FileLoadResult;

public class FilePickerActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public FileListAdapter adapter;
    public FloatingActionButton filterButton;
    public List<String> extensions;
    public long maxSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.clrPrimaryDrakLib));
        Intent i = getIntent();
        // Falls back to 0 when the caller sets no INTENT_MAX_SIZE extra.
        maxSize = i.getLongExtra("INTENT_MAX_SIZE", 0);
        setContentView(R.layout.activitymain);
        toolbar = findViewById(R.id.toolbar);
        emptyView = findViewById(R.id.txtNull);
        filterButton = findViewById(R.id.btnFilter);

        setSupportActionBar(toolbar);
        // Shows the up arrow, whose click reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // This must stay an ArrayList, because the filter click casts it to ArrayList for
        // putStringArrayList and would otherwise throw ClassCastException.
        extensions = new ArrayList<>();
        extensions.add(".pdf");
        extensions.add(".pdf");

        List<String> permissions = new ArrayList<>();

        String[] perms = new String[] {android.Manifest.permission.READ_EXTERNAL_STORAGE,  android.Manifest.permission.WRITE_EXTERNAL_STORAGE };

        // Ends true only if every permission is granted, while the loop collects just the missing
        // ones so the request asks only for those.
        boolean check = true;
        for (String permission : perms) {
            int status = ActivityCompat.checkSelfPermission(this, permission);
            boolean perm = status == PackageManager.PERMISSION_GRANTED;
            check = check && perm;
            if (!perm) {
                permissions.add(permission);
            }
        }

        if (!check) {
            // Request code 1 is the code that onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 1);
        } else {
            loadFiles();
        }

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> fTypes = (ArrayList<String>) extensions;

                Bundle bundle = new Bundle();
                bundle.putStringArrayList("filter", fTypes);
                DialogFragment fragment = new FilterDialog();
                fragment.setArguments(bundle);
                // The platform DialogFragment needs the platform FragmentManager from
                // getFragmentManager, not the support one.
                fragment.show(getFragmentManager(), "filter");
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is examined. When both permissions were requested, a grant of the
        // first alone starts loading, and a denial or a cancelled dialog with empty results loads
        // nothing.
        boolean granted = requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            loadFiles();
        }
    }

    public void loadFiles() {
        LoaderCallback<FileLoadResult> callback = new LoaderCallback<FileLoadResult>() {
        };

        new FileLoaderTask(this, callback, maxSize, extensions).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Treats the toolbar up arrow like the back button, which closes the picker.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
