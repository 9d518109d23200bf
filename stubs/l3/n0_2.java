package l3;

/** Stand-in for ExoPlayer's PlaybackParameters, under the name the project calls it by (a listener argument type only). */
public final class n0_2 {
}
