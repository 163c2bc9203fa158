/*
 * A composite text field that inflates a Material TextInputLayout holding a TextInputEditText into
 * itself. The constructor configures them from two styled-attribute arrays: one supplies the start
 * and end icons, and the other supplies the hint, input type, focusability and background.
 * Children are reached through a lazy id-to-view cache, and every accessor and setter below
 * targets the inner edit text. Clicks are routed through AppUtils.setOnThrottledClickListener,
 * with a ViewClickListener wrapping a Kotlin no-argument callback.
 */
package com.dravavel.whalelivestream.utils.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.ui.res.AttrArrays;
import app.ui.callback.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomTextInputLayout extends LinearLayout {
   public HashMap viewCache;

   public CustomTextInputLayout(Context ctx, AttributeSet attrs) {
      super(ctx, attrs);

      LayoutInflater.from(ctx).inflate(R.layout.custom_edittext, this, true);
      TypedArray array;
      Resources.Theme theme;
      // Each array is null when the context or its theme is null, and each attribute block below
      // checks for that before reading.
      if (ctx != null) {
         theme = ctx.getTheme();
         if (theme != null) {
            array = theme.obtainStyledAttributes(attrs, AttrArrays.ATTRS_LARGEST, 0, 0);
         } else {
            array = null;
         }
      } else {
         array = null;
      }

      TypedArray editArray;
      if (ctx != null) {
         theme = ctx.getTheme();
         editArray = null;
         if (theme != null) {
            editArray = theme.obtainStyledAttributes(attrs, AttrArrays.ATTRS_SMALL, 0, 0);
         }
      } else {
         editArray = null;
      }

      if (array != null && array.hasValue(57)) {
         TextInputLayout textInputLayout = (TextInputLayout)this.findCachedView(R.id.textInputLayout);
         textInputLayout.setStartIconDrawable(array.getDrawable(57));
      }

      if (array != null && array.hasValue(22)) {
         TextInputLayout textInputLayout = (TextInputLayout)this.findCachedView(R.id.textInputLayout);
         textInputLayout.setEndIconDrawable(array.getDrawable(22));
      }

      if (editArray != null && editArray.hasValue(1)) {
         TextInputEditText textInputEditText = (TextInputEditText)this.findCachedView(R.id.textInputEditText);
         textInputEditText.setHint(editArray.getText(1));
      }

      if (editArray != null && editArray.hasValue(2)) {
         int inputType = editArray.getInt(2, 0);
         // An input type of 0 leaves the layout's own input type untouched. Once a type is set,
         // the typeface is reset to the default, because changing the input type, for example to a
         // password type, can switch the field to a monospace font.
         if (inputType != 0) {
            TextInputEditText textInputEditText = (TextInputEditText)this.findCachedView(R.id.textInputEditText);
            textInputEditText.setInputType(inputType);
            textInputEditText = (TextInputEditText)this.findCachedView(R.id.textInputEditText);
            textInputEditText.setTypeface(Typeface.DEFAULT);
         }
      }

      if (editArray != null && editArray.hasValue(0)) {
         TextInputEditText textInputEditText = (TextInputEditText)this.findCachedView(R.id.textInputEditText);
         // A false value stops the edit text from taking focus, so it cannot be typed into. Taps
         // still reach a click listener set through setOnClickListener.
         textInputEditText.setFocusable(editArray.getBoolean(0, true));
      }

      if (editArray != null && editArray.hasValue(3)) {
         TextInputLayout textInputLayout = (TextInputLayout)this.findCachedView(R.id.textInputLayout);
         // The bg_black_radius fallback applies only when the attribute's value does not resolve
         // to a resource id.
         textInputLayout.setBackgroundResource(editArray.getResourceId(3, R.drawable.bg_black_radius));
      }

      // Both arrays are recycled only after every read, because a TypedArray cannot be read once
      // it has been recycled.
      if (array != null) {
         array.recycle();
      }

      if (editArray != null) {
         editArray.recycle();
      }

   }

   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cachedView = (View)this.viewCache.get(id);
      View view = cachedView;
      if (cachedView == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public final TextInputEditText getEditText() {
      return (TextInputEditText)this.findCachedView(R.id.textInputEditText);
   }

   /**
    * Returns the field's live Editable, so changes made to it change the field's text directly.
    */
   public final Editable getText() {
      TextInputEditText textInputEditText = (TextInputEditText)this.findCachedView(R.id.textInputEditText);
      return textInputEditText.getText();
   }

   /**
    * This overload takes a Kotlin Function0 rather than a View.OnClickListener, so it sits beside
    * the inherited View.setOnClickListener. It attaches the listener to the inner edit text, not
    * to this layout.
    */
   public final void setOnClickListener(Function0<Unit> listener) {
      TextInputEditText textInputEditText = (TextInputEditText)this.findCachedView(R.id.textInputEditText);
      AppUtils.setOnThrottledClickListener(textInputEditText, new ViewClickListener(listener));
   }

   public final void setText(String text) {
      TextInputEditText textInputEditText = (TextInputEditText)this.findCachedView(R.id.textInputEditText);
      textInputEditText.setText((CharSequence)text);
   }
}
