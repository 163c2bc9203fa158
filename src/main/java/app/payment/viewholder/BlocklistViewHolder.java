/*
 * Wraps a row's root view and looks up child views by id, caching each result in a map so repeated
 * binds skip findViewById. It also exposes blocklistCache, a static field shared by every instance
 * and never set in this class.
 */
package app.payment.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.response.BlocklistData;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import app.ui.callback.ItemSelectionCallback;

/**
 * Blocklist ViewHolder.
 *
 */
public final class BlocklistViewHolder extends RecyclerView.ViewHolder {

	/**
	 * The map is created on first use. On a miss, findViewById runs on containerView and the
	 * answer is stored under the boxed id, so later calls for that id return the same view.
	 */
	public View getViewById(int id) {

		View result;
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View)this.viewCache.get(id);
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
	 * A raw map from boxed ids to views; it stays null until the first lookup.
	 */
	public HashMap viewCache;
	public static ItemSelectionCallback<BlocklistData> blocklistCache;
	@NotNull
	public final View containerView;

	@NotNull
	public View getContainerView() {
		return this.containerView;
	}

	public BlocklistViewHolder(@NotNull View containerView) {
		super(containerView);

		this.containerView = containerView;
	}
}
