/*
 * Holds one payment-method row for PaymentMethodAdapter, which sizes containerView and reads the
 * radio and value children through getViewById. Found views are cached per id in viewCache.
 */
package app.payment.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Payment methods ViewHolder.
 *
 */
public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Each bind of a reused holder asks for the same ids, so after the first bind these lookups
	 * are map reads rather than tree searches.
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
	 * The item view is kept as containerView because the adapter changes its layout params
	 * directly.
	 */
	public PaymentMethodViewHolder(@NotNull View containerView) {
		super(containerView);

		this.containerView = containerView;
	}

	@NotNull
	public final View containerView;
}
