// Stand-in for Google Play services Tasks' TaskCompletionSource: a() = its task, b = setResult,
// c = setException.
package m6;

public class i_2<T> {

    private final h_2<T> task = new h_2<>();

    public h_2<T> a() {
        return task;
    }

    public void b(T result) {
        task.setResult(result);
    }

    public void c(Exception error) {
        task.setException(error);
    }
}
