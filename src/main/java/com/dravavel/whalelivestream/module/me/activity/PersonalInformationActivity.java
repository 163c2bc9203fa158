/*
 * An edit form for the user's profile: avatar, gender, country, birthday and a save button.
 * onCreate starts fetchProfile(true), observes the result, and then wires the avatar, dropdown,
 * date and save handlers. launchGallery and launchCamera each check their runtime permission with
 * EasyPermissions, then either open the picker or request the permission. The
 * @AfterPermissionGranted tags let EasyPermissions call the same method again when it reports that
 * request code as granted. Both paths end in showAvatar, which stores the picked file and renders
 * it. selectedGender drives the text shown by updateGenderText.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelLazy;

import com.dravavel.whalelivestream.enumtype.Gender;
import com.dravavel.whalelivestream.network.response.KeyValue;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.live.ui.DialogHelper;
import app.ui.callback.AppUtils;
import app.ui.callback.TextCallback;
import app.image.ImageLoadOptions;
import app.image.ImageLoader;
import app.me.kyc.actions.PersonalInfoBirthdayAction;
import app.me.kyc.actions.PersonalInfoObserver;
import app.me.kyc.actions.PersonalInfoStatusHandler;
import app.viewmodel.ProfileViewModel;
import app.media.AlbumLauncher;
import app.media.StringResultCallback;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import unnamed.DropdownPopupAction;
import unnamed.PersonalInfoClickHandler;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class PersonalInformationActivity extends DialogHelper implements EasyPermissions.PermissionCallbacks {
   public static final int DEFAULT_VALUE;
   /**
    * Set by showAvatar to the most recently picked image. It is null until one is picked.
    */
   public File avatarFile;
   public final Lazy viewModel$delegate;
   public KeyValue selectedCountry;
   public String selectedBirthday;
   public Gender selectedGender;
   public HashMap _$_findViewCache;

   static {
      DEFAULT_VALUE = 0;
   }

   public PersonalInformationActivity() {
      ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(30, this);
      this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ViewModelStoreGetter(36, this), factoryProducer);
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_personal_information;
   }

   @Override
   public String getToolbarTitle() {
      String string = this.getString(R.string.personal_information);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.personal_information)");
      return string;
   }

   @Override
   public boolean showBackButton() {
      return true;
   }

   public final ProfileViewModel getViewModel() {
      return (ProfileViewModel) this.viewModel$delegate.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // This screen passes its own status handler, unlike screens that pass null.
      this.observeConnectionStatus(this.getViewModel(), new PersonalInfoStatusHandler(this));
      // fetchProfile(true) returns a LiveData, observed with this activity as owner so delivery
      // stops when the screen is destroyed.
      this.getViewModel().fetchProfile(true).observe(this, new PersonalInfoObserver<>(this));
      SimpleDraweeView avatar = (SimpleDraweeView) this._$_findCachedViewById(R.id.avatar);
      Intrinsics.checkNotNullExpressionValue(avatar, "avatar");
      AppUtils.setOnThrottledClickListener(avatar, new PersonalInfoClickHandler(0, this));
      ((CustomTextInputLayout) this._$_findCachedViewById(R.id.gender)).setOnClickListener(new DropdownPopupAction(0, this));
      ((CustomTextInputLayout) this._$_findCachedViewById(R.id.country)).setOnClickListener(new DropdownPopupAction(1, this));
      ((CustomTextInputLayout) this._$_findCachedViewById(R.id.birthday)).setOnClickListener(new PersonalInfoBirthdayAction(this));
      AppCompatButton save = (AppCompatButton) this._$_findCachedViewById(R.id.save);
      Intrinsics.checkNotNullExpressionValue(save, "save");
      AppUtils.setOnThrottledClickListener(save, new PersonalInfoClickHandler(1, this));
   }

   public static final void launchGallery(PersonalInformationActivity activity) {
      activity.selectGallery();
   }

   public static final void launchCamera(PersonalInformationActivity activity) {
      activity.takePicture();
   }

   @AfterPermissionGranted(1003)
   private final void selectGallery() {
      // Both storage permissions must be held together. Arrays.copyOf(perms, 2) passes both as the
      // varargs array.
      String[] perms = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
      if (EasyPermissions.hasPermissions(this, Arrays.copyOf(perms, 2))) {
         AlbumLauncher.launchAlbum(this, new TextCallback() {
            @Override
            public void onTextSubmitted(String path) {
               Intrinsics.checkNotNullParameter(path, "path");
               PersonalInformationActivity.showAvatar(PersonalInformationActivity.this, path);
            }
         });
      } else {
         // Request code 1003 matches this method's @AfterPermissionGranted tag, so a grant leads
         // back into selectGallery.
         EasyPermissions.requestPermissions(this, this.getString(R.string.request_permission_storage), 1003, Arrays.copyOf(perms, 2));
      }

   }

   @Override
   public void onPermissionsGranted(int requestCode, List<String> perms) {
      Intrinsics.checkNotNullParameter(perms, "perms");
   }

   // Offers the app settings screen once a permission was denied for good.
   @Override
   public void onPermissionsDenied(int requestCode, List<String> perms) {
      Intrinsics.checkNotNullParameter(perms, "perms");
      // Acts only when at least one permission was permanently denied. After an ordinary denial
      // nothing happens here, and the next tap on the avatar asks again.
      if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
         // TextUtils.isEmpty(null) is true, so each of these four labels resolves to the string
         // resource named beside it.
         String rationale = TextUtils.isEmpty(null) ? this.getString(R.string.rationale_ask_again) : null;
         String title = TextUtils.isEmpty(null) ? this.getString(R.string.title_settings_dialog) : null;
         String positiveButton = TextUtils.isEmpty(null) ? this.getString(android.R.string.ok) : null;
         String negativeButton = TextUtils.isEmpty(null) ? this.getString(android.R.string.cancel) : null;
         // AppSettingsDialog offers to open the app's system settings page, where the permission
         // can be granted by hand. 16061 is passed as its request code.
         new AppSettingsDialog.Builder(this)
                 .setThemeResId(-1)
                 .setRationale(rationale)
                 .setTitle(title)
                 .setPositiveButton(positiveButton)
                 .setNegativeButton(negativeButton)
                 .setRequestCode(16061)
                 .build()
                 .show();
      }

   }

   /**
    * Maps the enum by position. Ordinal 0 shows R.string.male and ordinal 1 shows R.string.female;
    * any other ordinal, or a null gender, leaves the field empty. Reordering Gender's constants
    * would change which text appears.
    */
   public final void updateGenderText() {
      Gender gender = this.selectedGender;
      String genderText;
      if (gender != null) {
         int ordinal = gender.ordinal();
         int textRes;
         if (ordinal != 0) {
            if (ordinal != 1) {
               genderText = "";
            } else {
               textRes = R.string.female;
               genderText = this.getString(textRes);
            }
         } else {
            textRes = R.string.male;
            genderText = this.getString(textRes);
         }
      } else {
         genderText = "";
      }

      Intrinsics.checkNotNullExpressionValue(genderText, "when (selectedGender) {\n\u2026\"\n            }\n        }");
      ((CustomTextInputLayout) this._$_findCachedViewById(R.id.gender)).setText(genderText);
   }

   @AfterPermissionGranted(1002)
   private final void takePicture() {
      // Only the camera permission is checked here. Request code 1002 ties the request to this
      // method's @AfterPermissionGranted tag.
      if (EasyPermissions.hasPermissions(this, "android.permission.CAMERA")) {
         TextCallback listener = new TextCallback() {
            @Override
            public void onTextSubmitted(String path) {
               Intrinsics.checkNotNullParameter(path, "path");
               PersonalInformationActivity.showAvatar(PersonalInformationActivity.this, path);
            }
         };
         Intrinsics.checkNotNullParameter(this, "activity");
         Intrinsics.checkNotNullParameter(listener, "listener");
         // The listener is wrapped in StringResultCallback and registered through onResult before
         // start launches the camera, so the result handler is in place first.
         com.yanzhenjie.album.api.ImageCameraWrapper camera = (com.yanzhenjie.album.api.ImageCameraWrapper) com.yanzhenjie.album.Album.camera(this).image();
         camera.onResult(new StringResultCallback<>(listener));
         camera.start();
      } else {
         EasyPermissions.requestPermissions(this, this.getString(R.string.request_permission_camera), 1002, "android.permission.CAMERA");
      }

   }

   // Keeps the picked image and shows it as a round avatar.
   public static final void showAvatar(PersonalInformationActivity activity, String path) {
      Objects.requireNonNull(activity);
      // Each pick replaces avatarFile, so only the latest image is kept.
      activity.avatarFile = new File(path);
      ImageLoader imageLoader = new ImageLoader(activity);
      File avatarFile = activity.avatarFile;
      // The loader's options object is filled in place: source file and placeholder, then the
      // target view, a circular crop and requiresPipeline. load is called only after all of these
      // are set.
      ImageLoadOptions options = imageLoader.options;
      options.file = avatarFile;
      options.placeholderResId = R.mipmap.placeholder_user;
      SimpleDraweeView avatar = (SimpleDraweeView) activity._$_findCachedViewById(R.id.avatar);
      ImageLoadOptions viewOptions = imageLoader.options;
      viewOptions.view = avatar;
      viewOptions.circle = true;
      viewOptions.requiresPipeline = true;
      imageLoader.load();
   }

   /**
    * A memoising view lookup. A null result is stored and retried on the next call.
    */
   public View findViewCached(int id) {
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
