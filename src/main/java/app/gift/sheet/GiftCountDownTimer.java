/*
 * Countdown that sends its stored gift through the owning gift fragment once the time runs out;
 * ticks do nothing.
 */
package app.gift.sheet;

import android.os.CountDownTimer;

import com.dravavel.whalelivestream.network.response.Gift;

public final class GiftCountDownTimer extends CountDownTimer {

    public  final  GiftFragment owner;

    public  final Gift gift;

    public GiftCountDownTimer(GiftFragment owner, Gift gift, long millis, long millisInFuture, long countDownInterval) {
      // The duration and tick spacing go to the platform timer, which calls onFinish once the
      // duration has elapsed after start().
      super(millisInFuture, countDownInterval);
      this.owner  = owner;
      this.gift    = gift;
    }

    @Override
    public  void   onFinish(){
        this.owner.sendGift(this.gift);
    }

    @Override
    public  void  onTick(long millisUntilFinished){

    }
}
