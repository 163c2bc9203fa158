package com.dravavel.whalelivestream.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports a selection again when the item already selected is picked, so choosing
 * the same period a second time still reaches the item-selected listener.
 */
public final class CustomReselectItemSpinner extends AppCompatSpinner {

    public CustomReselectItemSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        boolean reselected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (reselected) {
            notifyReselected(position);
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean reselected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (reselected) {
            notifyReselected(position);
        }
    }

    // The framework skips the listener for an unchanged position, so it is called here instead.
    private void notifyReselected(int position) {
        OnItemSelectedListener listener = getOnItemSelectedListener();
        if (listener != null) {
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
