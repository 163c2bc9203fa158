/*
 * Copies the front and back ID image URLs from the activity's profile into the upload parameter
 * maps for IC and IC_BACK, under the key "URL". It then posts a follow-up task to the UI thread.
 * Each copy is skipped when the profile, the URL or the map is missing.
 */
package app.me.kyc.actions;

import com.dravavel.whalelivestream.enumtype.UploadTypeEnum;
import com.dravavel.whalelivestream.module.me.activity.KYCActivity;
import com.dravavel.whalelivestream.network.response.ProfileCover;

import java.util.HashMap;
import java.util.Map;

import unnamed.DispatchRunnable;

public final class KycPhotoUrlUpdater implements Runnable {
   public final KYCActivity activity;

   public KycPhotoUrlUpdater(KYCActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ProfileCover cover = activity.profileCover;
      if(cover != null) {
         String icFront = cover.getIc_front();
         if(icFront != null) {
            Map<String, String> params = (HashMap<String, String>) activity.uploadParams.get(UploadTypeEnum.IC);
            if(params != null) {
               params.put("URL", icFront);
            }
         }
      }

      ProfileCover backCover = activity.profileCover;
      if(backCover != null) {
         String icBack = backCover.getIc_back();
         if(icBack != null) {
            Map<String, String> params = (HashMap<String, String>) activity.uploadParams.get(UploadTypeEnum.IC_BACK);
            if(params != null) {
               params.put("URL", icBack);
            }
         }
      }

      // Posted only after both maps are updated, so the UI-thread task sees the new URLs.
      activity.runOnUiThread(new DispatchRunnable(1, this));
   }
}
