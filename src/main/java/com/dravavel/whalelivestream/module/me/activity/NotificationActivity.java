/*
 * Shows two notification switches and keeps them in step with the user's profile. The constructor
 * seeds profileCover from profile JSON cached in preferences. It parses that JSON into
 * UserSession.cachedProfile only while that shared field is null, and reuses the object after
 * that. onCreate draws the switches at once when all four notification flags are cached, and
 * fetches the profile in every case. Each fetched profile replaces the field, the stored JSON and
 * the shared cache, then the switches are redrawn. applySettingChange sends a single setting to
 * the server and watches its reply.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NotificationSettingsType;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.google.gson.Gson;
import com.whalemediamy.whalelive.R;

import java.util.HashMap;
import java.util.Objects;

import app.live.ui.DialogHelper;
import app.live.ui.NetworkViewModel;
import app.ui.callback.AppUtils;
import app.me.kyc.actions.NotificationSettingsObserver;
import app.coin.callback.ProfileCallback;
import app.coin.callback.ProfileRepository;
import app.viewmodel.UserViewModel;
import app.network.api.UserApi2;
import app.media.UserSession;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.ErrorLoadingHandler;
import unnamed.ErrorStateHandler;
import unnamed.NotificationToggleListener;
import unnamed.TransporterResultHandler;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class NotificationActivity extends DialogHelper {
   /**
    * Null when no profile JSON is stored. Otherwise it holds the same object as
    * UserSession.cachedProfile, not a separate copy.
    */
   public ProfileCover profileCover;
   public boolean profileLoaded;
   public final Lazy viewModel$delegate;
   public HashMap _$_findViewCache;

   public NotificationActivity() {
      ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(28, this);
      this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserViewModel.class), new ViewModelStoreGetter(34, this), factoryProducer);
      String profileJson = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_PROFILE_COVER");
      ProfileCover cachedCover;
      // A missing or empty preference leaves profileCover null, and onCreate then shows the
      // loading indicator.
      if (TextUtils.isEmpty(profileJson)) {
         cachedCover = null;
      } else {
         // Parses only when the shared cache is unset. Once set, later instances take the cached
         // object without reading the JSON again.
         if (UserSession.cachedProfile == null) {
            UserSession.cachedProfile = (ProfileCover) new Gson().fromJson(profileJson, ProfileCover.class);
         }

         cachedCover = UserSession.cachedProfile;
      }

      this.profileCover = cachedCover;
      this.profileLoaded = true;
   }

   // Sends one notification setting to the server and reports the result to the screen.
   public static final void applySettingChange(NotificationActivity activity, NotificationSettingsType type, boolean enabled) {
      UserViewModel viewModel = activity.getViewModel();
      String value = type.getValue();
      Objects.requireNonNull(viewModel);
      Intrinsics.checkNotNullParameter(value, "type");
      NetworkViewModel repository = viewModel.getUserRepository();
      Objects.requireNonNull(repository);
      Intrinsics.checkNotNullParameter(value, "type");
      // Each call gets a fresh LiveData that both callbacks receive. The observer below is bound
      // to the type and enabled value that were sent, so each reply is reported with its own
      // setting.
      LiveData data = new MutableLiveData<>();
      // The progress status is posted before the request is subscribed, so it is in place before
      // either callback can run.
      repository.connectionStatus.setValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
      AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().sendNotification(value, enabled), new TransporterResultHandler(21, repository, data), new ErrorStateHandler(3, repository, data));
      // Observing with the activity as owner limits the observer to this screen's lifecycle.
      data.observe(activity, new NotificationSettingsObserver<>(activity, type, enabled));
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_notification;
   }

   @Override
   public String getToolbarTitle() {
      String string = this.getString(R.string.notification);
      Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.notification)");
      return string;
   }

   @Override
   public boolean showBackButton() {
      return true;
   }

   public final UserViewModel getViewModel() {
      return (UserViewModel) this.viewModel$delegate.getValue();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      UserViewModel viewModel = this.getViewModel();
      Boolean noValue = null;
      observeConnectionStatus(viewModel, null);
      ProfileCover commentCover = this.profileCover;
      boolean showLoading;
      // Only skip the loading indicator when every cached setting is present.
      if ((commentCover != null ? commentCover.getSendNotifComment() : null) != null) {
         ProfileCover likeCover = this.profileCover;
         if ((likeCover != null ? likeCover.getSendNotifLike() : null) != null) {
            ProfileCover followerCover = this.profileCover;
            if ((followerCover != null ? followerCover.getSendNotifFollower() : null) != null) {
               ProfileCover followingCover = this.profileCover;
               if ((followingCover != null ? followingCover.getSendNotifFollowing() : noValue) != null) {
                  // Reached only when all four flags are non-null. This meets updateSwitches'
                  // requirement that the following and follower flags are set.
                  this.updateSwitches();
                  showLoading = false;
               } else {
                  showLoading = true;
               }
            } else {
               showLoading = true;
            }
         } else {
            showLoading = true;
         }
      } else {
         showLoading = true;
      }

      // The profile is always fetched; showLoading only decides whether LOADING is posted first.
      // Example: with a cached cover holding all four flags, the switches are drawn now and
      // refreshed quietly. With a null cover, LOADING is shown and the switches are drawn when the
      // fetch returns. The listeners are attached after the first updateSwitches call, so that
      // call's setChecked does not reach them. Later updates from the fetch happen with the
      // listeners in place.
      this.loadProfile(showLoading);
      ((SwitchCompat) this._$_findCachedViewById(R.id.followingSwitch)).setOnCheckedChangeListener(new NotificationToggleListener(0, this));
      ((SwitchCompat) this._$_findCachedViewById(R.id.peopleIFollowSwitch)).setOnCheckedChangeListener(new NotificationToggleListener(1, this));
   }

   /**
    * Requires profileCover and its following and follower flags to be non-null;
    * Intrinsics.checkNotNull throws otherwise. followingSwitch shows sendNotifFollowing and
    * peopleIFollowSwitch shows sendNotifFollower.
    */
   public final void updateSwitches() {
      SwitchCompat followingSwitch = (SwitchCompat) this._$_findCachedViewById(R.id.followingSwitch);
      Intrinsics.checkNotNullExpressionValue(followingSwitch, "followingSwitch");
      ProfileCover cover = this.profileCover;
      Boolean sendNotifFollower = null;
      Boolean sendNotifFollowing;
      if (cover != null) {
         sendNotifFollowing = cover.getSendNotifFollowing();
      } else {
         sendNotifFollowing = null;
      }

      Intrinsics.checkNotNull(sendNotifFollowing);
      followingSwitch.setChecked(sendNotifFollowing);
      SwitchCompat peopleIFollowSwitch = (SwitchCompat) this._$_findCachedViewById(R.id.peopleIFollowSwitch);
      Intrinsics.checkNotNullExpressionValue(peopleIFollowSwitch, "peopleIFollowSwitch");
      ProfileCover followerCover = this.profileCover;
      if (followerCover != null) {
         sendNotifFollower = followerCover.getSendNotifFollower();
      }

      Intrinsics.checkNotNull(sendNotifFollower);
      peopleIFollowSwitch.setChecked(sendNotifFollower);
   }

   public final void loadProfile(boolean showLoading) {
      ProfileRepository repository = this.getViewModel().getUserRepository();
      Objects.requireNonNull(repository);
      // Each call creates its own LiveData and observer, so a second call adds another observer on
      // a new object instead of replacing the first one.
      MutableLiveData coverData = new MutableLiveData<>();
      // With showLoading false the fetch runs without posting LOADING. The same flag goes to both
      // the success and error callbacks.
      if (showLoading) {
         repository.connectionStatus.setValue(ConnectionStatus.LOADING);
      }

      AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().getProfile(), new ProfileCallback(repository, showLoading, coverData), new ErrorLoadingHandler(1, repository, showLoading));
      Observer observer = new Observer() {
         @Override
         public void onChanged(Object t) {
            ProfileCover profile = (ProfileCover) t;
            // A null profile leaves the field, the stored JSON and the shared cache unchanged, and
            // the switches are not redrawn.
            if (profile != null) {
               NotificationActivity.this.profileCover = profile;
               // Updates the preference and the shared cache together, so the next
               // NotificationActivity's constructor starts from this profile.
               AppUtils.saveString(MyApplication.getInstance(), "KEY_PROFILE_COVER", new Gson().toJson(profile));
               UserSession.cachedProfile = profile;
               NotificationActivity.this.updateSwitches();
            }

         }
      };
      coverData.observe(this, observer);
   }

   @Override
   public View _$_findCachedViewById(int id) {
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
