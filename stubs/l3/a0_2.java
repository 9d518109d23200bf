package l3;

/** Stand-in for ExoPlayer's playback error (ExoPlaybackException), under the name the project calls it by. */
public final class a0_2 extends Exception {

    public a0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
