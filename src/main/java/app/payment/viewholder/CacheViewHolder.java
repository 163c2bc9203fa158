/*
 * Holds a row's root view and finds child views by id, remembering each found view in viewCache so
 * later lookups skip the tree search.
 */
package app.payment.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * ViewHolder cache.
 *
 */
public final class CacheViewHolder extends RecyclerView.ViewHolder {
	@NotNull
	public final View containerView;

	/**
	 * A cached view is returned as is, so results stay correct only while the views under
	 * containerView stay the same. A null from findViewById is stored too, but it reads back as a
	 * miss, so that id is searched again on every call.
	 */
	public View getViewById(int resId) {

		View result;
		if (viewCache == null) {
			viewCache = new HashMap();
		}

		View view = (View) viewCache.get(resId);
		if (view == null) {
			View vew = this.getContainerView();
			if (vew == null) {
				result = null;
				return result;
			}

			view = vew.findViewById(resId);
			viewCache.put(resId, view);
		}

		result = view;
		return result;
	}

	public HashMap viewCache;

	@NotNull
	public View getContainerView() {
		return this.containerView;
	}

	public CacheViewHolder(@NotNull View containerView) {

		super(containerView);

		this.containerView = containerView;
	}
}
