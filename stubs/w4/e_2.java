/*
 * Each check returns or throws at once, passing the message through String.valueOf, as Play
 * services' Preconditions does.
 */
package w4;

import android.text.TextUtils;

/** Stand-in for the Play services argument checks, under the name the project calls them by. */
public final class e_2 {

    private e_2() {
    }

    /** Argument check: throws IllegalArgumentException with the message when false. */
    public static void f(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /** Non-empty string check with a message. */
    public static String j(String string, Object errorMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    /** Non-empty string check. */
    public static String k(String string) {
        return j(string, "Given String is empty or null");
    }

    /** Non-null check with a message. */
    public static <T> T m(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /** Argument check without a message. */
    public static void p(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
