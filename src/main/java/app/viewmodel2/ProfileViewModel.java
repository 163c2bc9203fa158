package app.viewmodel2;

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

import i2.o.s;

import java.io.File;

import unnamed.ConnectionErrorHandler;
import unnamed.ErrorConsumer;
import unnamed.ProfileCoverSuccessHandler;
import unnamed.RegisterParamMapper;
import unnamed.RequestMapper;
import unnamed.StringEmitter;
import unnamed.TransporterConsumer;

public final class ProfileViewModel extends BaseViewModel {

  public final p2.c profileRepositoryHolder$delegate = n2.b.q.a.E(ProfileRepositoryFactory.INSTANCE);

  public final EditProfileRepository getProfileRepository() {
    return (EditProfileRepository) this.profileRepositoryHolder$delegate.getValue();
  }

  /**
   * Only body is checked; file goes to RequestMapper unchecked. Progress shows
   * DISPLAY_PROGRESS_BAR, and only the success consumer receives the result holder, while the
   * error consumer gets just the repository.
   */
  public final s<Transporter> editProfile(EditProfileParam body, File file) {
    p2.r.c.i.e(body, "body");
    NetworkViewModel repository = getProfileRepository();
    s<Transporter> result = new s<>();
    repository.connectionStatus.g(ConnectionStatus.DISPLAY_PROGRESS_BAR);
    StringEmitter source = StringEmitter.INSTANCE;
    // builds the upload request from the file and the body, runs it on the io scheduler
    // and delivers the result on the main thread
    new n2.b.p.e.b.c<>(source).c(new RequestMapper<>(0, repository, file))
        .c(new RegisterParamMapper<>(0, repository, body)).g(n2.b.s.i.b).d(n2.b.l.a.b.a())
        .e(new TransporterConsumer<>(1, repository, result), new ErrorConsumer<>(4, repository),
            n2.b.p.b.f.b, n2.b.p.b.f.c);
    return result;
  }

  /**
   * With showLoading false the status is left unchanged. The error handler also receives
   * showLoading and the result, and the holder is handed back typed as LiveData.
   */
  public final LiveData<ProfileCover> fetchProfile(boolean showLoading) {
    NetworkViewModel repository = getProfileRepository();
    s<ProfileCover> result = new s<>();
    if (showLoading) {
      repository.connectionStatus.g(ConnectionStatus.LOADING);
    }
    AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().getProfile(),
        new ProfileCoverSuccessHandler(1, repository, result),
        new ConnectionErrorHandler(13, repository, result, showLoading));
    return result;
  }

  @Override
  public NetworkViewModel getRepository() {
    return getProfileRepository();
  }

  public ProfileViewModel(Application application) {
    super(application);
    p2.r.c.i.e(application, "application");
  }
}
