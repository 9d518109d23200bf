package l3;

import g4.c0_2;
import s4.h_2;

/**
 * Stand-in for the default handling of ExoPlayer's listener events, under the name the project
 * calls it by: listeners forward the events they don't use here, and nothing is done with them.
 */
public final class p0_2 {

    private p0_2() {
    }

    public static void a(q0_2.a listener, boolean isPlaying) {
    }

    public static void b(q0_2.a listener, boolean isLoading) {
    }

    public static void c(q0_2.a listener, n0_2 playbackParameters) {
    }

    public static void d(q0_2.a listener, int repeatMode) {
    }

    public static void e(q0_2.a listener, a0_2 error) {
    }

    public static void f(q0_2.a listener, int reason) {
    }

    public static void g(q0_2.a listener, int reason) {
    }

    public static void h(q0_2.a listener) {
    }

    public static void i(q0_2.a listener, boolean shuffleModeEnabled) {
    }

    public static void j(q0_2.a listener, x0_2 timeline, int reason) {
    }

    public static void k(q0_2.a listener, c0_2 trackGroups, h_2 trackSelections) {
    }
}
