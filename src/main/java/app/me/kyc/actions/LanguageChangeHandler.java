/*
 * Handles picking a language row by position. It resolves the row's code, and when that differs
 * from the language in use it either applies the code locally or asks the server to change it. The
 * user comes from UserSession.cachedUser, which is filled once from the JSON stored under
 * KEY_USER_OBJECT, and a blank token means there is no session. With a session, the request goes
 * through the SettingsViewModel's repository, and the result LiveData is observed together with
 * the chosen code.
 */
package app.me.kyc.actions;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.menu.LanguageMenu;
import com.dravavel.whalelivestream.module.me.activity.LanguageActivity;
import com.dravavel.whalelivestream.network.response.UserCover;

import java.util.ArrayList;
import java.util.Objects;

import app.coin.callback.SettingsRepository;
import app.me.adapters.LanguageAdapter;
import app.media.UserSession;
import app.network.api.UserApi2;
import app.support.ViewInflater;
import app.ui.callback.AppUtils;
import app.viewmodel.SettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import unnamed.ErrorCallback;
import unnamed.TransporterObserver;
import unnamed.TransporterResultHandler;

public final class LanguageChangeHandler extends Lambda implements Function1 {
   public final LanguageActivity activity;

   public LanguageChangeHandler(LanguageActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      // value is the tapped position, boxed as a Number.
      int position = ((Number)value).intValue();
      LanguageAdapter adapter = this.activity.adapter;
      UserCover user = null;
      ArrayList<LanguageMenu> languages;
      LanguageMenu menu;
      if(adapter != null && (languages = adapter.languages) != null) {
         menu = languages.get(position);
      } else {
         menu = null;
      }

      String code;
      // A missing adapter, list, row or code falls back to "en".
      if(menu == null || (code = menu.getCode()) == null) {
         code = "en";
      }

      // Picking the language already in use does nothing.
      if(!Intrinsics.areEqual(AppUtils.getLanguage2(this.activity), code)) {
         String userJson = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
         if(!TextUtils.isEmpty(userJson)) {
            // The stored JSON is parsed only when no user is cached yet. After that the cached
            // user is used even if the stored JSON changes.
            if(UserSession.cachedUser == null) {
               UserSession.cachedUser = (UserCover)ViewInflater.fromJson(userJson, UserCover.class);
            }

            user = UserSession.cachedUser;
         }

         String token;
         if(user != null) {
            token = user.getToken();
         } else {
            token = "";
         }

         boolean loggedOut;
         // A null, empty or whitespace-only token means logged out. With no user the fallback
         // token is blank, so that also counts as logged out.
         if(token != null && !StringsKt.isBlank(token)) {
            loggedOut = false;
         } else {
            loggedOut = true;
         }

         // Without a session the language is applied locally; otherwise the server is updated first
         if(loggedOut) {
            LanguageActivity.applyLanguage(this.activity, code);
         } else {
            SettingsViewModel viewModel = (SettingsViewModel)this.activity.viewModel$delegate.getValue();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(code, "lang");
            SettingsRepository repository = (SettingsRepository)viewModel.settingsRepositoryHolder$delegate.getValue();
            Objects.requireNonNull(repository);
            Intrinsics.checkNotNullParameter(code, "lang");
            // The success handler fills result, not this method. Observing it with the activity as
            // owner ties delivery to the activity's lifecycle.
            LiveData result = new MutableLiveData<>();
            // The progress state is posted before the request is subscribed.
            repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
            // The success and error handlers both get the repository. The success handler also
            // gets result, which it fills.
            AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().changeLanguage(code), new TransporterResultHandler(20, repository, result), new ErrorCallback(43, repository));
            result.observe(this.activity, new TransporterObserver<>(0, this, code));
         }
      }

      return Unit.INSTANCE;
   }
}
