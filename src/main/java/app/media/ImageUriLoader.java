package app.media;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import l2.v.a.f;
import l2.v.a.j;

public class ImageUriLoader implements j {
    public ImageUriLoader() {
    }

    @Override
    public void b(SimpleDraweeView imageView, f model) {
        a(imageView, model.a);
    }

    @Override
    public void a(SimpleDraweeView imageView, String url) {
        Uri uri = url.startsWith("http") ? Uri.parse(url) : Uri.fromFile(new File(url));
        imageView.setImageURI(uri);
    }
}
