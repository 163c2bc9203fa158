/*
 * Takes a Disposable, which it ignores, and uses the call only as a signal to show a busy state.
 * Kinds 0 to 4 post DISPLAY_PROGRESS_BAR to a login repository's connectionStatus, and kind 5
 * posts LOADING to a mission repository's.
 */
package unnamed;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;

import app.ui.login.flow.LoginRepository;
import app.garnero.data.MissionRepository;

public final class ProgressBarDispatcher<T>
  implements io.reactivex.functions.Consumer
{
  public final int kind;
  /**
   * Must be a LoginRepository for kinds 0 to 4 and a MissionRepository for kind 5, or the cast
   * fails.
   */
  public final Object owner;

  public ProgressBarDispatcher(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void accept(Object t) {
    switch (this.kind){
      case 0:
        io.reactivex.disposables.Disposable it = (io.reactivex.disposables.Disposable)t;
        ((LoginRepository)this.owner).connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        break;
      case 1:
        it = (io.reactivex.disposables.Disposable)t;
        ((LoginRepository)this.owner).connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        break;
      case 2:
        it = (io.reactivex.disposables.Disposable)t;
        ((LoginRepository)this.owner).connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        break;
      case 3:
        it = (io.reactivex.disposables.Disposable)t;
        ((LoginRepository)this.owner).connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        break;
      case 4:
        it = (io.reactivex.disposables.Disposable)t;
        ((LoginRepository)this.owner).connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        break;
      case 5:
        it = (io.reactivex.disposables.Disposable)t;
        ((MissionRepository)this.owner).connectionStatus.postValue(ConnectionStatus.LOADING);
        break;
      default:
        // Unknown kinds raise NullPointerException.
        throw null;
    }
  }

}
