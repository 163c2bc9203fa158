/*
 * Fills the popular leaderboard's position, avatar, name and points views from an observed
 * PointRanking, finding each view through the fragment's findCachedView. A null ranking resets
 * these views to placeholders and loads no image. A non-null ranking sets the position from its
 * row number and loads a circular avatar through ImageLoader. The points use the same two-decimal
 * half-up rounding and grouped formatting as the podium updaters.
 */
package app.leaderboard.contribution;

import android.content.Context;
import android.widget.TextView;

import com.dravavel.whalelivestream.network.response.PointRanking;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.livestream.R;

import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class RankRowBinder<T> implements Observer<PointRanking> {
    public RankRowBinder(PopularLeaderboardFragment popularLeaderboardFragment) {
        this.fragment = popularLeaderboardFragment;
    }
    
    public final PopularLeaderboardFragment fragment;
    
    @Override
    public void onChanged(PointRanking pointRanking) {
        PopularLeaderboardFragment leaderboardFragment = this.fragment;
        double d = 0.0d;
        String str = "--";
        String noPoints = "0";
        // On null the position shows "--", the avatar is cleared with an empty URI, the name shows
        // "-" and the points show "0".
        if (pointRanking == null) {
            TextView textView = (TextView) leaderboardFragment.findCachedView(R.id.positionTv);
            Intrinsics.checkNotNullExpressionValue(textView, "positionTv");
            textView.setText(str);
            ((SimpleDraweeView) leaderboardFragment.findCachedView(R.id.avatar)).setImageURI("");
            TextView textView2 = (TextView) leaderboardFragment.findCachedView(R.id.name);
            Intrinsics.checkNotNullExpressionValue(textView2, "name");
            textView2.setText("-");
            TextView textView3 = (TextView) leaderboardFragment.findCachedView(R.id.points);
            Intrinsics.checkNotNullExpressionValue(textView3, "points");
            textView3.setText(noPoints);
            return;
        }
        TextView textView4 = (TextView) leaderboardFragment.findCachedView(R.id.positionTv);
        Intrinsics.checkNotNullExpressionValue(textView4, "positionTv");
        Integer rowNum = pointRanking.getRowNum();
        // A missing or non-positive row number keeps the "--" default: rowNum null or 0 shows
        // "--", and rowNum 7 shows "7".
        if ((rowNum != null ? rowNum.intValue() : 0) > 0) {
            str = String.valueOf(pointRanking.getRowNum());
        }
        textView4.setText(str);
        Context context = leaderboardFragment.getContext();
        int i = com.whalemediamy.whalelive.R.mipmap.placeholder_user;
        // A new loader is made on every change; its options are filled in place with URL, circle
        // crop and placeholder resource, and the target view is set before load() is called.
        ImageLoader imageLoader = new ImageLoader(context);
        String imageUrl = pointRanking.getImageUrl();
        ImageLoadOptions imageLoadOptions = imageLoader.options;
        imageLoadOptions.fileUrl = imageUrl;
        imageLoadOptions.circle = true;
        imageLoadOptions.placeholderResId = i;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) leaderboardFragment.findCachedView(R.id.avatar);
        imageLoader.options.view = simpleDraweeView;
        imageLoader.load();
        TextView textView5 = (TextView) leaderboardFragment.findCachedView(R.id.name);
        Intrinsics.checkNotNullExpressionValue(textView5, "name");
        textView5.setText(pointRanking.getProfileName());
        TextView textView6 = (TextView) leaderboardFragment.findCachedView(R.id.points);
        Intrinsics.checkNotNullExpressionValue(textView6, "points");
        Double point = pointRanking.getPoint();
        double doubleValue = point != null ? point.doubleValue() : d;
        // Rounds half up to two decimals, then groups thousands in the default locale: a point of
        // 9876.543 shows "9,876.54", and a null point shows "0".
        BigDecimal bigDecimal = new BigDecimal(doubleValue).setScale(2, 4);
        double doubleValue2 = bigDecimal.doubleValue();
        DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
        String formattedPoints = decimalFormat.format(doubleValue2);
        Intrinsics.checkNotNullExpressionValue(formattedPoints, "DecimalFormat(\"#,###.##\").format(decimal)");
        textView6.setText(formattedPoints);
    }
}
