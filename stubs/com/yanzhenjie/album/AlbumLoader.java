/*
 * Stand-in for com.yanzhenjie.album.AlbumLoader of the Album picker (served 2.1.3 needs the old
 * support library): loads a thumbnail into an image view for the picker's grid.
 */
package com.yanzhenjie.album;

import android.widget.ImageView;

public interface AlbumLoader {
    void load(ImageView imageView, AlbumFile albumFile);

    void load(ImageView imageView, String url);
}
