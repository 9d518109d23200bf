package v4;

/** Stand-in for ExoPlayer's DefaultLoadErrorHandlingPolicy, under the name the project calls it by; MediaPlayer handles load errors itself. */
public final class s_2 {
}
