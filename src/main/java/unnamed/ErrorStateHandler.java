/*
 * Reacts to a failed request described by an ErrorInfo. It clears a caller-supplied
 * MutableLiveData to null, updates the owner's connectionStatus, and publishes the throwable's
 * message to the owner's errorMessage, or null when there is no throwable. kind selects the owner
 * type: 0 following view model, 1 settings view model, 2 coin repository, 3 profile repository, 4
 * and 5 guild repository.
 */
package unnamed;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import app.coin.callback.CoinRepository;
import app.coin.callback.ProfileRepository;
import app.following.FollowingViewModel;
import app.following.SettingsViewModel;
import app.guild.paging.GuildRepository;

public final class ErrorStateHandler
  extends kotlin.jvm.internal.Lambda
  implements kotlin.jvm.functions.Function1
{
  public final int kind;
  public final  Object owner;
  /**
   * Result holder of the failed call; every branch resets it to null.
   */
  public final  Object liveData;

  public ErrorStateHandler(int kind, Object owner, Object liveData) {
    // Arity 1 for Kotlin's Lambda base: the function takes the ErrorInfo.
    super(1);
    this.kind = kind;
    this.owner = owner;
    this.liveData = liveData;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (this.kind){
      case 0:
        // Kinds 0 and 1 use setValue, which LiveData allows only on the main thread; the other
        // kinds use postValue only and may be called from any thread.
        ErrorInfo error = (ErrorInfo)arg;
        // A null ErrorInfo throws NullPointerException before any value changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
        ((androidx.lifecycle.MutableLiveData)this.liveData).setValue(null);
        ((FollowingViewModel)this.owner).connectionStatus.setValue(ConnectionStatus.FAIL);
        ((FollowingViewModel)this.owner).errorMessage.setValue(error.getThrowable() != null ? error.getThrowable().getMessage() : null);
        break;
      case 1:
        error = (ErrorInfo)arg;
        // Here the message is posted while the status is set directly, so observers may see
        // DISMISS_PROGRESS_BAR before the message arrives.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
        ((androidx.lifecycle.MutableLiveData)this.liveData).setValue(null);
        ((SettingsViewModel)this.owner).errorMessage.postValue(error.getThrowable() != null ? error.getThrowable().getMessage() : null);
        ((SettingsViewModel)this.owner).connectionStatus.setValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        break;
      case 2:
        error = (ErrorInfo) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
        ((CoinRepository)this.owner).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        ((CoinRepository)owner).errorMessage.postValue(error.getThrowable() != null ? error.getThrowable().getMessage() : null);
        ((androidx.lifecycle.MutableLiveData)this.liveData).postValue(null);
        break;
      case 3:
        error = (ErrorInfo) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
        ((ProfileRepository)this.owner).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        ((androidx.lifecycle.MutableLiveData)this.liveData).postValue(null);
        ((ProfileRepository)this.owner).errorMessage.postValue(error.getThrowable() != null ? error.getThrowable().getMessage() : null);
        break;
      case 4:
        error = (ErrorInfo) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
        ((GuildRepository)this.owner).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        androidx.lifecycle.MutableLiveData<String> messages = ((GuildRepository)this.owner).errorMessage;
        // message is null when there is no throwable or the throwable carries no message.
        String message = error.getThrowable() != null ? error.getThrowable().getMessage() : null;
        // Guild kinds replace null with an empty string, so their errorMessage never receives
        // null.
        if (message == null) {
          message = "";
        }

        messages.postValue(message);
        ((androidx.lifecycle.MutableLiveData)this.liveData).postValue(null);
        break;
      // Same steps as kind 4.
      case 5:
        error = (ErrorInfo) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
        ((GuildRepository)this.owner).connectionStatus.postValue(ConnectionStatus.DISMISS_PROGRESS_BAR);
        messages = ((GuildRepository)this.owner).errorMessage;
        message = error.getThrowable() != null ? error.getThrowable().getMessage() : null;
        if (message == null) {
          message = "";
        }

        messages.postValue(message);
        ((androidx.lifecycle.MutableLiveData)this.liveData).postValue(null);
        break;
      default:
        throw null;
    }

    // Unit is returned, as a Kotlin Function1 for a Unit-returning lambda expects.
    return kotlin.Unit.INSTANCE;
  }
}
