// Stand-in for Google Play services Tasks' OnSuccessListener.
package m6;

public interface e_2<T> {
    void a(T result);
}
