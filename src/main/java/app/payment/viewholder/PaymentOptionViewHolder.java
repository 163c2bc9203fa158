/*
 * Holds one payment-option row for PaymentOptionAdapter in either of its two layouts. Child views
 * such as the radio, label, icon, balance and amount are found by id and cached in viewCache.
 */
package app.payment.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Payment option ViewHolder.
 *
 */
public final class PaymentOptionViewHolder extends RecyclerView.ViewHolder {

	/**
	 * The cache belongs to this holder's own view tree, so ids that only one of the two layouts
	 * has are looked up only in holders with that layout.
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
	 * The adapter reads containerView for its Context when loading icons and building the balance
	 * text.
	 */
	public PaymentOptionViewHolder(@NotNull View containerView) {
		super(containerView);

		this.containerView = containerView;
	}

	@NotNull
	public final View containerView;
}
