/*
 * Publishes a daily check-in response to a LiveData only when it carries at least one check-in
 * entry.
 */
package app.following;

import com.dravavel.whalelivestream.network.response.DailyCheckInCover;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DailyCheckInHandler extends Lambda<Unit> implements Function1<DailyCheckInCover, Unit> {
   public final androidx.lifecycle.MutableLiveData dailyCheckInLiveData;

   @Override
   public Unit invoke(DailyCheckInCover dailyCheckInCover) {
      Collection dailyCheckIn = dailyCheckInCover.getDailyCheckIn();
      // A null or empty list leaves the LiveData's current value untouched, so observers see no
      // update. postValue lets this run off the main thread.
      if (!((dailyCheckIn == null) || dailyCheckIn.isEmpty())) {
         this.dailyCheckInLiveData.postValue(dailyCheckInCover);
      }

      return Unit.INSTANCE;
   }

   public DailyCheckInHandler(androidx.lifecycle.MutableLiveData dailyCheckInLiveData) {
      super(1);
      this.dailyCheckInLiveData = dailyCheckInLiveData;
   }
}
