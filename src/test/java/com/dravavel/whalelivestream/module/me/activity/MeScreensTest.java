/*
 * Robolectric tests for screens reached from the Me menu. Under personal center they cover
 * password change, profile editing, KYC and the blacklist. Under settings they cover language,
 * notifications, FAQ, about and contact us. They also cover the level screen and the login form's
 * language choice. The helpers are used in a fixed order: fromMe reaches the first screen, open
 * taps a view and returns what it starts, clickRow taps a list row after a forced layout,
 * pickLanguage makes a language round trip, and pickFromGallery feeds an image through the album
 * picker. Each test signs in its own phone number, and results are checked in the UI and again
 * through the backend APIs.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.base.PDFViewerActivity;
import com.dravavel.whalelivestream.module.authenticate.activity.LoginInputActivity;
import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.dravavel.whalelivestream.module.splash.activity.SplashActivity;
import com.dravavel.whalelivestream.network.body.LoginParam;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.whalemediamy.whalelive.R;

import android.graphics.Bitmap;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.network.api.ProfileApi;
import app.network.api.UserApi2;
import com.dravavel.whalelivestream.network.body.BlockBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.chat.ui.MeFragmentTest;
import app.network.api.UserApi;
import app.ui.callback.AppUtils;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    /** From a signed-in home, the screen that the Me menu row with this label opens. */
    static Activity fromMe(String phone, int row) throws Exception {
        // The home is reached signed in as the member for this phone number, so each test gets an
        // account of its own.
        Activity home = AppStart.home(phone);
        MeFragmentTest.clickMeRow(home, row);
        Activity screen = AppStart.next(home);
        // If a row opens nothing, the test fails here and not at a later cast.
        assertNotNull(screen);
        return screen;
    }

    /** Clicks the view and returns the screen it opens. */
    static Activity open(Activity from, int view) {
        AppStart.tap(from.findViewById(view));
        // next returns the activity the tap started, and that activity is the result.
        Activity screen = AppStart.next(from);
        assertNotNull(screen);
        return screen;
    }

    /**
     * Forces a measure and layout at 480 by 800 pixels so the list binds its rows before the tap.
     * Without this, findViewHolderForAdapterPosition returns null for the position. A row outside
     * that 800-pixel height would still have no holder.
     */
    static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        AppStart.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Personal center, reset password with the old one; the new one then logs in. */
    @Test
    public void changePasswordWhileLoggedIn() throws Exception {
        Activity center = fromMe("60121110201", R.string.personal_center);
        Activity change = open(center, R.id.resetPassword);
        assertEquals(ResetPasswordActivity.class, change.getClass());
        ((CustomTextInputLayout) change.findViewById(R.id.oldPassword)).setText("secret1");
        ((CustomTextInputLayout) change.findViewById(R.id.newPassword)).setText("secret9");
        ((CustomTextInputLayout) change.findViewById(R.id.confirmNewPassword)).setText("secret9");
        AppStart.tap(change.findViewById(R.id.confirm));
        // The reset screen finishes only after the change succeeds, so the test settles on
        // isFinishing.
        AppStart.settleUntil(change::isFinishing);
        assertTrue(change.isFinishing());
        // Logging in with the new password proves the backend changed it. Forced login is set so
        // that the active session does not get in the way.
        LoginParam login = AppStart.login("60121110201", "secret9");
        login.setForceLogin("true");
        assertNotNull(UserApi.Companion.getInstance().authenticate(login).blockingFirst().getToken());
    }

    /** A wrong old password is refused with the backend's message; the screen stays and the password is unchanged. */
    @Test
    public void changePasswordRefusesAWrongOldPassword() throws Exception {
        // This test uses its own account, so the other password test's change cannot affect the
        // old password "secret1" checked at the end.
        Activity center = fromMe("60121110211", R.string.personal_center);
        Activity change = open(center, R.id.resetPassword);
        ((CustomTextInputLayout) change.findViewById(R.id.oldPassword)).setText("wrong11");
        ((CustomTextInputLayout) change.findViewById(R.id.newPassword)).setText("secret9");
        ((CustomTextInputLayout) change.findViewById(R.id.confirmNewPassword)).setText("secret9");
        AppStart.tap(change.findViewById(R.id.confirm));
        AppStart.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the message the backend returned for the wrong old password.
        assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        // The original password still authenticates, which shows the refused change left the
        // account as it was.
        LoginParam login = AppStart.login("60121110211", "secret1");
        login.setForceLogin("true");
        assertNotNull(UserApi.Companion.getInstance().authenticate(login).blockingFirst().getToken());
    }

    /** Settings, language, Chinese: the member's language is changed at the backend and kept, and the app restarts in it from the splash on a cleared task. */
    @Test
    public void changeLanguageFromSettings() throws Exception {
        Activity settings = fromMe("60121110202", R.string.settings);
        Activity language = open(settings, R.id.layoutLanguage);
        assertEquals(LanguageActivity.class, language.getClass());
        // Row 1 of the language list is Chinese, and row 0 is English (see pickLanguage below).
        clickRow(language.findViewById(R.id.recyclerView), 1);
        // Here the language is changed at the backend, so the screen finishes only after that call
        // returns.
        AppStart.settleUntil(language::isFinishing);
        assertTrue(language.isFinishing());
        assertEquals("语言已切换", ShadowToast.getTextOfLatestToast());
        // KEY_LANGUAGE holds the chosen code, which the restarted app then applies.
        assertEquals("zh", AppUtils.getStringPref(MyApplication.getInstance(), "KEY_LANGUAGE"));
        Activity splash = AppStart.next(language);
        assertEquals(SplashActivity.class, splash.getClass());
        // FLAG_ACTIVITY_CLEAR_TASK on the splash intent drops the old task's screens, so no screen
        // keeps the previous language.
        assertTrue((splash.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Activity home = AppStart.next(splash);
        assertEquals(MainActivity.class, home.getClass());
        // The home's resources have to carry the new locale, and the stored preference alone does
        // not show that.
        assertEquals("zh", home.getResources().getConfiguration().locale.getLanguage());
    }

    /** Without a session, the login form's language label applies the choice locally; the app restarts from the splash and the login form shows its texts in Chinese, then in English again. */
    @Test
    public void changeLanguageFromTheLoginMenu() throws Exception {
        // The backend is set up before the walk because no member is signed in on this path.
        AppStart.backend();
        List<Activity> reached = AppStart.walk(4);
        // The last screen the walk reaches is handed to pickLanguage, which asserts that it is the
        // login form.
        Activity login = pickLanguage(reached.get(reached.size() - 1), 1);
        assertEquals("zh", AppUtils.getStringPref(MyApplication.getInstance(), "KEY_LANGUAGE"));
        assertEquals("登录", ((TextView) login.findViewById(R.id.signIn)).getText().toString());
        assertEquals("还没有账号？注册", ((TextView) login.findViewById(R.id.register)).getText().toString());
        // Picking row 0 switches back to English, so the round trip is tested in both directions.
        login = pickLanguage(login, 0);
        assertEquals("en", AppUtils.getStringPref(MyApplication.getInstance(), "KEY_LANGUAGE"));
        assertEquals("Login", ((TextView) login.findViewById(R.id.signIn)).getText().toString());
    }

    /** Taps the login form's language label and the language's row; returns the login form that the restart from the splash reaches. */
    static Activity pickLanguage(Activity login, int row) {
        assertEquals(LoginInputActivity.class, login.getClass());
        Activity language = open(login, R.id.displayText);
        assertEquals(LanguageActivity.class, language.getClass());
        clickRow(language.findViewById(R.id.recyclerView), row);
        // No settling is needed here because, without a session, the choice is applied locally and
        // the screen finishes straight away.
        assertTrue(language.isFinishing());
        Activity splash = AppStart.next(language);
        assertEquals(SplashActivity.class, splash.getClass());
        // The login form is two screens past the splash.
        return AppStart.next(AppStart.next(splash));
    }

    /** Personal information: an emptied name is refused; name, gender and country (each from the list its field opens), birthday and a new avatar from the gallery are saved. */
    @Test
    public void editProfileWithNameGenderBirthdayAndAvatar() throws Exception {
        Activity center = fromMe("60121110203", R.string.personal_center);
        PersonalInformationActivity info = (PersonalInformationActivity) open(center, R.id.personalInformation);
        CustomTextInputLayout name = info.findViewById(R.id.username);
        // The name loads from the profile, and a new account's name starts with "User".
        AppStart.settleUntil(() -> name.getText().toString().startsWith("User"));
        String oldName = name.getText().toString();
        assertTrue(oldName.startsWith("User"));
        // An emptied name is refused: the server's message shows, the screen stays and the name is kept.
        name.setText("");
        // Saving with an empty name sends it, and the server refuses it.
        AppStart.tap(info.findViewById(R.id.save));
        AppStart.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please enter a nickname", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
        // The backend still has the old name, so the refused save changed nothing.
        assertEquals(oldName, UserApi2.Companion.getInstance().getProfile().blockingFirst().getUsername());
        name.setText("Nova");
        AppStart.tap(((CustomTextInputLayout) info.findViewById(R.id.gender)).getEditText());
        // Tapping the gender field opens a popup whose content is a ListView. Position 1 is saved
        // as "FEMALE", as the assertion below shows.
        ListView genders = (ListView) shadowOf(info.getApplication()).getLatestPopupWindow().getContentView();
        genders.performItemClick(null, 1, 1);
        AppStart.tap(((CustomTextInputLayout) info.findViewById(R.id.country)).getEditText());
        ListView countries = (ListView) shadowOf(info.getApplication()).getLatestPopupWindow().getContentView();
        // Position 2 in the country list is saved as "SG".
        countries.performItemClick(null, 2, 2);
        AppStart.tap(((CustomTextInputLayout) info.findViewById(R.id.birthday)).getEditText());
        // Idling lets the birthday dialog fragment's transaction commit before the fragment is
        // looked up by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment birthday = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("BirthdayDialog");
        ((DatePicker) birthday.requireView().findViewById(R.id.datePicker)).updateDate(1990, 4, 17);
        AppStart.tap(birthday.requireView().findViewById(R.id.setBtn));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickFromGallery(info, info.findViewById(R.id.avatar), "avatar.png");
        AppStart.tap(info.findViewById(R.id.save));
        AppStart.settleUntil(info::isFinishing);
        assertTrue(info.isFinishing());
        ProfileCover saved = UserApi2.Companion.getInstance().getProfile().blockingFirst();
        assertEquals("Nova", saved.getUsername());
        assertEquals("FEMALE", saved.getGender().toUpperCase());
        assertEquals("SG", saved.getCountry());
        // SimpleDateFormat formats in the default time zone, and the day it shows is compared with
        // the one that was set.
        assertEquals("1990-05-17", new java.text.SimpleDateFormat("yyyy-MM-dd").format(saved.getBirthday()));
        assertNotNull(saved.getProfilePicture());
    }

    /** Picks an image through the source dialog's gallery item and the album stand-in's result. */
    static void pickFromGallery(Activity screen, View trigger, String name) throws Exception {
        // Granting both storage permissions lets the picker open without a permission request.
        shadowOf(screen.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        AppStart.tap(trigger);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the album intent from the queue after checking that
        // AlbumActivity was the one started.
        assertEquals(AlbumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        File picture = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 64 by 64 PNG is written to the cache so the picked path points to a readable
            // image.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album stand-in hands the picked file to its result action, as a tap in its grid does.
        AlbumActivity.sResult.onAction(new ArrayList<>(List.of(new AlbumFile(picture.getPath()))), 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** KYC with name, IC number and both sides of the card goes to pending approval. */
    @Test
    public void submitKycWithBothSidesOfTheCard() throws Exception {
        Activity center = fromMe("60121110204", R.string.personal_center);
        KYCActivity kyc = (KYCActivity) open(center, R.id.kycBtn);
        // The screen is ready once the profile has loaded and two upload slots exist, one for each
        // side of the card.
        AppStart.settleUntil(() -> kyc.profileCover != null && kyc.uploadParams.size() == 2);
        ((EditText) kyc.findViewById(R.id.name)).setText("Nova Tan");
        ((EditText) kyc.findViewById(R.id.icNum)).setText("900517145566");
        pickFromGallery(kyc, kyc.findViewById(R.id.residentDocument), "front.png");
        // The first picture goes through the front document view and the second through the card
        // image layout.
        pickFromGallery(kyc, kyc.findViewById(R.id.nricImageLayout), "back.png");
        View submit = kyc.findViewById(R.id.submitBtn);
        // The submit button is checked only after the name, the IC number and both pictures are
        // in.
        assertTrue(submit.isEnabled());
        AppStart.tap(submit);
        // Submitting asks for confirmation first, and the KYC is sent only after the positive
        // button.
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.settleUntil(kyc::isFinishing);
        assertTrue(kyc.isFinishing());
        ProfileCover profile = UserApi2.Companion.getInstance().getProfile().blockingFirst();
        // After submission the backend reports the KYC as pending approval and keeps the full name
        // that was entered.
        assertEquals("PENDING_APPROVAL", profile.getKycStatus());
        assertEquals("Nova Tan", profile.getFullName());
    }

    /** Settings, notifications: turning off the following switch is kept by the backend. */
    @Test
    public void notificationSettingsSwitchOffFollowing() throws Exception {
        Activity settings = fromMe("60121110205", R.string.settings);
        NotificationActivity notifications = (NotificationActivity) open(settings, R.id.notification);
        // The switches reflect the profile only after profileLoaded is set. Reading them earlier
        // could show their layout defaults.
        AppStart.settleUntil(() -> notifications.profileLoaded);
        SwitchCompat following = notifications.findViewById(R.id.followingSwitch);
        // A new account starts with notifications for following turned on.
        assertTrue(following.isChecked());
        AppStart.tap(following);
        // Boolean.TRUE.equals treats a null value as not on, so the condition holds once the flag
        // is no longer true.
        AppStart.settleUntil(() -> !Boolean.TRUE.equals(UserApi2.Companion.getInstance().getProfile().blockingFirst().getSendNotifFollowing()));
        assertEquals(Boolean.FALSE, UserApi2.Companion.getInstance().getProfile().blockingFirst().getSendNotifFollowing());
        // The follower switch was not touched and has to stay on.
        assertEquals(Boolean.TRUE, UserApi2.Companion.getInstance().getProfile().blockingFirst().getSendNotifFollower());
    }

    /** The blacklist shows a blocked member; removing and confirming unblocks them. */
    @Test
    public void blacklistShowsABlockedMemberAndUnblocksThem() throws Exception {
        // The member to be blocked is signed up first so that their member id exists.
        AppStart.signUp("60121110207");
        String blocked = AppStart.backend().memberId("60121110207");
        Activity center = fromMe("60121110206", R.string.personal_center);
        // Blocking after the home is reached for 60121110206 makes that member the one who blocks.
        ProfileApi.Companion.getInstance().blockUser(new BlockBody("BLOCK", blocked)).blockingFirst();
        BlacklistManageActivity blacklist = (BlacklistManageActivity) open(center, R.id.blacklistManagedBtn);
        RecyclerView list = blacklist.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // The blocked member still has a default name, which starts with "User".
        assertTrue(((TextView) row.findViewById(R.id.username)).getText().toString().startsWith("User"));
        AppStart.tap(row.findViewById(R.id.removeBtn));
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Unblocking is confirmed against the backend's block list, which has to end up empty.
        AppStart.settleUntil(() -> ProfileApi.Companion.getInstance().getBlockList(1, 10).blockingFirst().getSearchResult().isEmpty());
        assertTrue(ProfileApi.Companion.getInstance().getBlockList(1, 10).blockingFirst().getSearchResult().isEmpty());
    }

    /** Settings: the FAQ lists the backend's topics and opens one as a PDF; about and contact us open their pages. */
    @Test
    public void settingsFaqAboutAndContactUs() throws Exception {
        Activity settings = fromMe("60121110208", R.string.settings);
        FaqActivity faq = (FaqActivity) open(settings, R.id.faq);
        // faqs fills from the backend, and the first topic's category is read only after it is
        // non-empty.
        AppStart.settleUntil(() -> faq.faqs.size() > 0);
        RecyclerView topics = faq.findViewById(R.id.recyclerView);
        topics.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        topics.layout(0, 0, 480, 800);
        assertEquals("Account", faq.faqs.get(0).getCategory());
        clickRow(topics, 0);
        PDFViewerActivity pdf = (PDFViewerActivity) AppStart.next(faq);
        AppStart.settleUntil(() -> pdf.pdfLoaded);
        assertTrue(pdf.pdfLoaded);
        // The settings screen is still open under the FAQ and the PDF, so about is opened from it.
        Activity about = open(settings, R.id.about);
        assertEquals(AboutActivity.class, about.getClass());
        AppStart.tap(about.findViewById(R.id.termOfUse));
        // getNextStartedActivity removes the web page intent from the queue. The about screen
        // opens the terms page in BaseWebViewActivity.
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("INTENT_URL").contains("/pub/acme_studio/wl_term.php"));
        AppStart.tap(settings.findViewById(R.id.contactUs));
        Intent contact = shadowOf(settings).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), contact.getComponent().getClassName());
        // The contact page's title is the contact us string, and its URL ends with the contact
        // page's name.
        assertEquals(settings.getString(R.string.contact_us), contact.getStringExtra("INTENT_TITLE"));
        assertTrue(contact.getStringExtra("INTENT_URL").endsWith("ex_contact_us.php"));
    }

    /** The personal center leads to personal information, reset password, KYC and the blacklist. */
    @Test
    public void personalCenterOpensItsFourScreens() throws Exception {
        Activity center = fromMe("60121110209", R.string.personal_center);
        assertEquals(PersonalCenterActivity.class, center.getClass());
        // Each screen is opened from the same center, which stays open behind every one of them.
        assertEquals(PersonalInformationActivity.class, open(center, R.id.personalInformation).getClass());
        assertEquals(ResetPasswordActivity.class, open(center, R.id.resetPassword).getClass());
        assertEquals(KYCActivity.class, open(center, R.id.kycBtn).getClass());
        assertEquals(BlacklistManageActivity.class, open(center, R.id.blacklistManagedBtn).getClass());
    }

    /** The Me menu's level shows the member's rank, experience and what is left to the next rank. */
    @Test
    public void myLevelShowsRankAndExperience() throws Exception {
        Activity level = fromMe("60121110210", R.string.level);
        assertEquals(MyLevelActivity.class, level.getClass());
        TextView left = level.findViewById(R.id.levelLeft);
        // The level labels stay empty until the profile loads.
        AppStart.settleUntil(() -> left.getText().length() > 0);
        ProfileCover profile = UserApi2.Companion.getInstance().getProfile().blockingFirst();
        // The left label shows the current rank and the right label shows the next one. For rank
        // 2, for example, they show 2 and 3 through level_param.
        assertEquals(level.getString(R.string.level_param, profile.getCurrentRank()), left.getText().toString());
        assertEquals(level.getString(R.string.level_param, profile.getCurrentRank() + 1), ((TextView) level.findViewById(R.id.levelRight)).getText().toString());
        // The remaining experience is shown as a whole number, so the expected text is formatted
        // with intValue.
        assertEquals(level.getString(R.string.exp_to_next_level, profile.getRequiredExpToNextRank().intValue()),
                ((TextView) level.findViewById(R.id.expRemain)).getText().toString());
        assertEquals(profile.getUsername(), ((TextView) level.findViewById(R.id.name)).getText().toString());
    }
}
