/*
 * Handles profile reads and edits on one lazily created EditProfileRepository. fetchProfile and
 * editProfile each post a status to the repository's connectionStatus first, then return a new
 * LiveData straight away and leave the handlers to fill it when the request finishes. editProfile
 * chains two flatMap steps, one built from the file and one from the body, before it subscribes.
 * fetchProfile calls UserApi2's getProfile through AppUtils.subscribeWithCallbacks.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.coin.callback.EditProfileRepository;
import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.network.api.UserApi2;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.body.EditProfileParam;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.network.response.Transporter;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

import unnamed.ConnectionErrorHandler;
import unnamed.ErrorConsumer;
import unnamed.ProfileCoverSuccessHandler;
import unnamed.RegisterParamMapper;
import unnamed.RequestMapper;
import unnamed.StringEmitter;
import unnamed.TransporterConsumer;

public final class ProfileViewModel extends BaseViewModel {

  public final kotlin.Lazy profileRepositoryHolder$delegate = kotlin.LazyKt.lazy(ProfileRepositoryFactory.INSTANCE);

  public final EditProfileRepository getProfileRepository() {
    return (EditProfileRepository) this.profileRepositoryHolder$delegate.getValue();
  }

  /**
   * Only body is checked; file goes to RegisterParamMapper unchecked. Progress shows
   * DISPLAY_PROGRESS_BAR, and only the success consumer receives the result holder, while the
   * error consumer gets just the repository.
   */
  public final MutableLiveData<Transporter> editProfile(EditProfileParam body, File file) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
    NetworkViewModel repository = getProfileRepository();
    MutableLiveData<Transporter> result = new MutableLiveData<>();
    repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
    // The chain starts from this fixed emitter, and each item it emits is passed to the first
    // flatMap.
    StringEmitter source = StringEmitter.EMITTER_1;
    // builds the upload request from the file and the body, runs it on the io scheduler
    // and delivers the result on the main thread
    new io.reactivex.internal.operators.observable.ObservableCreate<>(source).flatMap(new RegisterParamMapper<>(0, repository, file))
        .flatMap(new RequestMapper<>(0, repository, body)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new TransporterConsumer<>(1, repository, result), new ErrorConsumer<>(4, repository),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    // Returned empty, because subscribeOn moves the work to the io scheduler and the holder is
    // filled later.
    return result;
  }

  /**
   * showLoading decides whether LOADING is posted here and is also passed on to the error handler;
   * the success handler gets the repository and the result holder.
   */
  public final LiveData<ProfileCover> fetchProfile(boolean showLoading) {
    NetworkViewModel repository = getProfileRepository();
    MutableLiveData<ProfileCover> result = new MutableLiveData<>();
    if (showLoading) {
      repository.connectionStatus.postValue(ConnectionStatus.LOADING);
    }
    AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().getProfile(),
        new ProfileCoverSuccessHandler(1, repository, result),
        new ConnectionErrorHandler(13, repository, result, showLoading));
    return result;
  }

  @Override
  public NetworkViewModel getRepository() {
    // Returns the same lazily built repository that editProfile and fetchProfile post their
    // statuses to.
    return getProfileRepository();
  }

  public ProfileViewModel(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
  }
}
