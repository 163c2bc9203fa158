/*
 * Binds a PointRanking into the position, avatar, name and points views of a
 * GoldenLeaderboardFragment, found through its findCachedView. A null value resets the row to
 * placeholders; otherwise each field is filled, with the avatar loaded as a circle over a user
 * placeholder. The binding matches the inline observer in ContributionLeaderboardFragment, except
 * that no row click listener is attached.
 */
package app.leaderboard.contribution;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import com.dravavel.whalelivestream.network.response.PointRanking;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.livestream.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class RankingViewBinder<T> implements Observer {
    public final GoldenLeaderboardFragment fragment;

    /* Typed wrapper */
    @Override
    public void onChanged(Object o) {
        PointRanking pointRanking = (PointRanking) o;
        // Null resets the row: the position shows "--", the avatar gets an empty URI, the name
        // shows "-" and the points show "0".
        if (pointRanking == null) {
            TextView textView = (TextView) fragment.findCachedView(R.id.positionTv);
            textView.setText("--");
            ((SimpleDraweeView) fragment.findCachedView(R.id.avatar)).setImageURI("");
            TextView textView2 = (TextView) fragment.findCachedView(R.id.name);
            textView2.setText("-");
            TextView textView3 = (TextView) fragment.findCachedView(R.id.points);
            textView3.setText("0");
            return;
        }
        TextView textView4 = (TextView) fragment.findCachedView(R.id.positionTv);
        CharSequence charSequence;
        Integer rowNum = pointRanking.getRowNum();
        // Example: rowNum 3 shows "3", while a null, zero or negative rank shows "--".
        if ((rowNum != null ? rowNum.intValue() : 0) > 0) {
            charSequence = String.valueOf(pointRanking.getRowNum());
        } else {
            charSequence = "--";
        }
        textView4.setText(charSequence);
        Context context = fragment.getContext();
        ImageLoader imageLoader = new ImageLoader(context);
        ImageLoadOptions imageLoadOptions = imageLoader.options;
        imageLoadOptions.fileUrl = pointRanking.getImageUrl();
        imageLoadOptions.circle = true;
        // The placeholder shows while the image loads and when the URL is null or empty.
        imageLoadOptions.placeholderResId = com.whalemediamy.whalelive.R.mipmap.placeholder_user;
        SimpleDraweeView avatar = (SimpleDraweeView) fragment.findCachedView(R.id.avatar);
        imageLoader.options.view = avatar;
        imageLoader.load();
        TextView name = (TextView) fragment.findCachedView(R.id.name);
        name.setText(pointRanking.getProfileName());
        TextView points = (TextView) fragment.findCachedView(R.id.points);
        Double point = pointRanking.getPoint();
        double doubleValue = point != null ? point.doubleValue() : 0.0d;
        BigDecimal bigDecimal = new BigDecimal(doubleValue);
        // Mode 4 is ROUND_HALF_UP to two places, and the pattern then groups thousands and drops
        // trailing zeros. Examples: 1234.5678 gives "1,234.57", 12.0 gives "12", and a null point
        // gives "0". new BigDecimal(double) keeps the exact binary value, so 2.675 is rounded from
        // 2.67499… to 2.67.
        double doubleValue2 = bigDecimal.setScale(2, 4).doubleValue();
        String formatted = new DecimalFormat("#,###.##").format(doubleValue2);
        points.setText(formatted);
    }

    public RankingViewBinder(GoldenLeaderboardFragment fragment) {
        this.fragment = fragment;
    }
}
