package com.dravavel.whalelivestream.module.vjcenter.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.whalemediamy.whalelive.R;

import app.live.ui.DialogHelper;
import app.ui.callback.AppUtils;

import unnamed.VjCenterMenuClickHandler;

/**
 * The VJ center: a menu of the VJ screens. Each entry passes its own index, 0 to 5, to
 * VjCenterMenuClickHandler, which opens my profit, my mission, signing guild, live records,
 * contribution and legion of fans in that order.
 */
public final class VJCenterActivity extends DialogHelper {

   @Override
   public int getLayoutId() {
      return R.layout.activity_vj_center;
   }

   @Override
   public String getToolbarTitle() {
      return this.getString(R.string.vj_center);
   }

   @Override
   public boolean showBackButton() {
      return true;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      int[] menuIds = {R.id.myProfit, R.id.myMission, R.id.signingGuild, R.id.liveRecord, R.id.contribution, R.id.legionOfFans};
      // The position in menuIds is the index the handler switches on.
      for (int i = 0; i < menuIds.length; i++) {
         TextView menuItem = (TextView) this._$_findCachedViewById(menuIds[i]);
         AppUtils.setOnThrottledClickListener(menuItem, new VjCenterMenuClickHandler(i, this));
      }
   }
}
