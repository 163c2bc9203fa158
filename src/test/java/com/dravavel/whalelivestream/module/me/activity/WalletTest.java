/*
 * Drives the wallet screens end to end under Robolectric, against the test backend that AppStart
 * supplies. Each test signs a member in and seeds coins or a gift through that backend or the
 * network APIs. It then walks from the home screen's Me tab into Account and checks both the views
 * and the balances the backend reports afterwards. Screens load asynchronously, so most reads of
 * loaded data come after an AppStart.settleUntil on a condition. Most hops to the next screen go
 * through AppStart.next on the activity that started it. The two openAccount helpers hold the
 * shared navigation, and the payment tests continue from it to the payment and password screens.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.network.api.GiftApi;
import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.network.body.SendGiftParam;
import com.dravavel.whalelivestream.network.response.UserCover;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs each test on the JVM with a simulated Android framework, so activities, menus
 * and toasts are driven in-process without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Me tab → Account: the wallet shows the coin balance and the top-up packages, the first one picked;
     * its web top-up link opens the top-up page in the web view.
     */
    @Test
    public void theAccountScreenShowsTheBalanceAndPackages() throws Exception {
        // Signs this phone in with 1234.5 coins, the value that the grouped "1,234.5" text below
        // is checked against.
        AccountActivity account = openAccount("60123330101", 1234.5);
        // The coin data arrives asynchronously; reading the views before coinCover is set would
        // see the layout before it is filled.
        AppStart.settleUntil(() -> account.coinCover != null);
        assertEquals("1,234.5", ((TextView) account.findViewById(R.id.whalecoinBalance)).getText().toString());
        RecyclerView packages = account.findViewById(R.id.recyclerView);
        // The list must show exactly one row per package in the loaded cover.
        assertEquals(account.coinCover.getPackages().size(), packages.getAdapter().getItemCount());
        assertEquals(true, account.coinCover.getPackages().get(0).getSelected());
        AppStart.clickText(account.getWindow().getDecorView(), "Top up on the web");
        // The web link does not open a screen in-process, so the started intent is read back from
        // the activity's shadow and checked for the web view class and its URL extra.
        Intent page = shadowOf(account).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected URL is the test backend's base URL followed by the top-up path and the
        // English language parameter, so the check does not depend on the backend's host.
        assertEquals(AppStart.backend().baseUrl() + "pages/topup?lang=en", page.getStringExtra("INTENT_URL"));
    }

    /** Account's history menu lists the coin transactions, newest first. */
    @Test
    public void theHistoryMenuListsTheCoinTransactions() throws Exception {
        AccountActivity account = openAccount("60123330102", 100);
        // Credited after the opening 100, so the 50 entry is the newer one and must be row 0 under
        // newest-first order.
        AppStart.backend().creditCoins("60123330102", 50);
        shadowOf(account).clickMenuItem(R.id.menu_history);
        HistoryActivity history = (HistoryActivity) AppStart.next(account);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // Waits for at least two rows; the next line then requires exactly two, so any extra
        // transaction fails the test.
        AppStart.settleUntil(() -> rows.getAdapter().getItemCount() >= 2);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNotNull(AppStart.findText(rows.getChildAt(0), "50 COIN"));
        assertNotNull(AppStart.findText(rows.getChildAt(1), "100 COIN"));
    }

    /**
     * Account → next → payment pays the first package (60 coins) from the VJ's earnings with
     * the transaction password; a wrong password pays nothing and keeps the screen open.
     */
    @Test
    public void earningsPayForCoinsWithTheTransactionPassword() throws Exception {
        // The VJ is only signed up here; the member signed in next is credited 100 coins, and the
        // gift below is sent from that member's session.
        UserCover vj = AppStart.signUp("60124440501");
        AppStart.signedIn("60124440502");
        AppStart.backend().creditCoins("60124440502", 100);
        // Sends one "G4" gift to the VJ's member id, which gives the VJ earnings to pay with;
        // blockingFirst waits for the call to finish before the test moves on.
        GiftApi.Companion.getInstance().sendGift(new SendGiftParam(AppStart.backend().memberId("60124440501"), 1, "G4")).blockingFirst();
        // Stores the VJ's cover again before navigating, so the account and payment screens below
        // act for the VJ whose balance is checked.
        AppStart.store(vj);
        AccountActivity account = openAccount();
        AppStart.settleUntil(() -> account.coinCover != null);
        AppStart.tap(account.findViewById(R.id.next));
        PaymentActivity payment = (PaymentActivity) AppStart.next(account);
        // Next is tapped only once the payment screen has chosen a payment method on load.
        AppStart.settleUntil(() -> payment.selectedPayment != null);
        AppStart.tap(payment.findViewById(R.id.next));
        TransactionPasswordActivity password = (TransactionPasswordActivity) AppStart.next(payment);
        EditText field = password.findViewById(R.id.transactionPassword);
        // A wrong password comes first: the toast, the still-open screen and a VJ balance of 0
        // together show that nothing was paid.
        field.setText("wrong12");
        AppStart.tap(password.findViewById(R.id.confirm));
        AppStart.settleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Incorrect transaction password", ShadowToast.getTextOfLatestToast());
        assertFalse(password.isFinishing());
        // The third argument is the tolerance for comparing doubles; 0 demands an exact match.
        assertEquals(0, AppStart.backend().coinBalance("60124440501"), 0);
        field.setText("secret1");
        Thread.sleep(600); // the confirm button takes one click per 500 ms
        AppStart.tap(password.findViewById(R.id.confirm));
        // Success finishes the password screen, and the VJ's balance rises from 0 to 60, the first
        // package's coins.
        AppStart.settleUntil(password::isFinishing);
        assertTrue(password.isFinishing());
        assertEquals(60, AppStart.backend().coinBalance("60124440501"), 0);
    }

    /** The payment offers Google Play for the package; with no Play Store here it answers unavailable and credits nothing. */
    @Test
    public void googlePlayIsOfferedButUnavailableAndCreditsNothing() throws Exception {
        // A fresh member with no coins credited, so any credit from the Play path would show up as
        // a non-zero balance.
        AppStart.signedIn("60123330103");
        AccountActivity account = openAccount();
        AppStart.settleUntil(() -> account.coinCover != null);
        AppStart.tap(account.findViewById(R.id.next));
        PaymentActivity payment = (PaymentActivity) AppStart.next(account);
        AppStart.settleUntil(() -> payment.selectedPayment != null);
        // Picks the Google Play row by its text inside the methods list; isGooglePlay confirms
        // that the selection switched to it.
        AppStart.clickText(payment.findViewById(R.id.recyclerView), "Google Play");
        assertTrue(payment.isGooglePlay());
        AppStart.tap(payment.findViewById(R.id.next));
        // The toast is read right after the tap with no settle step, so the unavailable message
        // must already be posted when the tap returns.
        assertEquals(payment.getString(R.string.payment_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppStart.backend().coinBalance("60123330103"), 0);
    }

    /**
     * Signs in, credits the given coins through the test backend, then navigates; coins is a
     * double so that fractional balances such as 1234.5 can be seeded.
     */
    static AccountActivity openAccount(String phone, double coins) throws Exception {
        AppStart.signedIn(phone);
        AppStart.backend().creditCoins(phone, coins);
        return openAccount();
    }

    /** Home → Me tab → Account, for the member signed in last. */
    static AccountActivity openAccount() throws Exception {
        // Starts from the home activity and taps the Me tab; the Account entry appears only after
        // the tab has loaded, hence the wait before the click.
        Activity main = AppStart.home();
        AppStart.tap(main.findViewById(R.id.me));
        AppStart.settleUntil(() -> AppStart.findText(main.getWindow().getDecorView(), main.getString(R.string.account)) != null);
        AppStart.clickText(main.getWindow().getDecorView(), main.getString(R.string.account));
        // The cast throws ClassCastException if the click started any screen other than
        // AccountActivity.
        return (AccountActivity) AppStart.next(main);
    }
}
