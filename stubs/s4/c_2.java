package s4;

/** Stand-in for ExoPlayer's DefaultTrackSelector, under the name the project calls it by; MediaPlayer picks the tracks itself. */
public class c_2 {
}
