/*
 * Stand-in for com.yanzhenjie.album.app.album.AlbumActivity of the Album picker (served 2.1.3 needs the
 * old support library): a grid of the device's images (MediaStore), newest first, styled by the
 * Widget in its intent. In single choice mode a tap picks the image; in multiple choice mode taps
 * check images until the limit is reached. The picked files go to sResult and the screen closes;
 * leaving it otherwise picks nothing. Needs an <activity> entry in the app's manifest.
 */
package com.yanzhenjie.album.app.album;

import android.app.ActionBar;
import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills a square-celled grid from image paths read once from MediaStore, dims a file on each tap
 * that checks it and undims it on the tap that unchecks it, then on the first tap in single mode,
 * or once the checked count reaches the limit, clears sResult, hands that callback a copy of the
 * checked list with this screen's request number, and finishes.
 */
public class AlbumActivity extends Activity {
    private static final int MODE_SINGLE = 2;
    private static long requests;

    public static Action<ArrayList<AlbumFile>> sResult;

    private final List<AlbumFile> images = new ArrayList<>();
    private final ArrayList<AlbumFile> checked = new ArrayList<>();
    private long requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = ++requests;
        Widget widget = getIntent().getParcelableExtra("KEY_INPUT_WIDGET");
        boolean single = getIntent().getIntExtra("KEY_INPUT_CHOICE_MODE", MODE_SINGLE) == MODE_SINGLE;
        int limit = Math.max(1, getIntent().getIntExtra("KEY_INPUT_LIMIT_COUNT", 1));
        int columns = Math.max(1, getIntent().getIntExtra("KEY_INPUT_COLUMN_COUNT", 2));
        if (widget != null) {
            if (widget.getTitle() != null) {
                setTitle(widget.getTitle());
            }
            getWindow().setStatusBarColor(widget.getStatusBarColor());
            getWindow().setNavigationBarColor(widget.getNavigationBarColor());
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(new ColorDrawable(widget.getToolBarColor()));
            }
        }
        loadImages();

        GridView grid = new GridView(this);
        grid.setNumColumns(columns);
        grid.setChoiceMode(single ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_MULTIPLE);
        int size = getResources().getDisplayMetrics().widthPixels / columns;
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(AlbumActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                AlbumFile file = images.get(position);
                view.setAlpha(checked.contains(file) ? 0.5f : 1f);
                AlbumConfig config = Album.getAlbumConfig();
                if (config != null && config.getAlbumLoader() != null) {
                    config.getAlbumLoader().load(view, file);
                } else {
                    view.setImageURI(Uri.fromFile(new File(file.getPath())));
                }
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            AlbumFile file = images.get(position);
            if (!checked.remove(file)) {
                checked.add(file);
            }
            view.setAlpha(checked.contains(file) ? 0.5f : 1f);
            // Reaching the limit ends the pick at once, unlike the library's screen, which waits
            // for its finish menu item and refuses taps past the limit.
            if (single || checked.size() >= limit) {
                deliver();
            }
        });
        setContentView(grid);
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    images.add(new AlbumFile(path));
                }
            }
        } catch (RuntimeException e) {
            // No media provider, or no permission to read it: the grid stays empty.
        }
    }

    private void deliver() {
        Action<ArrayList<AlbumFile>> result = sResult;
        sResult = null;
        if (result != null) {
            result.onAction(new ArrayList<>(checked), requestId);
        }
        finish();
    }
}
