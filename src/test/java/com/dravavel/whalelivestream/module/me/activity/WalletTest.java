package com.dravavel.whalelivestream.module.me.activity;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** Me tab → Account: the wallet shows the coin balance and the top-up packages, the first one picked. */
    @Test
    public void theAccountScreenShowsTheBalanceAndPackages() throws Exception {
        AccountActivity account = openAccount("60123330101", 1234.5);
        AppStart.settleUntil(() -> account.coinCover != null);
        assertEquals("1,234.5", ((TextView) account.findViewById(R.id.whalecoinBalance)).getText().toString());
        RecyclerView packages = account.findViewById(R.id.recyclerView);
        assertEquals(account.coinCover.getPackages().size(), packages.getAdapter().getItemCount());
        assertEquals(true, account.coinCover.getPackages().get(0).getSelected());
    }

    /** Account's history menu lists the coin transactions, newest first. */
    @Test
    public void theHistoryMenuListsTheCoinTransactions() throws Exception {
        AccountActivity account = openAccount("60123330102", 100);
        AppStart.backend().creditCoins("60123330102", 50);
        shadowOf(account).clickMenuItem(R.id.menu_history);
        HistoryActivity history = (HistoryActivity) AppStart.next(account);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> rows.getAdapter().getItemCount() >= 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNotNull(AppStart.findText(rows.getChildAt(0), "50 COIN"));
        assertNotNull(AppStart.findText(rows.getChildAt(1), "100 COIN"));
    }

    static AccountActivity openAccount(String phone, double coins) throws Exception {
        AppStart.signedIn(phone);
        AppStart.backend().creditCoins(phone, coins);
        Activity main = AppStart.home();
        main.findViewById(R.id.me).performClick();
        AppStart.settleUntil(() -> AppStart.findText(main.getWindow().getDecorView(), main.getString(R.string.account)) != null);
        AppStart.clickText(main.getWindow().getDecorView(), main.getString(R.string.account));
        return (AccountActivity) AppStart.next(main);
    }
}
