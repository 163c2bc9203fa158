/*
 * Kotlin one-argument function used as the success handler for a FansBadgeCover. It sets the
 * GuildRepository's connectionStatus to SUCCESS, then posts the cover to the supplied LiveData and
 * returns Unit.
 */
package app.guild.paging;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.FansBadgeCover;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FansBadgeHandler extends Lambda<Unit> implements Function1<FansBadgeCover, Unit> {
  public final GuildRepository repository;

  public final MutableLiveData liveData;

  public FansBadgeHandler(GuildRepository repository, MutableLiveData liveData) {
    // 1 is the arity passed to Kotlin's Lambda base class.
    super(1);
    this.repository = repository;
    this.liveData = liveData;
  }

  @Override
  public Unit invoke(FansBadgeCover it) {
    Intrinsics.checkNotNullParameter(it, "it");
    repository.connectionStatus.postValue(ConnectionStatus.SUCCESS);
    liveData.postValue(it);
    return Unit.INSTANCE;
  }
}
