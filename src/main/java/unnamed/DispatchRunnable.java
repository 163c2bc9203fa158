/*
 * Runs one of seven unrelated tasks on the object given to the constructor, chosen by an integer
 * code. Code 0 calls showProgressDialog on a DialogHelper unless it is finishing. Code 1 loads the
 * IC and IC_BACK photo URLs from a KYCActivity's upload map into their image views and hides the
 * matching remarks. Code 2 stores GIF records, saves their version and starts pending downloads.
 * Codes 3 to 5 call refresh on a DelayedRangeForwarder's holder or on a RangePicker, and code 6
 * runs a LifecycleHook. The object must match the type the chosen code casts to, or run fails with
 * ClassCastException.
 */
package unnamed;

import android.widget.TextView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.UploadTypeEnum;
import com.dravavel.whalelivestream.module.me.activity.KYCActivity;
import com.dravavel.whalelivestream.network.response.GifContentCover;
import com.dravavel.whalelivestream.network.response.GifContentData;
import com.dravavel.whalelivestream.room.table.GIFContentTableUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import app.calendar.picker.DelayedRangeForwarder;
import app.calendar.picker.widget.RangePicker;
import app.live.ui.DialogHelper;
import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.media.GifDownloadManager;
import app.me.kyc.actions.KycPhotoUrlUpdater;
import app.ui.callback.AppUtils;
import app.lifecycle.hook.LifecycleHook;

import java.util.HashMap;
import java.util.List;

/**
 * Runnable whose work is chosen by {@code variant}; {@code element} is the object it acts on.
 */
public final class DispatchRunnable implements Runnable {
  /**
   * Valid values are 0 to 6; any other value reaches the throw at the end of run.
   */
  public final int variant;
  /**
   * Cast inside run to DialogHelper, KycPhotoUrlUpdater, GifContentCover, DelayedRangeForwarder,
   * RangePicker or LifecycleHook according to variant; its type is not checked before that cast.
   */
  public final java.lang.Object element;

  /**
   * Stores both values without checking them, so a wrong pairing only shows up when run is called.
   */
  public DispatchRunnable(int variant, java.lang.Object element) {
    this.variant = variant;
    this.element = element;
  }

