/*
 * Copies the available balance of each observed CoinCover into the application-wide GiftsCover's
 * wallet balance, doing nothing when either object is null. One shared static instance is used as
 * the observer.
 */
package com.dravavel.whalelivestream.livestream.audience.activity;

import androidx.lifecycle.Observer;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.response.CoinCover;
import com.dravavel.whalelivestream.network.response.GiftsCover;

public final class CoinCoverObserver<T> implements Observer {
    public static final CoinCoverObserver instance = new CoinCoverObserver<>();

    @Override
    public void onChanged(Object t) {
        CoinCover coinCover = (CoinCover) t;
        if (coinCover != null) {
            GiftsCover giftsCover = MyApplication.getInstance().giftsCover;
            if (giftsCover != null) {
                giftsCover.setWalletBalance(coinCover.getAvailableBalance());
            }
        }
    }
}
