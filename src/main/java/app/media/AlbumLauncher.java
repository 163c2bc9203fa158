package app.media;

import android.content.Intent;

import com.whalemediamy.whalelive.R;
import com.yanzhenjie.album.app.album.AlbumActivity;

import app.live.ui.DialogHelper;
import app.ui.callback.TextCallback;

import java.util.ArrayList;

public abstract class AlbumLauncher {

    public static final void launchAlbum(DialogHelper activity, TextCallback listener) {

        l2.v.a.m.d.b albumStyle = new l2.v.a.m.d.b(activity, 2, null);
        albumStyle.b = i2.h.b.e.b(activity, R.color.albumColorPrimaryDark);
        albumStyle.c = i2.h.b.e.b(activity, R.color.albumColorPrimary);
        albumStyle.d = i2.h.b.e.b(activity, R.color.albumColorPrimaryBlack);
        albumStyle.e = albumStyle.a.getString(R.string.album_title);
        albumStyle.f = l2.v.a.l.b(i2.h.b.e.b(activity, R.color.albumSelectorNormal),
                i2.h.b.e.b(activity, R.color.albumColorPrimary));
        albumStyle.g = l2.v.a.l.b(i2.h.b.e.b(activity, R.color.albumSelectorNormal),
                i2.h.b.e.b(activity, R.color.albumColorPrimary));
        l2.v.a.m.d.d buttonStyle = new l2.v.a.m.d.d(activity, 2, null);
        buttonStyle.b = l2.v.a.l.b(i2.h.b.e.b(activity, R.color.albumColorPrimary),
                i2.h.b.e.b(activity, R.color.albumColorPrimaryDark));
        albumStyle.h = new l2.v.a.m.d.e(buttonStyle, null);
        new l2.v.a.m.d.f(albumStyle, null);
        l2.v.a.m.d.b widgetStyle = new l2.v.a.m.d.b(activity, 2, null);
        widgetStyle.c = i2.h.b.e.b(activity, R.color.colorPrimaryDark);
        widgetStyle.b = i2.h.b.e.b(activity, R.color.colorPrimaryDark);
        l2.v.a.m.d.f widget = new l2.v.a.m.d.f(widgetStyle, null);
        AlbumResultCallback callback = new AlbumResultCallback<>(listener);
        l2.v.a.a<ArrayList<l2.v.a.f>> previousCallback = AlbumActivity.L;
        AlbumActivity.L = callback;
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra("KEY_INPUT_WIDGET", widget);
        intent.putExtra("KEY_INPUT_FUNCTION", 0);
        intent.putExtra("KEY_INPUT_CHOICE_MODE", 2);
        intent.putExtra("KEY_INPUT_COLUMN_COUNT", 2);
        intent.putExtra("KEY_INPUT_ALLOW_CAMERA", false);
        intent.putExtra("KEY_INPUT_LIMIT_COUNT", 1);
        intent.putExtra("KEY_INPUT_FILTER_VISIBILITY", true);
        activity.startActivity(intent);

    }

}
