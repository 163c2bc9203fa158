/*
 * One-argument Kotlin function that posts each FanBadgeInfoCover it receives to the given
 * LiveData. It holds no repository and leaves connection status untouched.
 */
package app.guild.paging;

import com.dravavel.whalelivestream.network.response.FanBadgeInfoCover;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FanBadgeSetter extends Lambda<Unit> implements Function1<FanBadgeInfoCover, Unit> {
  public final MutableLiveData liveData;

  public FanBadgeSetter(MutableLiveData liveData) {
    super(1);
    this.liveData = liveData;
  }

  @Override
  public Unit invoke(FanBadgeInfoCover it) {
    Intrinsics.checkNotNullParameter(it, "it");
    // postValue can be called off the main thread; observers get the value later on the main
    // thread.
    liveData.postValue(it);
    return Unit.INSTANCE;
  }
}
