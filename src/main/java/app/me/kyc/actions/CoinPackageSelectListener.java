/*
 * Makes the coin package at the clicked position the only selected one in the AccountActivity
 * coinCover, then redraws the whole WalletPackageAdapter. It reads coinCover afresh from the
 * activity at each step instead of keeping one reference, so it acts on whatever cover the
 * activity holds at that moment.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.module.me.activity.AccountActivity;
import com.dravavel.whalelivestream.network.response.CoinCover;
import com.dravavel.whalelivestream.network.response.CoinPackage;

import java.util.ArrayList;

import app.me.adapters.WalletPackageAdapter;

public final class CoinPackageSelectListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
   public final AccountActivity activity;
   public final WalletPackageAdapter adapter;

   public CoinPackageSelectListener(AccountActivity activity, WalletPackageAdapter adapter) {
      super(1);
      this.activity = activity;
      this.adapter = adapter;
   }

   @Override
   public final kotlin.Unit invoke(Integer position) {
      // position must be a valid index into the package list, or get throws
      // IndexOutOfBoundsException.
      int index = position.intValue();
      CoinCover cover = this.activity.coinCover;
      ArrayList<CoinPackage> packages;
      CoinPackage clicked;
      // Nothing to do when the clicked package is already the selected one
      if(cover == null || (packages = cover.getPackages()) == null || (clicked = packages.get(index)) == null
            || !clicked.getSelected()) {
         CoinCover currentCover = this.activity.coinCover;
         ArrayList<CoinPackage> allPackages;
         if(currentCover != null) {
            allPackages = currentCover.getPackages();
         } else {
            allPackages = null;
         }

         // Reaching this point with no cover or no package list fails with an exception; a missing
         // list is not tolerated.
         kotlin.jvm.internal.Intrinsics.checkNotNull(allPackages);
         // Clearing every flag first keeps exactly one package selected; e.g. packages [A
         // selected, B, C] with position 2 end as [A, B, C selected].
         for(CoinPackage item : allPackages) {
            item.setSelected(false);
         }

         CoinCover updatedCover = this.activity.coinCover;
         if(updatedCover != null) {
            ArrayList<CoinPackage> updatedPackages = updatedCover.getPackages();
            if(updatedPackages != null) {
               CoinPackage selected = updatedPackages.get(index);
               if(selected != null) {
                  selected.setSelected(true);
               }
            }
         }

         this.adapter.notifyDataSetChanged();
      }

      return kotlin.Unit.INSTANCE;
   }
}
