/*
 * When the splash screen's user cover arrives, stores it on the activity and loads its poster into
 * the poster view through ImageLoader. The load uses a white placeholder, FIT_X scaling and no
 * resizing. A null cover is ignored.
 */
package splash.listener;

import com.dravavel.whalelivestream.module.splash.activity.SplashActivity;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.Observer;

import app.image.ImageLoader;

import com.facebook.drawee.drawable.ScalingUtils;

public final class PosterObserver<T> implements Observer<UserCover> {
  public PosterObserver(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onChanged(UserCover cover) {
    if (cover != null) {
      activity.cover = cover;
      ImageLoader imageLoader = new ImageLoader(activity);
      // cover1 is read back from the field just set, so it is the same non-null cover.
      UserCover cover1 = activity.cover;
      String loadUrl = cover1 != null ? cover1.getPosterUrl() : null;
      // A missing poster URL is replaced with an empty string, so fileUrl is never null.
      loadUrl = loadUrl != null ? loadUrl : "";
      imageLoader.options.fileUrl = loadUrl;
      imageLoader.options.placeholderResId = android.R.color.white;
      // Reads the scale-type constant; the value itself is not used.
      ScalingUtils.ScaleType scaleTypeValue = ScalingUtils.ScaleType.FIT_X;
      imageLoader.options.actualScaleType = ScalingUtils.ScaleType.FIT_X;

      SimpleDraweeView poster = (SimpleDraweeView) activity._$_findCachedViewById(R.id.poster);
      imageLoader.options.view = poster;
      imageLoader.options.noResize = true;

      imageLoader.load();
    }
  }

  public final SplashActivity activity;
}
