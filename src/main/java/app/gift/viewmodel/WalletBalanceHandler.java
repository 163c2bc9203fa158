/*
 * Success callback for a wallet balance request that publishes the response unchanged and sets no
 * repository status, so no progress bar is dismissed here.
 */
package app.gift.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dravavel.whalelivestream.network.response.GetWalletBalanceCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WalletBalanceHandler extends Lambda<Unit> implements Function1<GetWalletBalanceCover, Unit> {

    public final MutableLiveData walletData;

    public WalletBalanceHandler(MutableLiveData walletData) {
        super(1);
        this.walletData = walletData;
    }

    @Override
    public Unit invoke(GetWalletBalanceCover it) {
        // setValue must be called on the main thread.
        walletData.setValue(it);
        return Unit.INSTANCE;
    }
}
