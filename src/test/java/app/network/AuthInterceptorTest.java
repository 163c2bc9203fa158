/*
 * Exercises the app's authenticated HTTP path against the BackendServer returned by
 * AppStart.backend(). The tests check that the stored user's token and the chosen language go with
 * each request, and how 400 and 401 answers are handled. store and requestProfile are shared
 * helpers that other tests import: store writes the signed-in user into preferences, and
 * requestProfile subscribes to the profile call and pumps the main looper until an outcome shows.
 * Each test first calls AppStart.backend() to get the server it checks against.
 */
package app.network;

import android.os.Looper;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.model.ErrorInfo;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.media.UserSession;
import app.network.api.UserApi;
import app.network.api.UserApi2;
import app.ui.callback.AppUtils;
import backend.BackendServer;
import kotlin.Unit;
import retrofit2.HttpException;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Requests go through the app's own RetrofitFactory and AuthInterceptor to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest {

    /**
     * Nulls UserSession.cachedUser as well as rewriting the preference, so a user cached by an
     * earlier call is not kept beside the new one. A null user is saved as an empty string, which
     * the checks below treat as no stored user.
     */
    static void store(UserCover user) {
        UserSession.cachedUser = null;
        AppUtils.saveString(MyApplication.getInstance(), "KEY_USER_OBJECT", user == null ? "" : new Gson().toJson(user));
    }

    /** Requests the profile and runs the main looper until an error or the session's end arrives. */
    static List<ErrorInfo> requestProfile(boolean signedIn) throws InterruptedException {
        // Errors are gathered from the error callback. The success callback does nothing, so an
        // empty list after the wait means no error reached the caller.
        List<ErrorInfo> errors = new ArrayList<>();
        AppUtils.subscribeWithCallbacks(UserApi2.Companion.getInstance().getProfile(), profile -> Unit.INSTANCE, error -> {
            errors.add(error);
            return Unit.INSTANCE;
        });
        // Runs up to 100 rounds of 50 ms, about five seconds: the sleep gives the network thread
        // time to answer, and idle runs the callbacks it posted. The loop stops early on an error,
        // or, when signedIn is true, once the stored user has been cleared. With signedIn false
        // that second test always holds, so only an error or the round limit ends it.
        for (int i = 0; i < 100 && errors.isEmpty()
                && (!signedIn || !AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT").isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets callbacks posted in the last round run before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return errors;
    }

    @Test
    public void theStoredTokenAndTheLanguageGoWithEachRequest() throws Exception {
        BackendServer server = AppStart.backend();
        store(AppStart.signUp("60111222333"));
        // The profile returned for the stored token belongs to the member just signed up, which
        // shows the token was sent.
        assertEquals(server.memberId("60111222333"), UserApi2.Companion.getInstance().getProfile().blockingFirst().getMemberId());

        AppUtils.saveString(MyApplication.getInstance(), "KEY_LANGUAGE", "zh");
        try {
            UserApi.Companion.getInstance().authenticate(AppStart.login("60111222333", "wrong12")).blockingFirst();
            // AssertionError is not an HttpException, so if the wrong password were accepted this
            // passes through the catch and fails the test.
            throw new AssertionError("a wrong password was accepted");
        } catch (HttpException e) {
            assertEquals(400, e.code());
            // With the language preference set to zh, the server's error body comes back in
            // Chinese, which shows the language went with the request.
            assertTrue(e.response().errorBody().string().contains("手机号码或密码错误"));
        } finally {
            // Runs whether or not the assertions passed, putting the language back to English.
            AppUtils.saveString(MyApplication.getInstance(), "KEY_LANGUAGE", "en");
        }
    }

    @Test
    public void aRejectedTokenOfAStoredUserEndsTheSessionWithoutAnError() throws Exception {
        BackendServer server = AppStart.backend();
        UserCover user = AppStart.signUp("60111222444");
        // The token is expired on the server before the user is stored, so the first authenticated
        // request is rejected.
        server.expireToken(user.getToken());
        store(user);
        List<ErrorInfo> errors = requestProfile(true);
        // A cleared user preference is how the session's end shows; requestProfile(true) stops
        // waiting as soon as it sees it.
        assertTrue(AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT").isEmpty());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void withoutAStoredUserA401ReachesTheErrorCallback() throws Exception {
        AppStart.backend();
        // With no user stored the request carries no valid token, and exactly one error with code
        // 401 must reach the callback.
        store(null);
        List<ErrorInfo> errors = requestProfile(false);
        assertEquals(1, errors.size());
        assertEquals(Integer.valueOf(401), errors.get(0).getCode());
    }
}
