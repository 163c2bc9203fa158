/*
 * Confirm-button handler for the custom gift quantity entry, registered by QuantityPickedListener
 * when the other option is picked. On a non-empty entry it hides the soft keyboard and stores the
 * typed text in the fragment's accountId. It then shows that text in the quantity label and swaps
 * the input row back for the gift layout.
 */
package app.gift.sheet;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.whalemediamy.whalelive.livestream.R;

public final class ConfirmQuantityClick extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final GiftFragment owner;
    public final EditText input;
    public ConfirmQuantityClick(GiftFragment owner, EditText input) {
        super(1);
        this.owner = owner;
        this.input = input;
    }

    @Override
    public kotlin.Unit invoke(View it) {
        Editable text;
        String value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Only an empty entry is ignored.
        if (input == null || (text = input.getText()) == null || (value = text.toString()) == null || value.length() != 0) {
            if (input != null) {
                InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService("input_method");
                imm.hideSoftInputFromWindow(input.getWindowToken(), 2);
            }
            Editable text1;
            // The quantity label shows accountId, so accountId must be set before the label is
            // updated below.
            owner.accountId = input != null && (text1 = input.getText()) != null ? text1.toString() : null;
            View view1 = owner.rootView;
            if (view1 != null) {
                TextView textView = (TextView) view1.findViewById(R.id.quantity);
                if (textView != null) {
                    textView.setText(owner.accountId);
                }
            }
            View view2 = owner.rootView;
            if (view2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view2.findViewById(R.id.giftLayout);
                if (constraintLayout != null) {
                    // Visibility 0 (View.VISIBLE) here and 8 (View.GONE) below reverse the swap
                    // that QuantityPickedListener made when it opened the input row.
                    constraintLayout.setVisibility(0);
                }
            }
            View view3 = owner.rootView;
            if (view3 != null) {
                LinearLayout linearLayout = (LinearLayout) view3.findViewById(R.id.inputQtyLayout);
                if (linearLayout != null) {
                    linearLayout.setVisibility(8);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
