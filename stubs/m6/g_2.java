// Stand-in for Google Play services Tasks' SuccessContinuation: turns a successful task's result
// into the next task.
package m6;

public interface g_2<T, R> {
    h_2<R> a(T result) throws Exception;
}
