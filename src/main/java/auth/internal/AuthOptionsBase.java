/*
 * Subclasses inherit a public clone() and the local flag, which starts as false.
 */
package auth.internal;

/**
 * Options shared by the auth clients; local tells a client for the bundled module from one for
 * Play services. Clones are shallow.
 */
public abstract class AuthOptionsBase implements Cloneable {
    public boolean local;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Because the class implements Cloneable, super.clone() does not throw here, so this
            // branch marks a state that cannot occur.
            throw new AssertionError(e);
        }
    }
}
