package g4;

/** Stand-in for ExoPlayer's TrackGroupArray, under the name the project calls it by (a listener argument type only). */
public final class c0_2 {
}
