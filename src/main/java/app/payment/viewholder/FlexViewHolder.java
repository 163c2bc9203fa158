/*
 * Keeps the inflated row view as containerView and serves its children through getViewById, which
 * stores findViewById results for each resource id.
 */
package app.payment.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Flex ViewHolder.
 *
 */
public final class FlexViewHolder extends RecyclerView.ViewHolder {

	/**
	 * The first call for an id searches the view tree and stores the result; a second call finds
	 * it in viewCache and returns it without searching.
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

	public HashMap viewCache;

	@NotNull
	public View getContainerView() {
		return this.containerView;
	}

	/**
	 * The same view goes to the RecyclerView.ViewHolder constructor and to containerView, so both
	 * refer to one view.
	 */
	public FlexViewHolder(@NotNull View containerView) {
		super(containerView);

		this.containerView = containerView;
	}

	@NotNull
	public final View containerView;
}
