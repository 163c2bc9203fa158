/*
 * Keeps a row's root view and returns child views by id, searching the tree once per id and
 * serving later calls from viewCache.
 */
package app.payment.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Grid ViewHolder.
 *
 */
public final class GridViewHolder extends RecyclerView.ViewHolder {
	@NotNull
	public final View containerView;

	/**
	 * The map is created lazily here, so viewCache is null until the first lookup.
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

	/**
	 * A raw map keyed by boxed ids; it is public, so outside code can read or clear it, and a
	 * cleared entry is simply searched again.
	 */
	public HashMap viewCache;

	@NotNull
	public View getContainerView() {
		return this.containerView;
	}

	public GridViewHolder(@NotNull View containerView) {
		super(containerView);

		this.containerView = containerView;
	}
}
