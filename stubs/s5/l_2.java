// Stand-in for Google Play services' TaskApiCall and its builder (l_2.a(): a = the remote call,
// b = auto-resolve missing features, c = the features the call needs). b(client, source) runs the
// call on a connected client.
package s5;

public final class l_2<A, R> {
    public final j_2 a;
    public final boolean b;
    public final q5.d_2[] c;

    private l_2(j_2 a, boolean b, q5.d_2[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public static <A, R> a<A, R> a() {
        return new a<>();
    }

    public void b(A client, m6.i_2<R> source) {
        a.a(client, source);
    }

    public static final class a<A, R> {
        public j_2 a;
        public boolean b = true;
        public q5.d_2[] c;

        public l_2<A, R> a() {
            return new l_2<>(a, b, c);
        }
    }
}
