/*
 * Image loader for the album picker that shows a local file or a web image in an ImageView by URI.
 */
package app.media;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

public class ImageUriLoader implements AlbumLoader {
    public ImageUriLoader() {
    }

    @Override
    public void load(android.widget.ImageView imageView, AlbumFile model) {
        load(imageView, model.getPath());
    }

    @Override
    public void load(android.widget.ImageView imageView, String url) {
        // Any string starting with "http", which includes "https", is parsed as a URI; every other
        // string is treated as a local file path.
        Uri uri = url.startsWith("http") ? Uri.parse(url) : Uri.fromFile(new File(url));
        imageView.setImageURI(uri);
    }
}
