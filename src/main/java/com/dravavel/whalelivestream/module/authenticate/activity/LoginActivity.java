/*
 * Plays a looping, muted, center-cropped background video for the login screen and opens
 * LoginInputActivity on top of it straight away. playVideo is the only setup path. It is
 * re-entered from the MediaPlayer error listener and from its own catch block, and both paths
 * share one retryCount. The activity closes itself when it receives an EventBus message whose type
 * has the same ordinal that LoginInputActivity also finishes on, so a single event closes both
 * screens.
 */
package com.dravavel.whalelivestream.module.authenticate.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.dravavel.whalelivestream.widget.CustomScalableVideoView;
import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.event.EventMessage;
import app.live.stream.widget.video.ScalableType;

import org.greenrobot.eventbus.Subscribe;

public final class LoginActivity extends DialogHelper {
    public static final int retryLimit = 0;
    public HashMap _$_findViewCache;
    /**
     * Shared by the error listener and the catch block in playVideo. It is never reset, so the
     * limit covers the whole life of the activity, not each failure separately.
     */
    private int retryCount;

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on first lookup. A view that findViewById cannot find is stored as
        // null and looked up again on the next call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        playVideo();
        // The input form is started right after the video is set up, so this activity stays
        // underneath it and acts as the moving background.
        startActivity(new Intent(this, LoginInputActivity.class));
    }

    public final void playVideo() {
        try {
            ((CustomScalableVideoView) _$_findCachedViewById(R.id.video)).setRawData(R.raw.login_video);
            CustomScalableVideoView customScalableVideoView = (CustomScalableVideoView) _$_findCachedViewById(R.id.video);
            customScalableVideoView.setLooping(true);
            ((CustomScalableVideoView) _$_findCachedViewById(R.id.video)).setScalableType(ScalableType.CENTER_CROP);
            ((CustomScalableVideoView) _$_findCachedViewById(R.id.video)).mediaPlayer.setVolume(0.0f, 0.0f);
            CustomScalableVideoView videoView = (CustomScalableVideoView) _$_findCachedViewById(R.id.video);
            MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer player) {
                    ((CustomScalableVideoView) LoginActivity.this._$_findCachedViewById(R.id.video)).mediaPlayer.start();
                }
            };
            // The listener has to be in place before prepareAsync, because start is only valid
            // once the player reports that it is prepared.
            videoView.mediaPlayer.setOnPreparedListener(preparedListener);
            videoView.mediaPlayer.prepareAsync();
            ((CustomScalableVideoView) _$_findCachedViewById(R.id.video)).setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public final boolean onError(MediaPlayer player, int what, int extra) {
                    // An unknown error with extra -38 (invalid operation) is ignored; any other error restarts playback, up to retryLimit times
                    if (what != 1 || extra != -38) {
                        LoginActivity activity = LoginActivity.this;
                        int limit = LoginActivity.retryLimit;
                        if (activity.retryCount < limit) {
                            activity.retryCount++;
                            activity.playVideo();
                        }
                    }
                    // Returning true tells MediaPlayer the error was handled, whether or not a
                    // retry was started.
                    return true;
                }
            });
        } catch (Exception e) {
            // A failure anywhere in the setup above uses the same counter and limit as a playback
            // error.
            if (retryCount < retryLimit) {
                retryCount++;
                playVideo();
            }
        }
    }

    @Override
    public void onDestroy() {
        ((CustomScalableVideoView) _$_findCachedViewById(R.id.video)).release();
        // The video view is released before the superclass teardown, while the view cache can
        // still resolve it.
        super.onDestroy();
    }

    @Subscribe
    public final void onEvent(EventMessage eventMessage) {
        // LoginInputActivity reacts to this same ordinal, so one posted event closes both login
        // screens.
        if (eventMessage.type.ordinal() == 58) {
            finish();
        }
    }
}
