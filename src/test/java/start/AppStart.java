package start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.media.UserSession;
import app.network.api.LiveStreamApi;
import app.network.api.UserApi;
import app.network.api.UserApi2;
import app.network.api.VjApi;
import app.ui.callback.AppUtils;
import backend.BackendServer;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.network.body.LoginParam;
import com.dravavel.whalelivestream.network.body.RegisterParam;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android would: the launcher activity is resolved from the
 * manifest's MAIN/LAUNCHER filter, then every activity that the app starts is created in turn.
 * Each screen's texts are printed and a PNG of it is saved under target/screens/.
 * Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    static BackendServer backend;

    @Test
    public void start() throws Exception {
        walk(10);
    }

    /**
     * The backend stand-in, started once per JVM on free local ports; the app's base URL and
     * websocket host settings point at it before any request is made.
     */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("api.baseUrl", backend.baseUrl());
            System.setProperty("ws.baseUrl", backend.wsUrl());
            System.out.println("backend stand-in at " + backend.baseUrl());
        }
        return backend;
    }

    /** Registers a member with this phone (dial code + number, password "secret1") and logs in, through the app's UserApi. */
    public static UserCover signUp(String phone) {
        BackendServer server = backend();
        UserApi users = UserApi.Companion.getInstance();
        RegisterParam param = new RegisterParam();
        param.setPhoneno(phone);
        users.register(param).blockingFirst();
        param.setVerifyCode(server.lastSmsCode(phone));
        param.setPassword("secret1");
        users.register(param).blockingFirst();
        return users.authenticate(login(phone, "secret1")).blockingFirst();
    }

    public static LoginParam login(String phone, String password) {
        LoginParam login = new LoginParam();
        login.setUsername(phone);
        login.setPassword(password);
        login.setDevice("ANDROID");
        return login;
    }

    /** Signs up and keeps the session as the login form does, so that the launcher leads to the home. */
    public static UserCover signedIn(String phone) {
        return store(signUp(phone));
    }

    /** Keeps this member's session as the login form does (the app's requests then go as this member). */
    public static UserCover store(UserCover user) {
        UserSession.cachedUser = null;
        UserSession.cachedProfile = null;
        AppUtils.saveString(MyApplication.getInstance(), "KEY_USER_OBJECT", new Gson().toJson(user));
        return user;
    }

    /** Signs up, keeps the session and follows the launcher to the home. */
    public static Activity home(String phone) throws Exception {
        signedIn(phone);
        return home();
    }

    /**
     * Signs up a VJ with this phone and takes it live through the app's APIs (KYC approved, fans badge
     * set, channel created); the VJ's session stays stored, so sign in the viewer afterwards.
     * Returns the live channel as the channel list gives it; a privacy code makes it a private live.
     */
    public static Channel liveChannel(String phone, String category, String privacyCode) {
        vjReady(phone, "F" + phone.substring(phone.length() - 4));
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("category", category).addFormDataPart("privateLive", String.valueOf(privacyCode != null));
        if (privacyCode != null) {
            form.addFormDataPart("privateAccessCode", privacyCode);
        }
        return LiveStreamApi.Companion.getInstance().createChannel(form.build()).blockingFirst().getLiveStream();
    }

    /** Signs in a member whose identity the back office approved and who set a fans badge. */
    public static UserCover vjReady(String phone, String badge) {
        UserCover user = signedIn(phone);
        RequestBody image = RequestBody.create(new byte[] {1, 2, 3}, MediaType.get("image/jpeg"));
        UserApi2.Companion.getInstance().uploadMemberKyc(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("icFrontUpload", "front.jpg", image)
                .addFormDataPart("icBackUpload", "back.jpg", image).build(), "Vj " + badge, "900101" + phone.substring(7)).blockingFirst();
        backend().approveKyc(phone);
        VjApi.Companion.getInstance().submitFansBadge(badge).blockingFirst();
        return user;
    }

    /** Runs the main looper, giving the network real time, until the condition holds or 10 s pass (slow machines). */
    public static void settleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /** Creates and shows the activity that this one started last, or returns null if it started none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Walks from the launcher to the signed-in home, giving the splash's session refresh real time if it needs it. */
    public static Activity home() throws Exception {
        List<Activity> reached = walk(2);
        Activity last = reached.get(reached.size() - 1);
        if (reached.size() == 1) {
            settleUntil(() -> shadowOf(last).peekNextStartedActivity() != null);
            return next(last);
        }
        return last;
    }

    /** Clicks the shown view with this text, or the nearest clickable view holding it, as a finger would. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks this view as a finger would: only one that is shown and has a size on the screen. */
    public static void tap(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("a finger can't reach " + view + (view.isShown() ? ": " + view.getWidth() + "x" + view.getHeight() : ": not shown"));
        }
        view.performClick();
    }

    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Follows the activities from the launcher on; returns those reached, in order. */
    public static List<Activity> walk(int limit) throws Exception {
        backend();
        // Robolectric plays no media: the player is told that every data source is a 1 s video.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(context, launcher.activityInfo.name);
        List<Activity> reached = new ArrayList<>();
        File dir = new File("target/screens");
        dir.mkdirs();
        while (intent != null && reached.size() < limit) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            reached.add(activity);
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("== " + type.getName() + texts);
            save(root, new File(dir, reached.size() + "-" + type.getSimpleName() + ".png"));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return reached;
    }

    public static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append("\n   ").append(view.getClass().getSimpleName()).append(": ").append(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    static void save(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
