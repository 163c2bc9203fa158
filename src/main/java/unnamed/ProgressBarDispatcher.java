package unnamed;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

import app.ui.login.flow.LoginRepository;
import app.garnero.data.MissionRepository;

public final class ProgressBarDispatcher<T>
  implements n2.b.o.c
{
  public final int kind;
  public final Object owner;

  public ProgressBarDispatcher(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void a(Object t) {
    switch (this.kind){
      case 0:
        n2.b.m.b it = (n2.b.m.b)t;
        ((LoginRepository)this.owner).connectionStatus.g(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        break;
      case 1:
        it = (n2.b.m.b)t;
        ((LoginRepository)this.owner).connectionStatus.g(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        break;
      case 2:
        it = (n2.b.m.b)t;
        ((LoginRepository)this.owner).connectionStatus.g(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        break;
      case 3:
        it = (n2.b.m.b)t;
        ((LoginRepository)this.owner).connectionStatus.g(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        break;
      case 4:
        it = (n2.b.m.b)t;
        ((LoginRepository)this.owner).connectionStatus.g(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        break;
      case 5:
        it = (n2.b.m.b)t;
        ((MissionRepository)this.owner).connectionStatus.g(ConnectionStatus.LOADING);
        break;
      default:
        throw null;
    }
  }

}
