package q3;

/** Stand-in for ExoPlayer's DefaultExtractorsFactory, under the name the project calls it by; MediaPlayer picks its own extractor. */
public final class e_2 {

    /** Sets the MP4 extractor flags; MediaPlayer has none, so they are not used. */
    public e_2 b(int flags) {
        return this;
    }
}
