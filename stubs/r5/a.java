// Stand-in for Google Play services' Api: a = its name. a_2 = the client builder (a builds a
// client for a context and options), f_2 = a client (a = connect), g_2 = the client key.
package r5;

import android.content.Context;

public final class a<O> {
    public final String a;

    public <C extends f_2> a(String name, a_2<C, O> builder, g_2<C> key) {
        this.a = name;
    }

    public abstract static class a_2<C extends f_2, O> {
        public abstract C a(Context context, O options);
    }

    public interface f_2 {
        void a();
    }

    public static final class g_2<C extends f_2> {
    }
}
