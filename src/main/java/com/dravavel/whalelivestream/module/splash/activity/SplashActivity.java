/*
 * Plays a muted splash video on launch and, on a normal launch, refreshes the saved login session.
 * It then routes to MainActivity when a user object is stored in preferences, or to LoginActivity
 * when none is. A launch flagged as a language change or as coming from a service skips the video
 * and the session work and routes at once. navigateNext is the single exit point. It can first
 * show a poster with a skip countdown and then call itself again with cover cleared. The flags
 * coverReady and videoFailed let the session path and a failed video setup decide between them
 * when to navigate.
 */
package com.dravavel.whalelivestream.module.splash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.module.authenticate.activity.LoginActivity;
import com.dravavel.whalelivestream.module.main.activity.MainActivity;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.dravavel.whalelivestream.widget.CustomScalableVideoView;
import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.media.UserSession;
import app.ui.login.flow.ErrorHandler;
import app.ui.login.flow.LoginRepository;
import app.ui.login.flow.RefreshTokenMapper;
import app.ui.login.flow.TokenLoginMapper;
import app.ui.login.flow.UserCoverHandler;
import app.viewmodel.ContentViewModel;
import splash.listener.MessageObserver;
import splash.listener.PosterObserver;
import splash.listener.SessionStatusObserver;
import splash.listener.UserSessionObserver;
import splash.listener.VideoCompletionListener;
import splash.listener.VideoPreparedListener;
import app.ui.callback.AppUtils;
import app.live.stream.widget.video.ScalableType;
import app.support.ViewInflater;

