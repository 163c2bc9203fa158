/*
 * Builds a leaderboard tab item by inflating a label and a selection indicator image into itself.
 * It then applies optional XML attributes for the label's text, color and size and the indicator's
 * width and height. Child lookups go through a lazy id-to-view cache, so repeated setters do not
 * search the hierarchy each time. After construction, callers toggle the indicator with
 * setSelectedVisible and restyle the label with setTextBold and setTextSize.
 */
package com.dravavel.whalelivestream.utils.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.ui.res.AttrArrays;
import app.ui.callback.AppUtils;

public final class CustomLeaderboardTabChildLayout extends ConstraintLayout {
   public HashMap viewCache;

   public CustomLeaderboardTabChildLayout(Context ctx, AttributeSet attrs) {
      super(ctx, attrs);
      // Inflation must come first, because every findChildView call below searches the children
      // added here.
      LayoutInflater.from(ctx).inflate(R.layout.custom_tab_child, this, true);
      TypedArray array;
      Resources.Theme theme = ctx.getTheme();
      if (theme != null) {
         array = theme.obtainStyledAttributes(attrs, AttrArrays.ATTRS_LARGE, 0, 0);
      } else {
         array = null;
      }

      // Each attribute is applied only when hasValue reports it set, so otherwise the inflated
      // layout's own values stay in place. The array is null only when the context has no theme.
      if (array != null && array.hasValue(1)) {
         TextView tabChildLabel = (TextView)this.findChildView(R.id.tabChildLabel);
         tabChildLabel.setText(array.getText(1));
      }

      if (array != null && array.hasValue(21)) {
         ColorStateList textColor = array.getColorStateList(21);
         TextView label = (TextView)this.findChildView(R.id.tabChildLabel);
         label.setTextColor(textColor);
      }

      if (array != null && array.hasValue(22)) {
         float dimension = array.getDimension(22, 12.0F);
         TextView label = (TextView)this.findChildView(R.id.tabChildLabel);
         // Unit 0: the dimension is in raw pixels.
         label.setTextSize(0, dimension);
      }

      if (array != null && array.hasValue(15)) {
         // The raw integer goes through AppUtils.dpToPxApp before it becomes the indicator's
         // layout width.
         int width = array.getInt(15, -2);
         ImageView selectedView = (ImageView)this.findChildView(R.id.selectedView);
         selectedView.getLayoutParams().width = AppUtils.dpToPxApp(width);
      }

      if (array != null && array.hasValue(14)) {
         int height = array.getInt(14, -2);
         ImageView selectedView = (ImageView)this.findChildView(R.id.selectedView);
         selectedView.getLayoutParams().height = AppUtils.dpToPxApp(height);
      }

      if (array != null) {
         array.recycle();
      }

   }

   public View findChildView(int id) {
      // The map is created on first use. Only non-null results count as hits, so an id that was
      // not found is searched again on the next call.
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

   public final void setSelectedVisible(boolean visible) {
      ImageView selectedView = (ImageView)this.findChildView(R.id.selectedView);
      byte visibility;
      if (visible) {
         // 0 is View.VISIBLE and 8 is View.GONE, so a hidden indicator takes no space in the
         // layout.
         visibility = 0;
      } else {
         visibility = 8;
      }

      selectedView.setVisibility(visibility);
   }

   public final void setTextBold(boolean bold) {
      TextView label = (TextView)this.findChildView(R.id.tabChildLabel);
      TextView currentLabel = (TextView)this.findChildView(R.id.tabChildLabel);
      byte style;
      if (bold) {
         style = 1;
      } else {
         style = 0;
      }

      // Style 1 is Typeface.BOLD and 0 is NORMAL. Deriving from the label's current typeface keeps
      // its family and changes only the style.
      label.setTypeface(Typeface.create(currentLabel.getTypeface(), style), style);
   }

   public final void setTextSize(float size) {
      TextView label = (TextView)this.findChildView(R.id.tabChildLabel);
      // Unit 2 is scaled pixels, so this size follows the user's font scale, unlike the raw-pixel
      // size set from XML in the constructor.
      label.setTextSize(2, size);
   }
}
