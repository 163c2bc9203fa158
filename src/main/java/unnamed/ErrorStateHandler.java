package unnamed;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import app.coin.callback.CoinRepository;
import app.coin.callback.ProfileRepository;
import app.following.FollowingViewModel;
import app.following.SettingsViewModel;
import app.guild.paging.GuildRepository;

public final class ErrorStateHandler
  extends p2.r.c.j
  implements p2.r.b.l<ErrorInfo, p2.l>
{
  public final int kind;
  public final  Object owner;
  public final  Object liveData;

  public ErrorStateHandler(int kind, Object owner, Object liveData) {
    super(1);
    this.kind = kind;
    this.owner = owner;
    this.liveData = liveData;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (this.kind){
      case 0:
        ErrorInfo error = (ErrorInfo)arg;
        p2.r.c.i.e(error, "it");
        ((i2.o.s)this.liveData).f(null);
        ((FollowingViewModel)this.owner).connectionStatus.f(ConnectionStatus.FAIL);
        ((FollowingViewModel)this.owner).errorMessage.f(error.getThrowable() != null ? error.getThrowable().getMessage() : null);
        break;
      case 1:
        error = (ErrorInfo)arg;
        p2.r.c.i.e(error, "it");
        ((i2.o.s)this.liveData).f(null);
        ((SettingsViewModel)this.owner).errorMessage.g(error.getThrowable() != null ? error.getThrowable().getMessage() : null);
        ((SettingsViewModel)this.owner).connectionStatus.f(ConnectionStatus.DISMISS_PROGRESS_BAR);
        break;
      case 2:
        error = (ErrorInfo) arg;
        p2.r.c.i.e(error, "it");
        ((CoinRepository)this.owner).connectionStatus.g(ConnectionStatus.DISMISS_PROGRESS_BAR);
        ((CoinRepository)owner).errorMessage.g(error.getThrowable() != null ? error.getThrowable().getMessage() : null);
        ((i2.o.s)this.liveData).g(null);
        break;
      case 3:
        error = (ErrorInfo) arg;
        p2.r.c.i.e(error, "it");
        ((ProfileRepository)this.owner).connectionStatus.g(ConnectionStatus.DISMISS_PROGRESS_BAR);
        ((i2.o.s)this.liveData).g(null);
        ((ProfileRepository)this.owner).errorMessage.g(error.getThrowable() != null ? error.getThrowable().getMessage() : null);
        break;
      case 4:
        error = (ErrorInfo) arg;
        p2.r.c.i.e(error, "it");
        ((GuildRepository)this.owner).connectionStatus.g(ConnectionStatus.DISMISS_PROGRESS_BAR);
        i2.o.s<String> messages = ((GuildRepository)this.owner).errorMessage;
        String message = error.getThrowable() != null ? error.getThrowable().getMessage() : null;
        if (message == null) {
          message = "";
        }

        messages.g(message);
        ((i2.o.s)this.liveData).g(null);
        break;
      case 5:
        error = (ErrorInfo) arg;
        p2.r.c.i.e(error, "it");
        ((GuildRepository)this.owner).connectionStatus.g(ConnectionStatus.DISMISS_PROGRESS_BAR);
        messages = ((GuildRepository)this.owner).errorMessage;
        message = error.getThrowable() != null ? error.getThrowable().getMessage() : null;
        if (message == null) {
          message = "";
        }

        messages.g(message);
        ((i2.o.s)this.liveData).g(null);
        break;
      default:
        throw null;
    }

    return p2.l.a;
  }
}
