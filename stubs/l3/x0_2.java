package l3;

/** Stand-in for ExoPlayer's Timeline, under the name the project calls it by (a listener argument type only). */
public final class x0_2 {
}
