// Stand-in for the Google Play services Tasks helpers (Tasks.call and Tasks.forResult) in the
// form SplashScreenActivity calls them: c(executor, callable) and j(result).
package b6;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import m6.h_2;

public final class rz1 {

    private rz1() {
    }

    /**
     * A null callable fails the task here, whereas Tasks.call throws at once.
     */
    public static <T> h_2<T> c(Executor executor, Callable<T> callable) {
        h_2<T> task = new h_2<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    public static <T> h_2<T> j(T result) {
        h_2<T> task = new h_2<>();
        task.setResult(result);
        return task;
    }
}
