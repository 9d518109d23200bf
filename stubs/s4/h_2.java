package s4;

/** Stand-in for ExoPlayer's TrackSelectionArray, under the name the project calls it by (a listener argument type only). */
public final class h_2 {
}
