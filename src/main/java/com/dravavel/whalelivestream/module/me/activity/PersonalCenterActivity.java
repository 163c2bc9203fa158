/*
 * A menu screen with four text entries, each given a throttled click handler in onCreate. All four
 * use PersonalCenterClickHandler with this activity and differ only in the index passed: 0 for
 * personalInformation, 1 for resetPassword, 2 for kycBtn and 3 for blacklistManagedBtn. There is
 * no view model, and no state beyond the view cache.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.ui.callback.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import unnamed.PersonalCenterClickHandler;

public final class PersonalCenterActivity extends DialogHelper {
   public HashMap _$_findViewCache;

   @Override
   public int getLayoutId() {
      return R.layout.activity_personal_center;
   }

   @Override
   public String getToolbarTitle() {
      String string = this.getString(R.string.personal_center);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.personal_center)");
      return string;
   }

   @Override
   public boolean showBackButton() {
      return true;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Each lookup is followed by a non-null check, which throws with the view's name if the
      // layout has no view with that id.
      TextView personalInformation = (TextView) this._$_findCachedViewById(R.id.personalInformation);
      Intrinsics.checkNotNullExpressionValue(personalInformation, "personalInformation");
      AppUtils.setOnThrottledClickListener(personalInformation, new PersonalCenterClickHandler(0, this));
      TextView resetPassword = (TextView) this._$_findCachedViewById(R.id.resetPassword);
      Intrinsics.checkNotNullExpressionValue(resetPassword, "resetPassword");
      AppUtils.setOnThrottledClickListener(resetPassword, new PersonalCenterClickHandler(1, this));
      TextView kycBtn = (TextView) this._$_findCachedViewById(R.id.kycBtn);
      Intrinsics.checkNotNullExpressionValue(kycBtn, "kycBtn");
      AppUtils.setOnThrottledClickListener(kycBtn, new PersonalCenterClickHandler(2, this));
      TextView blacklistManagedBtn = (TextView) this._$_findCachedViewById(R.id.blacklistManagedBtn);
      Intrinsics.checkNotNullExpressionValue(blacklistManagedBtn, "blacklistManagedBtn");
      AppUtils.setOnThrottledClickListener(blacklistManagedBtn, new PersonalCenterClickHandler(3, this));
   }

   @Override
   public View _$_findCachedViewById(int id) {
      // Views are memoised per id. A null result from findViewById is stored as null and looked up
      // again on the next call.
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap<>();
      }

      View view = (View) this._$_findViewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }
}
