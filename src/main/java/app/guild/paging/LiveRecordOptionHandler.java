/*
 * Success handler for a list of live-record options. Given a LiveRecordOptionListCover, it sets
 * the LiveRecordRepository's connectionStatus to SUCCESS, then posts the cover to the held
 * LiveData and returns Unit as a Kotlin Function1.
 */
package app.guild.paging;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.LiveRecordOptionListCover;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LiveRecordOptionHandler extends Lambda<Unit> implements Function1<LiveRecordOptionListCover, Unit> {
  public final LiveRecordRepository repository;

  public final MutableLiveData liveData;

  public LiveRecordOptionHandler(LiveRecordRepository repository, MutableLiveData liveData) {
    super(1);
    this.repository = repository;
    this.liveData = liveData;
  }

  @Override
  public Unit invoke(LiveRecordOptionListCover it) {
    Intrinsics.checkNotNullParameter(it, "it");
    repository.connectionStatus.postValue(ConnectionStatus.SUCCESS);
    // postValue may run on a background thread; observers receive the value later on the main
    // thread.
    liveData.postValue(it);
    return Unit.INSTANCE;
  }
}
