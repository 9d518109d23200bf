// Stand-in for Google Play services Tasks' OnCompleteListener.
package m6;

public interface c_2<T> {
    void a(h_2<T> task);
}
