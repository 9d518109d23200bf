/*
 * Passes its surface holder to the current player only while the surface exists, and takes it back
 * on destroy or when the player is swapped; ExoPlayer's view also shows artwork, subtitles and a
 * buffering indicator, which this one lacks.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import l3.w0_2;

/**
 * Stand-in for ExoPlayer's PlayerView: a FrameLayout holding a SurfaceView whose surface is handed
 * to the player while it exists. It has no playback controls.
 */
public class PlayerView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    private boolean surfaceReady;
    private w0_2 player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    /** Shows this player's video; a player shown before is let go of the surface. */
    public void setPlayer(w0_2 newPlayer) {
        if (player == newPlayer) {
            return;
        }
        if (player != null) {
            player.setVideoSurfaceHolder(null);
        }
        player = newPlayer;
        if (player != null && surfaceReady) {
            player.setVideoSurfaceHolder(surfaceView.getHolder());
        }
    }

    /** Whether the playback controls are used; the stand-in has none, so there is nothing to show. */
    public void setUseController(boolean useController) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (player != null) {
            player.setVideoSurfaceHolder(null);
        }
    }
}
