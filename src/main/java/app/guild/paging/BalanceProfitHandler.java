/*
 * Kotlin one-argument function that handles a BalanceProfitCover result. It sets the
 * BalanceRepository's connectionStatus to SUCCESS, then posts the cover to the given LiveData and
 * returns Unit.
 */
package app.guild.paging;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.BalanceProfitCover;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BalanceProfitHandler extends Lambda<Unit> implements Function1<BalanceProfitCover, Unit> {
  public final BalanceRepository repository;

  public final MutableLiveData liveData;

  public BalanceProfitHandler(BalanceRepository repository, MutableLiveData liveData) {
    // 1 is the arity that Kotlin's Lambda base class records for this one-argument function.
    super(1);
    this.repository = repository;
    this.liveData = liveData;
  }

  @Override
  public Unit invoke(BalanceProfitCover it) {
    Intrinsics.checkNotNullParameter(it, "it");
    repository.connectionStatus.postValue(ConnectionStatus.SUCCESS);
    liveData.postValue(it);
    return Unit.INSTANCE;
  }
}
