// Stand-in for the app's cores: AudioPlayerManager, plays one local audio file at a time with Android's MediaPlayer.
package com.yymobile.core.palyer;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.yy.mobile.util.log.MLog;

import io.reactivex.Single;

public class AudioPlayerManager {
    private static final String TAG = "AudioPlayerManager";

    private MediaPlayer mPlayer;
    private YAudioPlayerCallback mCallback;
    private boolean mListenerAudioFocus = true;

    public AudioPlayerManager setCallback(YAudioPlayerCallback callback) {
        mCallback = callback;
        return this;
    }

    public AudioPlayerManager setListenerAudioFocus(boolean listen) {
        mListenerAudioFocus = listen;
        return this;
    }

    public synchronized void start(final String path) {
        stop();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> {
                if (mCallback != null) {
                    mCallback.onCompletion(path);
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (mCallback != null) {
                    mCallback.onError(path, what);
                }
                return true;
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            MLog.error(TAG, "start " + path, e);
            if (mCallback != null) {
                mCallback.onError(path, -1);
            }
        }
    }

    public synchronized void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public synchronized void resume() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    public synchronized void stop() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void release() {
        stop();
        mCallback = null;
    }

    /** The file's length in milliseconds (0 when it can't be read). */
    public Single<Integer> prepareAndGetDuration(final String path) {
        return Single.fromCallable(() -> {
            if (TextUtils.isEmpty(path)) {
                return 0;
            }
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(path);
                player.prepare();
                return Math.max(player.getDuration(), 0);
            } catch (Exception e) {
                MLog.error(TAG, "duration of " + path, e);
                return 0;
            } finally {
                player.release();
            }
        });
    }
}
