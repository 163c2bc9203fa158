/*
 * Wraps an item view and gives cached access to its children by id, filling viewCache the first
 * time each id is asked for.
 */
package app.payment.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Lookup ViewHolder.
 *
 */
public final class LookupViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Cost: the first request for an id walks the tree under containerView, and repeats are a
	 * single map read.
	 */
	public View getViewById(int id) {

		View result;
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		if (view == null) {
			View rootView = this.getContainerView();
			if (rootView == null) {
				result = null;
				return result;
			}

			view = rootView.findViewById(id);
			this.viewCache.put(id, view);
		}

		result = view;
		return result;
	}

	public HashMap viewCache;
	@NotNull
	public final View containerView;

	@NotNull
	public View getContainerView() {
		return this.containerView;
	}

	/**
	 * containerView is final and set only here, so every cached view belongs to this one item
	 * view.
	 */
	public LookupViewHolder(@NotNull View containerView) {
		super(containerView);

		this.containerView = containerView;
	}
}
