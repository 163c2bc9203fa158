/*
 * Binds payment options to radio-button rows in one of two layouts. The isSelectable flag picks
 * the layout for the whole list rather than for each item. When the flag is false, rows use
 * item_payment_myr_cny and show the payment method description with an icon loaded from the
 * option's URL. When it is true, rows use item_payment and show the currency name, the available
 * balance and the price. onBindViewHolder reads the flag again instead of asking the holder which
 * layout it has, so the flag must still match the one used when the holder was inflated.
 */
package app.me.adapters;

import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.response.PaymentOption;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import androidx.core.text.HtmlCompat;

import java.util.ArrayList;

import app.support.ViewInflater;
import app.live.ui.BaseAdapter;
import app.media.PriceFormatter;
import app.image.ImageLoader;
import app.payment.viewholder.PaymentOptionViewHolder;

/**
 * Adapter for payments.
 *
 */
public class PaymentOptionAdapter extends BaseAdapter {

	/**
	 * May be null, which gives zero rows; it is read in place on every count and every bind.
	 */
	public ArrayList<PaymentOption> paymentOptions;

	/**
	 * Sets the view type of every row: true gives type 0, false gives currencyViewType.
	 */
	public boolean isSelectable;

	/**
	 * The only non-zero view type; it selects the item_payment_myr_cny layout.
	 */
	public final int currencyViewType = 1;

	public PaymentOptionAdapter(@Nullable ArrayList<PaymentOption> paymentOptions, boolean isSelectable) {

		this.paymentOptions = paymentOptions;
		this.isSelectable = isSelectable;
	}

	@Override
	public int getItemViewType(int position) {
		return isSelectable ? 0 : currencyViewType;
	}

	@Override
	public int getItemCount() {

		return paymentOptions == null ? 0 : paymentOptions.size();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		// Any type other than currencyViewType gets item_payment; both layouts are wrapped in the
		// same PaymentOptionViewHolder class.
		return viewType == currencyViewType ? new PaymentOptionViewHolder(ViewInflater.inflate(parent, R.layout.item_payment_myr_cny, parent, false, "LayoutInflater.from(pare\u2026t_myr_cny, parent, false)"))
				: new PaymentOptionViewHolder(ViewInflater.inflate(parent, R.layout.item_payment, parent, false, "LayoutInflater.from(pare\u2026m_payment, parent, false)"));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

		super.onBindViewHolder(holder, position);

		// For example, with isSelectable false the type is 1, so the description-and-icon branch
		// runs.
		int viewType = isSelectable ? 0 : currencyViewType;

		if (viewType == currencyViewType) {

			PaymentOptionViewHolder paymentOptionViewHolder = holder instanceof PaymentOptionViewHolder ? (PaymentOptionViewHolder) holder : null;

			if (paymentOptionViewHolder != null) {

				PaymentOption option = null;
				if (paymentOptions != null) {
					option = paymentOptions.get(position);
				}

				((RadioButton) paymentOptionViewHolder.getViewById(R.id.radio)).setChecked(option != null && option.getSelected());
				((TextView) paymentOptionViewHolder.getViewById(R.id.label)).setText(option == null ? null : option.getPaymentMethodDesc());

				// A new ImageLoader is made for each bind, and its URL and target SimpleDraweeView
				// are set before load() is called. A missing option passes a null URL.
				ImageLoader imageLoader = new ImageLoader(paymentOptionViewHolder.containerView
						.getContext());
				imageLoader.options.fileUrl = option == null ? null : option.getUrl();
				imageLoader.options.view = (SimpleDraweeView) paymentOptionViewHolder.getViewById(R.id.icon);
				imageLoader.load();
			}
		}
		else {

			PaymentOptionViewHolder paymentOptionViewHolder = holder instanceof PaymentOptionViewHolder ? (PaymentOptionViewHolder) holder : null;

			if (paymentOptionViewHolder != null) {

				// A missing option leaves the radio unchecked and passes nulls to the text setters
				// and to PriceFormatter. The balance is formatted, placed into the balance_value
				// string and parsed as HTML in legacy mode (flag 0), so markup in that string
				// styles the text. The price goes through formatPriceSuffix with the same currency
				// code.
				PaymentOption option = null;
				if (paymentOptions != null) {
					option = paymentOptions.get(position);
				}

				((RadioButton) paymentOptionViewHolder.getViewById(R.id.radio)).setChecked(option != null && option.getSelected());
				((TextView) paymentOptionViewHolder.getViewById(R.id.label)).setText(option == null ? null : option.getCurrencyName());
				((TextView) paymentOptionViewHolder.getViewById(R.id.balance)).setText(HtmlCompat.fromHtml(paymentOptionViewHolder.containerView
						.getContext()
						.getString(R.string.balance_value, PriceFormatter.instance.formatPrice(option == null ? null : option.getAvailableBalance(), 6, option == null ? null : option.getCurrencyCode(), false)), 0));

				((TextView) paymentOptionViewHolder.getViewById(R.id.amount)).setText(PriceFormatter.instance.formatPriceSuffix(option == null ? null : option.getPrice(), option == null ? null : option.getCurrencyCode(), false));
			}
		}
	}
}
