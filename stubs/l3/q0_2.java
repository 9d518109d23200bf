package l3;

import g4.c0_2;
import s4.h_2;

/** Stand-in for ExoPlayer's Player, under the name the project calls it by: only its listener. */
public interface q0_2 {

    /** The player's event listener (Player.EventListener). */
    interface a {
        /** Timeline changed. */
        void s(x0_2 timeline, int reason);

        /** Tracks changed. */
        void A(c0_2 trackGroups, h_2 trackSelections);

        /** Loading started or stopped. */
        void g(boolean isLoading);

        /** playWhenReady or the playback state changed (2 buffering, 3 ready, 4 ended). */
        void f(boolean playWhenReady, int playbackState);

        /** Playback suppression reason changed. */
        void h(int reason);

        /** Playing started or stopped. */
        void J(boolean isPlaying);

        /** Repeat mode changed. */
        void e(int repeatMode);

        /** Shuffle mode changed. */
        void D(boolean shuffleModeEnabled);

        /** The player failed. */
        void o(a0_2 error);

        /** Position discontinuity. */
        void n(int reason);

        /** Playback parameters changed. */
        void F(n0_2 playbackParameters);

        /** A seek was processed. */
        void c();
    }
}
