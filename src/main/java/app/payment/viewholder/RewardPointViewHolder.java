package app.payment.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * ViewHolder for reward point list
 *
 */
public final class RewardPointViewHolder extends RecyclerView.ViewHolder {

	/**
	 * RewardPointAdapter calls this for the label, dateTime and rewardPoint views on every bind.
	 * The first call for each id searches containerView and stores the view, and later calls
	 * return the stored one.
	 */
	public View getViewById(int resId) {

		View result;
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(resId);
		if (view == null) {
			View rootView = this.getContainerView();
			if (rootView == null) {
				result = null;
				return result;
			}

			view = rootView.findViewById(resId);
			this.viewCache.put(resId, view);
		}

		result = view;
		return result;
	}

	/**
	 * Created on first lookup; keys are boxed resource ids and values are the found views.
	 */
	public HashMap viewCache;

	@NotNull
	public View getContainerView() {
		return this.containerView;
	}

	/**
	 * The item view is stored as containerView so getViewById has a fixed root to search.
	 */
	public RewardPointViewHolder(@NotNull View containerView) {
		super(containerView);

		this.containerView = containerView;
	}

	@NotNull
	public final View containerView;
}
