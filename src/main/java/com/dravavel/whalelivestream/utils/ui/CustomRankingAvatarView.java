/*
 * A vertical LinearLayout that inflates the ranking avatar layout into itself. It can reposition
 * its inner R.id.layout child with ConstraintLayout parameters that pin it to the bottom, center
 * it horizontally and add a 2 dp margin on the chosen Side.
 */
package com.dravavel.whalelivestream.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.ui.callback.AppUtils;

public final class CustomRankingAvatarView extends LinearLayout {
   public HashMap viewCache;

   public CustomRankingAvatarView(Context ctx, AttributeSet attrs) {
      super(ctx, attrs);
      LayoutInflater.from(ctx).inflate(R.layout.custom_ranking_avatar, this, true);
      // 1 is LinearLayout.VERTICAL.
      this.setOrientation(1);
   }

  private final void setParam(Side type) {
      // -2 is WRAP_CONTENT for both width and height.
      ConstraintLayout.LayoutParams layoutParam = new ConstraintLayout.LayoutParams(-2, -2);
      Context context = this.getContext();
      int margins = AppUtils.dpToPxWithContext(2, context);
      switch(type){
         case LEFT:
            layoutParam.setMargins(margins, 0, 0, 0);
            break;
         case RIGHT:
            layoutParam.setMargins(0, 0, margins, 0);
            break;
         // NULL leaves all margins at zero, so the child sits exactly centered.
         case NULL:
            break;
      }

      // 0 is ConstraintLayout's parent id. With both start and end constrained to the parent, the
      // child is centered horizontally, and a LEFT or RIGHT margin shifts it off center.
      layoutParam.bottomToBottom = 0;
      layoutParam.startToStart = 0;
      layoutParam.endToEnd = 0;
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // This is the same lazy id-to-view cache the other views use: a lookup result is stored, and
      // a null result is looked up again next time.
      View layout = (View)this.viewCache.get(R.id.layout);
      if (layout == null) {
         layout = this.findViewById(R.id.layout);
         this.viewCache.put(R.id.layout, layout);
      }

      layout.setLayoutParams(layoutParam);
   }

   public enum Side {
      NULL,
      LEFT,
      RIGHT;

      private Side() {
      }
   }
}
