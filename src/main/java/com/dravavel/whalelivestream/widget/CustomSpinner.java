/*
 * A compound view that shows the chosen item in a TextView and opens a Spinner's dropdown when the
 * root layout is tapped. The constructor inflates the layout and applies an optional text color,
 * text size and right-hand icon from theme attributes. setItems then installs a
 * HighlightSpinnerAdapter and a listener that copies each selection into the adapter, the TextView
 * and the caller's callback. Every child lookup goes through findCachedView, which keeps found
 * views in viewCache.
 */
package com.dravavel.whalelivestream.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.whalemediamy.whalelive.R;

import app.ui.res.AttrArrays;
import app.live.ui.HighlightSpinnerAdapter;
import app.ui.callback.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomSpinner extends LinearLayout {
    /**
     * Maps layout ids to child views; findCachedView creates it lazily and nothing here clears it.
     */
    public HashMap viewCache;

    public CustomSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.layout_custom_spinner, this, true);
        Resources.Theme theme = context.getTheme();
        // A null theme gives a null TypedArray, and then all three attribute steps and recycle are
        // skipped, so the layout's own styling stays.
        TypedArray obtainStyledAttributes = theme != null ? theme.obtainStyledAttributes(attributeSet, AttrArrays.ATTRS_LARGE, 0, 0) : null;
        if (obtainStyledAttributes != null) {
            if (obtainStyledAttributes.hasValue(21)) {
                ColorStateList colorStateList = obtainStyledAttributes.getColorStateList(21);
                ((TextView) findCachedView(R.id.textView)).setTextColor(colorStateList);
            }
            if (obtainStyledAttributes.hasValue(22)) {
                // The size is taken in pixels, since unit 0 below is COMPLEX_UNIT_PX; the 12.0
                // fallback is not reached because hasValue was checked first.
                float dimension = obtainStyledAttributes.getDimension(22, 12.0f);
                ((TextView) findCachedView(R.id.textView)).setTextSize(0, dimension);
            }
            if (obtainStyledAttributes.hasValue(8)) {
                // The drawable goes into the right slot at its intrinsic size, replacing any
                // compound drawables the layout set.
                int resourceId = obtainStyledAttributes.getResourceId(8, R.drawable.ic_arrow_down);
                ((TextView) findCachedView(R.id.textView)).setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceId, 0);
            }
            // Recycling comes after the last read; the TypedArray must not be used afterwards.
            obtainStyledAttributes.recycle();
        }
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.rootLayout);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "rootLayout");
        // Opens the spinner's dropdown only when it has items to show.
        final class OpenSpinnerOnClick extends Lambda<kotlin.Unit> implements Function1<View, kotlin.Unit> {
            OpenSpinnerOnClick() {
                super(1);
            }

            @Override
            public kotlin.Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                Spinner spinner = (Spinner) findCachedView(R.id.spinner);
                Intrinsics.checkNotNullExpressionValue(spinner, "spinner");
                // The null check is needed because getCount on a missing adapter, before setItems
                // has run, would throw; an empty list also skips the click.
                if (spinner.getAdapter() != null) {
                    Spinner spinner2 = (Spinner) findCachedView(R.id.spinner);
                    Intrinsics.checkNotNullExpressionValue(spinner2, "spinner");
                    SpinnerAdapter adapter = spinner2.getAdapter();
                    Intrinsics.checkNotNullExpressionValue(adapter, "spinner.adapter");
                    if (adapter.getCount() != 0) {
                        ((Spinner) findCachedView(R.id.spinner)).performClick();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        AppUtils.setOnThrottledClickListener(linearLayout, new OpenSpinnerOnClick());
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Keys are boxed Integer ids. A miss stores null, so an id that is not found is searched
        // again on every call.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    public final <T> void setItems(final ArrayList<T> items, final Function1<? super Integer, kotlin.Unit> onItemSelected) {
        // Each call builds a new adapter and listener, replacing any from an earlier call.
        final HighlightSpinnerAdapter highlightSpinnerAdapter = new HighlightSpinnerAdapter(getContext(), android.R.layout.simple_spinner_item, items);
        Spinner spinner = (Spinner) findCachedView(R.id.spinner);
        Intrinsics.checkNotNullExpressionValue(spinner, "spinner");
        spinner.setAdapter(highlightSpinnerAdapter);
        Spinner spinner2 = (Spinner) findCachedView(R.id.spinner);
        Intrinsics.checkNotNullExpressionValue(spinner2, "spinner");
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // For items ["A", "B"] and position 1, the adapter's selectedItem becomes "B", the
                // TextView shows "B" and onItemSelected receives 1. A null list sets both to null
                // but still reports the position.
                highlightSpinnerAdapter.selectedItem = items != null ? items.get(position) : null;
                TextView textView = (TextView) findCachedView(R.id.textView);
                Intrinsics.checkNotNullExpressionValue(textView, "textView");
                String text = null;
                if (items != null) {
                    Object item = items.get(position);
                    // A null element leaves text null, which empties the TextView.
                    if (item != null) {
                        text = item.toString();
                    }
                }
                textView.setText(text);
                if (onItemSelected != null) {
                    onItemSelected.invoke(position);
                }
            }
        });
    }

    public final Object getSelectedItem() {
        Spinner spinner = (Spinner) findCachedView(R.id.spinner);
        Intrinsics.checkNotNullExpressionValue(spinner, "spinner");
        // This is the Spinner's own selection, so it can be null when no adapter or no items are
        // set.
        return spinner.getSelectedItem();
    }
}