import kotlin.Lazy;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import unnamed.ProgressBarDispatcher;
import unnamed.StringEmitter;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class SplashActivity extends DialogHelper {
    public static final int ZERO = 0;

    public SplashActivity() {
        super();
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(38, this);
        // ViewModelLazy resolves the view model only on the first getValue, so building it in the
        // constructor does not touch the ViewModelStore before the activity is attached.
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ContentViewModel.class), new ViewModelStoreGetter(45, this), factoryProducer);
        // This is a 3 s fallback timer whose 1 s ticks do nothing. navigateNext and onDestroy
        // cancel it, so its onFinish cannot lead to a second navigation.
        splashTimer = new CountDownTimer(3000L, 1000L) {
           
            @Override
            public void onFinish() {
                SplashActivity activity = SplashActivity.this;
                activity.navigateNext();
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        };
    }
    /**
     * Every call after the first returns the same cached ContentViewModel instance from the lazy
     * holder.
     */
    public final ContentViewModel getViewModel() {
       return (ContentViewModel) this.viewModelLazy.getValue();
    }
    public final Lazy viewModelLazy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeLanguage = getIntent().getBooleanExtra("ACTION_CHANGE_LANGUAGE", false);
        fromService = getIntent().getBooleanExtra("CHANNEL_FROM_SERVICE", false);
        // A missing extra, or one that is not a Channel, leaves channel null, and MainActivity
        // then gets no channel extra.
        channel = getIntent().getSerializableExtra("INTENT_CHANNEL") instanceof Channel ? (Channel) getIntent().getSerializableExtra("INTENT_CHANNEL") : null;


        // The observers, session refresh and video are set up only on a normal launch. The other
        // two launch kinds go straight to navigateNext at the else branch below.
        if (!changeLanguage && !fromService) {
            // Both LiveData getters are null-checked, so a view model that exposes no status or
            // message stream simply gets no observer.
            LiveData coverLiveData = getViewModel().getConnectionStatus();
            if (coverLiveData != null) {
                coverLiveData.observe(this, new SessionStatusObserver<>(this));
            }

            LiveData posterLiveData = getViewModel().getToastMessage();
            if (posterLiveData != null) {
                posterLiveData.observe(this, new MessageObserver<>(this));
            }
            // Each observer is handed this activity, so it can read and change the public fields
            // and call navigateNext.
            getViewModel().getRepository().userLiveData.observe(this,  new PosterObserver<>(this));

            // The signed-in user is parsed from preferences once and then kept in UserSession.
            String userJson = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
            UserCover user;
            if (TextUtils.isEmpty(userJson)) {
                user = null;
            } else {
                if (UserSession.cachedUser == null) {
                    UserSession.cachedUser = (UserCover) ViewInflater.fromJson(userJson, UserCover.class);
                }
                user = UserSession.cachedUser;
            }
            // A missing user yields "", and the blank check below treats that the same as a null
            // token.
            String token = user != null ? user.getToken() : "";
            if (!(token == null || StringsKt.isBlank(token))) {
                // Refreshes the stored session; the result arrives through refreshUserLiveData.
                LoginRepository repository = getViewModel().getRepository();
                // Every outcome of the refresh writes to this LiveData, and it is observed only at
                // the end of this branch. That still works because LiveData hands its latest value
                // to an observer once the activity is started, so an early setValue(null) is not
                // lost.
                MutableLiveData refreshUserLiveData = new MutableLiveData<>();
                String refreshUserJson = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
                UserCover refreshUser;
                if (TextUtils.isEmpty(refreshUserJson)) {
                    refreshUser = null;
                } else {
                    if (UserSession.cachedUser == null) {
                        UserSession.cachedUser = (UserCover) ViewInflater.fromJson(refreshUserJson, UserCover.class);
                    }
                    refreshUser = UserSession.cachedUser;
                }
                String refreshUserToken = refreshUser != null ? refreshUser.getToken() : null;
                if (!(refreshUserToken == null || StringsKt.isBlank(refreshUserToken))) {
                    String refreshToken = refreshUser != null ? refreshUser.getRefreshToken() : null;
                    // The network refresh runs only when both the token and the refresh token are
                    // non-blank; otherwise null is posted straight away.
                    if (!(refreshToken == null || StringsKt.isBlank(refreshToken))) {
                        StringEmitter source = StringEmitter.EMITTER_4;
                        // The token login runs through TokenLoginMapper and then the refresh through RefreshTokenMapper.
                        // Both the success handler and the error handler write to
                        // refreshUserLiveData.
                        io.reactivex.Observable.create(source).doOnSubscribe(new ProgressBarDispatcher<>(4, repository))
                                .flatMap(new TokenLoginMapper(refreshUser))
                                .flatMap(new RefreshTokenMapper(repository, refreshUser)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new UserCoverHandler<>(repository, refreshUserLiveData),
                                        new ErrorHandler<>(repository, refreshUserLiveData));
                    } else {
                        refreshUserLiveData.setValue(null);
                    }
                } else {
                    refreshUserLiveData.setValue(null);
                }
                refreshUserLiveData.observe(this, new UserSessionObserver<>(this));
            } else {
                // With no stored token there is nothing to refresh, so the session side is ready
                // at once. For example, if the video setup below throws, coverReady is already
                // true when the catch runs, and navigateNext fires from the catch.
                coverReady = true;
                if (videoFailed) {
                    navigateNext();
                }
            }

            // The video is muted on both channels and prepared asynchronously; the prepared and
            // completion listeners receive this activity.
            try {
                ((CustomScalableVideoView) _$_findCachedViewById(R.id.video)).setRawData(R.raw.splash);
                ((CustomScalableVideoView) _$_findCachedViewById(R.id.video)).setScalableType(ScalableType.CENTER_CROP);
                ((CustomScalableVideoView) _$_findCachedViewById(R.id.video)).mediaPlayer.setVolume(0.0f, 0.0f);
                ((CustomScalableVideoView) _$_findCachedViewById(R.id.video)).setOnCompletionListener(new VideoCompletionListener(this));
                CustomScalableVideoView video = (CustomScalableVideoView) _$_findCachedViewById(R.id.video);
                VideoPreparedListener preparedListener = new VideoPreparedListener(this);
                video.mediaPlayer.setOnPreparedListener(preparedListener);
                video.mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                videoFailed = true;
                if (coverReady) {
                    navigateNext();
                }
            }
        } else {
            navigateNext();
        }
    }

    public boolean coverReady;
    public boolean videoFailed;

    public final void navigateNext() {
        // Both timers are cancelled first, so re-entry from the skip button or from the poster
        // timer never leaves an older timer running.
        splashTimer.cancel();
        if (this.posterTimer != null) {
            this.posterTimer.cancel();
        }

        // A poster with a duration is shown with a skip countdown before leaving the splash screen.
        String posterUrl = this.cover != null ? this.cover.getPosterUrl() : null;
        if (!(posterUrl == null || StringsKt.isBlank(posterUrl))) {
            // A null duration counts as 0, which skips the poster and routes straight on.
            long posterDuration = 0;
            if (this.cover != null) {
                Long posterDurationOrNull = this.cover.getPosterDuration();
                if (posterDurationOrNull != null) {
                    posterDuration = posterDurationOrNull.longValue();
                }
            }
            if (posterDuration > 0) {
                CustomScalableVideoView video = (CustomScalableVideoView) _$_findCachedViewById(R.id.video);

                video.setVisibility(View.GONE);
                // A Ref.LongRef gives the anonymous timer a counter it can change, which a
                // captured local variable could not be.
                final Ref.LongRef countdown = new Ref.LongRef();
                long countdownStart = 0L;
                if (this.cover != null) {
                    Long coverDuration = this.cover.getPosterDuration();
                    if (coverDuration != null) {
                        countdownStart = coverDuration;
                    }
                }
                countdown.element = countdownStart;
                AppCompatButton skipBtn = (AppCompatButton) _$_findCachedViewById(R.id.skipBtn);

                skipBtn.setText(getString(R.string.skip_in_, Long.valueOf(countdown.element)));
                AppCompatButton skipBtn2 = (AppCompatButton) _$_findCachedViewById(R.id.skipBtn);

                // Clearing cover makes the next navigateNext call skip the poster branch and go to
                // routing.
                skipBtn2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {

                        SplashActivity activity = SplashActivity.this;
                        activity.cover = null;
                        activity.navigateNext();
                    }
                });
                // Each tick writes the count to the button and then lowers it by one. With a
                // duration of 5 the timer runs 5000 ms and the label steps 5, 4, 3 and so on,
                // before onFinish clears cover and routes.
                this.posterTimer = new CountDownTimer(countdown.element * 1000, 1000) {

                    @Override
                    public void onFinish() {
                        SplashActivity activity = SplashActivity.this;
                        activity.cover = null;
                        activity.navigateNext();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        AppCompatButton skipBtn = (AppCompatButton) _$_findCachedViewById(R.id.skipBtn);

                        skipBtn.setText(getString(R.string.skip_in_, Long.valueOf(countdown.element)));
                        countdown.element -= 1;
                    }
                }.start();

                // Routing is left to the later navigateNext call from the skip button or from
                // onFinish.
                return;
            }
        }

        // Logged in here means only that a user object is stored; its tokens are not checked on
        // this path.
        String userJson = AppUtils.getStringPref(MyApplication.getInstance(), "KEY_USER_OBJECT");
        UserCover user = null;
        if (!TextUtils.isEmpty(userJson)) {
            if (UserSession.cachedUser == null) {
                UserSession.cachedUser = (UserCover) ViewInflater.fromJson(userJson, UserCover.class);
            }
            user = UserSession.cachedUser;
        }
        boolean isLoggedIn;
        if (user != null) {
            isLoggedIn = true;
        } else {
            isLoggedIn = false;
        }

        Intent intent;
        if (isLoggedIn) {
            intent = new Intent(this, MainActivity.class);
            if (this.channel != null) {
                intent.putExtra("INTENT_CHANNEL", this.channel);
            }
        } else {
            intent = new Intent(this, LoginActivity.class);
        }

        startActivity(intent);
        // finish removes the splash screen, so going back from the next screen does not return
        // here.
        finish();
    }

    

    public boolean changeLanguage;
    public boolean fromService;
    public Channel channel;
    public UserCover cover;
    public CountDownTimer splashTimer;
    public CountDownTimer posterTimer;

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public void onDestroy() {
        // Cancelling the timers stops a late onFinish from starting another activity after
        // destruction.
        splashTimer.cancel();
        if (this.posterTimer != null) {
            this.posterTimer.cancel();
        }
        // The video view is released under the same condition under which it was set up in
        // onCreate.
        if (!changeLanguage && !fromService) {
            ((CustomScalableVideoView) _$_findCachedViewById(R.id.video)).release();
        }
        super.onDestroy();
    }

    public HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int id) {
        // Views are cached by id in a map created on first use. A null result from findViewById is
        // also stored, so that id is looked up again on each call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
