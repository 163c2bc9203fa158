/*
 * Selection callback for the gift quantity popup list: it takes the tapped position, looks up the
 * option text, and either opens a free-entry row or applies the option directly. The other option
 * hides the gift layout and shows the input row. It also focuses the input with the keyboard after
 * 500 ms and registers ConfirmQuantityClick on the confirm button. Any other option is stored as
 * the fragment's accountId, marked selected in the adapter and shown in the quantity label. The
 * popup is dismissed in both cases.
 */
package app.gift.sheet;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.live.gift.ui.QuantityListAdapter;
import app.ui.callback.AppUtils;

import com.whalemediamy.whalelive.livestream.R;

import java.util.ArrayList;

public final class QuantityPickedListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final GiftFragment owner;
    public final ArrayList options;
    public final QuantityListAdapter adapter;
    public final PopupWindow popup;

    public QuantityPickedListener(GiftFragment owner, ArrayList options, QuantityListAdapter adapter, PopupWindow popup) {
        super(1);
        this.owner = owner;
        this.options = options;
        this.adapter = adapter;
        this.popup = popup;
    }

    @Override
    public kotlin.Unit invoke(Integer index) {
        // The position must be a valid index into options, whose entries are cast to String.
        int position = ((Number) index).intValue();
        String option = (String) options.get(position);
        String other = owner.getString(com.whalemediamy.whalelive.R.string.other);
        EditText input;
        // The match against the localized other string is case-sensitive, since ignoreCase is
        // false.
        if (kotlin.text.StringsKt.equals(option, other, false)) {
            View view3 = owner.rootView;
            if (view3 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view3.findViewById(R.id.giftLayout);
                if (constraintLayout != null) {
                    constraintLayout.setVisibility(8);
                }
            }
            View view4 = owner.rootView;
            if (view4 != null) {
                LinearLayout linearLayout = (LinearLayout)view4.findViewById(R.id.inputQtyLayout);
                if (linearLayout != null) {
                    linearLayout.setVisibility(0);
                }
            }

            View view5 = owner.rootView;
            if (view5 != null) {
                input = (EditText)view5.findViewById(R.id.inputQty);
            } else {
                input = null;
            }

            (new Handler()).postDelayed(new ShowKeyboardRunnable(owner, input), 500L);
            View view7 = owner.rootView;
            if (view7 != null) {
                TextView textView = (TextView)view7.findViewById(R.id.confirm);
                if (textView != null) {
                    // ConfirmQuantityClick receives the same input reference as the keyboard task,
                    // which may be null.
                    AppUtils.setOnThrottledClickListener(textView, new ConfirmQuantityClick(owner, input));
                }
            }
        } else {
            owner.accountId = option;
            // Setting selectedValue and then calling notifyDataSetChanged redraws the list with
            // the new option marked.
            adapter.selectedValue = option;
            this.adapter.notifyDataSetChanged();
            View view2 = owner.rootView;
            if (view2 != null) {
                TextView textView = (TextView)view2.findViewById(R.id.quantity);
                if (textView != null) {
                    textView.setText(owner.accountId);
                }
            }
        }
        popup.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
