package l3;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for ExoPlayer's player core, under the name the project calls it by: keeps the listeners. */
public class s_2 {

    /** The registered listeners, each in its holder. */
    public final CopyOnWriteArrayList<a> h = new CopyOnWriteArrayList<>();

    /** Removes the listener (removeListener). */
    public void q0(q0_2.a listener) {
        h.remove(new a(listener));
    }

    /** Holder of one registered listener; two holders of the same listener are equal. */
    public static final class a {
        public final q0_2.a listener;

        public a(q0_2.a listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a && ((a) other).listener.equals(listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}
