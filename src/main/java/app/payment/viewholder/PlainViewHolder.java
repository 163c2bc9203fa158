/*
 * Holds a row's root view in containerView, the same view passed to RecyclerView.ViewHolder, with
 * no lookup helper of its own.
 */
package app.payment.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Plain ViewHolder.
 *
 */
public final class PlainViewHolder extends RecyclerView.ViewHolder {

	public HashMap viewCache;

	public PlainViewHolder(@NotNull View containerView) {
		super(containerView);

		this.containerView = containerView;
	}

	@NotNull
	public final View containerView;
}
