/*
 * Turns nullable amounts into price strings. Each formatter first rounds with roundToDecimals,
 * then applies a DecimalFormat pattern. The is_T5_price flag chooses between zero-padded patterns
 * and patterns that drop trailing zeros. The public formatters differ only in precision and in
 * where the currency code goes; the examples here assume an English locale.
 */
package app.media;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Price formatting utilities.
 * All methods are null-safe and use the platform default locale for formatting.
 */
public final class PriceFormatter {

    public static final PriceFormatter instance = new PriceFormatter();

    /**
     * decimalPlaces of 2, 4 or 6 selects the precision, and any other value falls back to 2; the
     * currency follows after a space. For example, 1234.5 at 4 places gives "1,234.5000 MYR" with
     * is_T5_price and "1,234.5 MYR" without. A null currency leaves a trailing space.
     */
    public final String formatPrice(Double amount, int decimalPlaces, String currency, boolean is_T5_price) {
        StringBuilder sb = new StringBuilder();
        sb.append(
        decimalPlaces == 2 ? this.format2Decimals(amount, is_T5_price) : (
        decimalPlaces == 4 ? (is_T5_price ? new DecimalFormat("#,##0.0000").format(this.roundToDecimals(amount, 4)) : new DecimalFormat("#,###.####").format(this.roundToDecimals(amount, 4))) : (
                decimalPlaces == 6 ? this.format6Decimals(amount, is_T5_price) : this.format2Decimals(amount, is_T5_price))));
        sb.append(" ");
        sb.append(this.currencyOrEmpty(currency));
        return sb.toString();
    }

    public final String currencyOrEmpty(String currency) {
        // Null and empty both map to "", and every other string passes through unchanged.
        return (currency != null && currency.length() != 0 ? false : true) ? "" : currency;
    }

    public final double roundToDecimals(Double value, int scale) {
        // Null rounds as 0. new BigDecimal(double) keeps the exact binary value, so 1.005 at scale
        // 2 gives 1.0 under HALF_UP, because the stored value lies just below 1.005.
        return new BigDecimal(value != null ? value : (double) 0).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public final String formatPriceSuffix(Double amount, String currency, boolean is_T5_price) {
        String currencyCode = currencyOrEmpty(currency);
        // The comparison is case-sensitive. "MYR" and "CNY" put the code first with two padded
        // decimals, e.g. "MYR 1,234.50". Anything else, including "myr" or a null currency, gets
        // six decimals followed by the code; e.g. 1.5 without is_T5_price gives "1.5 USD".
        if (!kotlin.text.StringsKt.equals(currencyCode, "MYR", false) && !kotlin.text.StringsKt.equals(currencyOrEmpty(currency), "CNY", false)) {
            return this.format6Decimals(amount, is_T5_price) + " " + this.currencyOrEmpty(currency);
        } else {
            return this.currencyOrEmpty(currency) + " " + this.format2Decimals(amount, true);
        }
    }

    public final String formatPriceWithDefaultCurrency(Double amount, String currency) {
        // A null or empty currency defaults to "MYR". The code always comes first, followed by two
        // padded decimals, e.g. null and 3.0 give "MYR 3.00".
        return  (currency != null && currency.length() != 0 ? false : true) ? currencyOrEmpty("MYR") + " " + this.format2Decimals(amount, true) : currencyOrEmpty(currency) + " " + this.format2Decimals(amount, true);
    }

    public final String format2Decimals(Double amount, boolean is_T5_price) {
        // With is_T5_price, 1234.5 gives "1,234.50". Without it trailing zeros go, so 1234.5 gives
        // "1,234.5" and 1234.0 gives "1,234".
        return (String) (is_T5_price ? new DecimalFormat("#,##0.00").format(this.roundToDecimals(amount, 2)) : new DecimalFormat("#,###.##").format(this.roundToDecimals(amount, 2)));
    }

    public final String format6Decimals(Double amount, boolean is_T5_price) {
        // The same scheme at six places: 0.1234567 becomes 0.123457 under either pattern, while
        // 2.5 gives "2.500000" padded and "2.5" unpadded.
        return (String) (is_T5_price ? new DecimalFormat("#,##0.000000").format(this.roundToDecimals(amount, 6)) : new DecimalFormat("#,###.######").format(this.roundToDecimals(amount, 6)));
    }

}
