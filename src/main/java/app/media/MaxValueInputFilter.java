/*
 * Input filter that accepts an edit only when the resulting text parses as an int no larger than
 * maxValue.
 */
package app.media;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxValueInputFilter implements InputFilter {

    public int maxValue;
    public MaxValueInputFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String replacement = source.subSequence(start, end).toString();
            // Builds the text the field would hold after the edit: dest before dstart, then the
            // new characters, then dest from dend on. Example: with dest "12", "5" typed at the
            // end and maxValue 100, the result "125" exceeds 100 and is refused.
            String newVal =
                    new StringBuilder(String.valueOf(dest).substring(0, dstart))
                            .append(replacement)
                            .append(String.valueOf(dest).substring(dend, String.valueOf(dest).length()))
                            .toString();
            int input = Integer.parseInt(newVal);
            if (input <= maxValue)
                return null;
        } catch (NumberFormatException nfe) { }
        // Returning "" drops the inserted characters. A deletion inserts none, so it still goes
        // through even when the result is empty or does not parse. Text such as "-", or a value
        // above Integer.MAX_VALUE, fails parsing and is refused.
        return "";
    }

}
