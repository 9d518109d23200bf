package l3;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import g4.p_2;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer, under the name the project calls it by. A small player
 * that hands on to android.media.MediaPlayer and reports its states to the registered listeners:
 * 1 idle, 2 buffering, 3 ready, 4 ended.
 */
public class w0_2 {

    private static final String TAG = "w0_2";

    /** The player core that keeps the registered listeners. */
    public final s_2 c = new s_2();

    private final Context context;
    /** The thread the player was made on; listeners are called there. */
    private final Handler handler;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private boolean playWhenReady;
    private int state = 1;
    private boolean released;

    public w0_2(Context context) {
        this.context = context.getApplicationContext();
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Prepares the source: buffering until the media is prepared, then ready. */
    public void d(p_2 source) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(p -> {
            if (playWhenReady) {
                p.start();
            }
            setState(3);
        });
        mp.setOnCompletionListener(p -> setState(4));
        mp.setOnErrorListener((p, what, extra) -> {
            fail(new a0_2("MediaPlayer error " + what + " (" + extra + ")", null));
            return true;
        });
        try {
            mp.setDataSource(context, source.uri);
            mp.setDisplay(surfaceHolder);
            mp.prepareAsync();
            setState(2);
        } catch (Exception e) {
            fail(new a0_2("Cannot open " + source.uri, e));
        }
    }

    /** Sets whether playback runs as soon as the player is ready (playWhenReady). */
    public void T(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (mediaPlayer != null && state == 3) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        report(state);
    }

    /** Whether playback runs when ready (playWhenReady). */
    public boolean a0() {
        return playWhenReady;
    }

    /** Checks that the player is used on the thread it was made on; only warns otherwise. */
    public void m() {
        if (Looper.myLooper() != handler.getLooper()) {
            Log.w(TAG, "Player is accessed on the wrong thread", new IllegalStateException());
        }
    }

    /** Releases the player; it reports nothing afterwards. */
    public void e() {
        released = true;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** The surface the video is drawn on, handed over by PlayerView (null when it goes away). */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            report(newState);
        }
    }

    private void fail(a0_2 error) {
        Log.e(TAG, "Playback failed", error);
        handler.post(() -> {
            if (!released) {
                for (s_2.a holder : c.h) {
                    holder.listener.o(error);
                }
            }
        });
        setState(1);
    }

    /** Tells the listeners of the state, after the caller's current work, as ExoPlayer does. */
    private void report(int playbackState) {
        final boolean when = playWhenReady;
        handler.post(() -> {
            if (!released) {
                for (s_2.a holder : c.h) {
                    holder.listener.f(when, playbackState);
                }
            }
        });
    }
}