  @Override
  public final void run() {
    switch (variant) {
        case 0: {
            if (((DialogHelper)this.element).isFinishing()) return;

            // a failed first attempt is retried once
            try {
                ((DialogHelper)this.element).showProgressDialog(null, false);
            }
            catch (Exception e) {
                // Only the first failure's stack trace is refreshed; the retry below sits outside
                // the try, so a second exception escapes run.
                e.fillInStackTrace();

                ((DialogHelper)this.element).showProgressDialog(null, false);
            }

            return;
        }
        case 1: {
            // Only the IC and IC_BACK entries of this map are read, each through its "URL" key; a
            // missing entry or key yields null and is treated like a blank URL.
            HashMap<UploadTypeEnum, HashMap<String, String>> uploads = ((KycPhotoUrlUpdater)this.element).activity.uploadParams;
            HashMap<String, String> hashMap = uploads.get(UploadTypeEnum.IC);
            String url = hashMap != null ? hashMap.get("URL") : null;
            // bl is true when the URL is null or isBlank accepts it; in either case nothing is
            // loaded and the remark stays visible.
            boolean bl = url == null || kotlin.text.StringsKt.isBlank(url);
            if (!bl) {
                KYCActivity activity = ((KycPhotoUrlUpdater)this.element).activity;
                ImageLoader loader = new ImageLoader(activity);
                HashMap<String, String> urls = ((KycPhotoUrlUpdater)this.element).activity.uploadParams.get(UploadTypeEnum.IC);
                String fileUrl = urls != null ? urls.get("URL") : null;
                ImageLoadOptions loadOptions = loader.options;
                loadOptions.fileUrl = fileUrl;
                // The options are filled in before load() is called, so new settings must stay
                // above that call.
                loadOptions.placeholderResId = R.mipmap.placeholder_verification_document;
                SimpleDraweeView view = (SimpleDraweeView)((KycPhotoUrlUpdater)this.element).activity.findCachedView(R.id.residentDocument);
                loadOptions = loader.options;
                loadOptions.view = view;
                loadOptions.overlayScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE;
                loadOptions.circle = false;
                loadOptions.requiresPipeline = true;
                loader.load();
                TextView remark = (TextView)((KycPhotoUrlUpdater)this.element).activity.findCachedView(R.id.residentDocumentRemark);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remark, "residentDocumentRemark");
                // Argument 8 is View.GONE, so the remark leaves the layout once a front photo URL
                // exists.
                remark.setVisibility(8);
            }
            // The back photo is checked independently of the front, so a blank front URL still
            // lets the back image load.
            HashMap<String, String> backMap = ((KycPhotoUrlUpdater)this.element).activity.uploadParams.get(UploadTypeEnum.IC_BACK);
            String backUrl = backMap != null ? backMap.get("URL") : null;
            bl = backUrl == null || kotlin.text.StringsKt.isBlank(backUrl);
            if (bl) {
                return;
            }
            KYCActivity activity = ((KycPhotoUrlUpdater)this.element).activity;
            ImageLoader loader = new ImageLoader(activity);
            HashMap<String, String> urls = ((KycPhotoUrlUpdater)this.element).activity.uploadParams.get(UploadTypeEnum.IC_BACK);
            String fileUrl = urls != null ? urls.get("URL") : null;
            ImageLoadOptions loadOptions = loader.options;
            loadOptions.fileUrl = fileUrl;
            loadOptions.placeholderResId = R.mipmap.placeholder_verification_nric;
            SimpleDraweeView view = (SimpleDraweeView)((KycPhotoUrlUpdater)this.element).activity.findCachedView(R.id.nricImage);
            loadOptions = loader.options;
            loadOptions.view = view;
            loadOptions.overlayScaleType = com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_INSIDE;
            loadOptions.circle = false;
            loadOptions.requiresPipeline = true;
            loader.load();
            TextView remark = (TextView)((KycPhotoUrlUpdater)this.element).activity.findCachedView(R.id.nricImageRemark);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remark, "nricImageRemark");
            remark.setVisibility(8);
            return;
        }
        case 2: {
            GifDownloadManager manager = GifDownloadManager.instance;
            GifContentCover cover = (GifContentCover)this.element;
            List<GifContentData> data = cover.getData();
            // The version is saved only when the list has items; a null or empty list leaves the
            // stored version unchanged.
            if (data != null && !data.isEmpty()) {
                List<GifContentData> items = cover.getData();
                kotlin.jvm.internal.Intrinsics.checkNotNull(items);
                for (GifContentData item : items) {
                    GIFContentTableUtil.INSTANCE.insertOrUpdate(item);
                }
                int latestVersion = cover.getLatestVersion();
                // commit writes the preference synchronously, so the new version is stored before
                // the pending downloads start.
                AppUtils.getPrefs(MyApplication.getInstance()).edit().putInt("KEY_GIF_CONTENT_VERSION", latestVersion).commit();
            }
            // Runs whether or not any items were saved.
            manager.downloadPendingGif();
            return;
        }
        case 3: {
            ((DelayedRangeForwarder)this.element).holder.refresh();
            return;
        }
        case 4: {
            ((DelayedRangeForwarder)this.element).holder.refresh();
            return;
        }
        case 5: {
            ((RangePicker)this.element).refresh();
            return;
        }
        case 6: {
            LifecycleHook hook = (LifecycleHook)this.element;
            // A null hook is ignored, unlike cases 0 to 5, which use element without a null check.
            if (hook == null) return;
            hook.execute();
            return;
        }
    }
    // Reached only for a variant outside 0 to 6; throwing null raises NullPointerException.
    throw null;
  }
}
