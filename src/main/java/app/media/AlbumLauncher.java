/*
 * Opens the album library's picker screen with dark styling and sends the picked result to a text
 * listener. The listener is wrapped in AlbumResultCallback and stored in the static
 * AlbumActivity.sResult field, not in the intent. Only then is the activity started with a styled
 * Widget and option extras.
 */
package app.media;

import android.content.Intent;

import com.whalemediamy.whalelive.R;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.album.AlbumActivity;

import app.live.ui.DialogHelper;
import app.ui.callback.TextCallback;

import java.util.ArrayList;

public abstract class AlbumLauncher {

    public static final void launchAlbum(DialogHelper activity, TextCallback listener) {

        Widget.Builder albumStyle = Widget.newDarkBuilder(activity);
        albumStyle.statusBarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.albumColorPrimaryDark));
        albumStyle.toolBarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.albumColorPrimary));
        albumStyle.navigationBarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.albumColorPrimaryBlack));
        albumStyle.title(R.string.album_title);
        albumStyle.mediaItemCheckSelector(androidx.core.content.ContextCompat.getColor(activity, R.color.albumSelectorNormal),
                androidx.core.content.ContextCompat.getColor(activity, R.color.albumColorPrimary));
        albumStyle.bucketItemCheckSelector(androidx.core.content.ContextCompat.getColor(activity, R.color.albumSelectorNormal),
                androidx.core.content.ContextCompat.getColor(activity, R.color.albumColorPrimary));
        Widget.ButtonStyle.Builder buttonStyle = Widget.ButtonStyle.newDarkBuilder(activity);
        buttonStyle.setButtonSelector(androidx.core.content.ContextCompat.getColor(activity, R.color.albumColorPrimary),
                androidx.core.content.ContextCompat.getColor(activity, R.color.albumColorPrimaryDark));
        albumStyle.buttonStyle(buttonStyle.build());
        albumStyle.build();
        // The Widget sent with the intent uses the dark preset, with both the toolbar and the
        // status bar set to colorPrimaryDark.
        Widget.Builder widgetStyle = Widget.newDarkBuilder(activity);
        widgetStyle.toolBarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        widgetStyle.statusBarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        Widget widget = widgetStyle.build();
        AlbumResultCallback callback = new AlbumResultCallback<>(listener);
        Action<ArrayList<AlbumFile>> previousCallback = AlbumActivity.sResult;
        // AlbumActivity.sResult is one static slot shared by every launch. Each call overwrites it
        // with a new wrapper, so only the most recent launch's listener is held there.
        AlbumActivity.sResult = callback;
        Intent intent = new Intent(activity, AlbumActivity.class);
        // Options travel as extras under string keys: the Widget is attached whole, the numeric
        // options are passed as int extras, and the camera flag is false.
        intent.putExtra("KEY_INPUT_WIDGET", widget);
        intent.putExtra("KEY_INPUT_FUNCTION", 0);
        intent.putExtra("KEY_INPUT_CHOICE_MODE", 2);
        intent.putExtra("KEY_INPUT_COLUMN_COUNT", 2);
        intent.putExtra("KEY_INPUT_ALLOW_CAMERA", false);
        intent.putExtra("KEY_INPUT_LIMIT_COUNT", 1);
        intent.putExtra("KEY_INPUT_FILTER_VISIBILITY", true);
        // The method returns right after starting the activity; nothing here waits for a pick.
        activity.startActivity(intent);

    }

}
