// Stand-in for Google Play services Tasks' Continuation: turns a finished task into a result.
package m6;

public interface a_2<T, R> {
    R a(h_2<T> task) throws Exception;
}
