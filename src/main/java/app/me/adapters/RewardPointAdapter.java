/*
 * Shows a paged list of reward-point strings, with a progress row at the end while loading. It
 * builds on LoadingAdapter's items, networkState and loadingViewCount. getItemViewType picks each
 * row's type, onCreateViewHolder turns that type into a RewardPointViewHolder or a
 * ProgressViewHolder, and onBindViewHolder fills only the reward rows.
 */
package app.me.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.whalemediamy.whalelive.R;

import java.util.Calendar;
import java.util.Objects;

import app.support.ViewInflater;
import app.live.ui.LoadingAdapter;
import app.payment.viewholder.RewardPointViewHolder;
import app.ui.callback.AppUtils;
import app.ui.viewholder.ProgressViewHolder;

/**
 * Adapter for reward point list
 *
 */
public final class RewardPointAdapter extends LoadingAdapter<String> {

	@Override
	public int getItemViewType(int position) {

		// Only the last position, and only while networkState equals LOADING, gets type
		// loadingViewCount; every other position is 0. With 11 rows while loading, position 10 is
		// the progress row and 0 to 9 are rewards.
		return Objects.equals(networkState, NetworkState.Companion.getLOADING()) && position == getItemCount() - 1 ? loadingViewCount : 0;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		return viewType == 0 ? new RewardPointViewHolder(ViewInflater.inflate(parent, R.layout.item_reward_point_list, parent, false, "LayoutInflater.from(pare\u2026oint_list, parent, false)")) : ProgressViewHolder.create(parent);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

		super.onBindViewHolder(viewHolder, position);

		// The type is worked out again from the position so the branch matches the holder
		// onCreateViewHolder built.
		int viewType = getItemViewType(position);

		if (viewType == 0) {

			RewardPointViewHolder rewardPointViewHolder = viewHolder instanceof RewardPointViewHolder ? (RewardPointViewHolder) viewHolder : null;

			if (rewardPointViewHolder != null) {

				// The label is the item string itself. The date line is formatted from the current
				// time when the row is bound, not from the item, using the pattern dd-MM |
				// HH:mm:ss.
				String reward = items.get(position);

				((TextView) rewardPointViewHolder.getViewById(R.id.label)).setText(reward);
				((TextView) rewardPointViewHolder.getViewById(R.id.dateTime)).setText(AppUtils.formatDate(Calendar.getInstance(), "dd-MM  |  HH:mm:ss"));
				((TextView) rewardPointViewHolder.getViewById(R.id.rewardPoint)).setText("1234");
			}
		}
		else if (viewType == loadingViewCount) {

			ProgressViewHolder progressViewHolder = viewHolder instanceof ProgressViewHolder ? (ProgressViewHolder) viewHolder : null;
		}
	}
}
