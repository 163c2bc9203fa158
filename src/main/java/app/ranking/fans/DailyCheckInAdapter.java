/*
 * Binds a list of daily check-in entries into one row layout per entry, each showing a day label
 * and a check mark. It uses the LoadingAdapter base for the items list, and the base's
 * onBindViewHolder runs before each row is filled. Only one view type is used, so
 * onCreateViewHolder always builds a HolderFive and getItemViewType always answers 0; there is no
 * separate loading row.
 */
package app.ranking.fans;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.response.DailyCheckIn;
import com.whalemediamy.whalelive.R;

import app.live.ui.LoadingAdapter;
import app.ui.holder.HolderFive;
import app.support.ViewInflater;

import kotlin.jvm.internal.Intrinsics;

public final class DailyCheckInAdapter extends LoadingAdapter<DailyCheckIn> {

    /**
     * Calls the base bind first, then fills the row only when the holder is a HolderFive; any
     * other holder is left as the base made it. An entry read from items may be null, and each
     * getter is guarded, so a null entry shows no check mark and the day-1 label.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onBindViewHolder(viewHolder, position);
        HolderFive holderL1 = viewHolder instanceof HolderFive ? (HolderFive) viewHolder : null;
        if (holderL1 == null) return;
        DailyCheckIn dailyCheckIn = items.get(position);
        ImageView checkedInImageView = (ImageView) holderL1.findViewById(R.id.checkedInImageView);
        Intrinsics.checkNotNullExpressionValue(checkedInImageView, "checkedInImageView");
        // The mark is visible only when getCheck() is exactly Boolean.TRUE; false and null both
        // hide it with GONE, so the row gives up that space instead of leaving a gap.
        checkedInImageView.setVisibility(Intrinsics.areEqual(dailyCheckIn == null ? null : dailyCheckIn.getCheck(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
        Integer day = dailyCheckIn == null ? null : dailyCheckIn.getDay();
        // Days 1 to 7 each map to their own string resource. Any other value, null included, falls
        // to the final else and shows the day-1 text, so day 8 or day 0 reads the same as day 1.
        if (day != null && day == 1) {
            TextView dayNumber = (TextView) holderL1.findViewById(R.id.dayNumber);
            Intrinsics.checkNotNullExpressionValue(dayNumber, "dayNumber");
            dayNumber.setText(holderL1.containerView.getContext().getString(R.string.day_1));
        } else if (day != null && day == 2) {
            TextView dayNumber = (TextView) holderL1.findViewById(R.id.dayNumber);
            Intrinsics.checkNotNullExpressionValue(dayNumber, "dayNumber");
            dayNumber.setText(holderL1.containerView.getContext().getString(R.string.day_2));
        } else if (day != null && day == 3) {
            TextView dayNumber = (TextView) holderL1.findViewById(R.id.dayNumber);
            Intrinsics.checkNotNullExpressionValue(dayNumber, "dayNumber");
            dayNumber.setText(holderL1.containerView.getContext().getString(R.string.day_3));
        } else if (day != null && day == 4) {
            TextView dayNumber = (TextView) holderL1.findViewById(R.id.dayNumber);
            Intrinsics.checkNotNullExpressionValue(dayNumber, "dayNumber");
            dayNumber.setText(holderL1.containerView.getContext().getString(R.string.day_4));
        } else if (day != null && day == 5) {
            TextView dayNumber = (TextView) holderL1.findViewById(R.id.dayNumber);
            Intrinsics.checkNotNullExpressionValue(dayNumber, "dayNumber");
            dayNumber.setText(holderL1.containerView.getContext().getString(R.string.day_5));
        } else if (day != null && day == 6) {
            TextView dayNumber = (TextView) holderL1.findViewById(R.id.dayNumber);
            Intrinsics.checkNotNullExpressionValue(dayNumber, "dayNumber");
            dayNumber.setText(holderL1.containerView.getContext().getString(R.string.day_6));
        } else if (day != null && day == 7) {
            TextView dayNumber = (TextView) holderL1.findViewById(R.id.dayNumber);
            Intrinsics.checkNotNullExpressionValue(dayNumber, "dayNumber");
            dayNumber.setText(holderL1.containerView.getContext().getString(R.string.day_7));
        } else {
            TextView dayNumber = (TextView) holderL1.findViewById(R.id.dayNumber);
            Intrinsics.checkNotNullExpressionValue(dayNumber, "dayNumber");
            dayNumber.setText(holderL1.containerView.getContext().getString(R.string.day_1));
        }
    }

    /**
     * Always inflates item_daily without attaching it to parent, since RecyclerView attaches the
     * row itself; viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holderL1;
        holderL1 = new HolderFive(ViewInflater.inflate(parent, R.layout.item_daily, parent, false, "LayoutInflater.from(pare\u2026tem_daily, parent, false)"));
        return (HolderFive) holderL1;
    }

    /**
     * Every position reports type 0, matching the single holder kind that onCreateViewHolder
     * builds.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        viewType = 0;
        return viewType;
    }
}
