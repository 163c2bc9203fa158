/*
 * Binds a list of payments to radio-button rows in a RecyclerView and sets each row's width from
 * the screen width and the number of rows. getItemCount and onBindViewHolder both read the public
 * payments list, so a null list gives zero rows and nothing is bound.
 */
package app.me.adapters;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.response.Payment;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import app.support.ViewInflater;
import app.live.ui.BaseAdapter;
import app.payment.viewholder.PaymentMethodViewHolder;

/**
 * Adapter for payment methods.
 *
 */
public class PaymentMethodAdapter extends BaseAdapter {

	public ArrayList<Payment> payments;

	/**
	 * The list is stored as given, so the caller's later changes to it show up once the adapter is
	 * notified.
	 */
	public PaymentMethodAdapter(@Nullable ArrayList<Payment> payments) {

		this.payments = payments;
	}

	@Override
	public int getItemCount() {

		return payments == null ? 0 : payments.size();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		// There is only one view type, so every row is a PaymentMethodViewHolder built from
		// item_payment_method.
		return new PaymentMethodViewHolder(ViewInflater.inflate(parent, R.layout.item_payment_method, parent, false, "LayoutInflater.from(pare\u2026nt_method, parent, false)"));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

		super.onBindViewHolder(holder, position);

		// Only PaymentMethodViewHolder rows are bound; any other holder is left as it is.
		PaymentMethodViewHolder paymentMethodViewHolder = holder instanceof PaymentMethodViewHolder ? (PaymentMethodViewHolder) holder : null;

		if (paymentMethodViewHolder != null) {

			Payment payment = null;
			// With no list the payment stays null, which leaves the radio unchecked and the value
			// text null.
			if (payments != null) {
				payment = payments.get(position);
			}

			int methodsCount = getItemCount();
			ViewGroup.LayoutParams layoutParams = paymentMethodViewHolder.containerView.getLayoutParams();
			Resources resources = paymentMethodViewHolder.containerView.getResources();

			// Up to three items share the screen width; with more, each item gets half of it.
			Number divisor = methodsCount <= 3 ? methodsCount : 2.5;
			// The ternary mixes int and double, so the divisor is a Double and intValue truncates
			// it. At 1080 px, three rows give 1080 / 3 = 360 px each, and five rows give 2.5
			// truncated to 2, so 540 px each.
			layoutParams.width = resources.getDisplayMetrics().widthPixels / divisor.intValue();
			// Handing the changed params back to the view makes it use the new width on its next
			// layout.
			paymentMethodViewHolder.containerView.setLayoutParams(layoutParams);

			((RadioButton) paymentMethodViewHolder.getViewById(R.id.radio)).setChecked(payment != null && payment.getSelected());
			((TextView) paymentMethodViewHolder.getViewById(R.id.value)).setText(payment == null ? null : payment.getValue());
		}
	}
}
