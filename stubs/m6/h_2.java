// Stand-in for Google Play services Tasks' Task (m6.h_2), with the members the app's callers use:
// h = continueWithTask(executor, continuation), n = onSuccessTask(continuation) on the main
// thread, m = isSuccessful, b = addOnCompleteListener(activity, listener) on the main thread,
// d = addOnSuccessListener(executor, listener). setResult/setException complete it.
package m6;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Holds listeners and continuations until setResult or setException, then runs each on its
 * executor.
 */
public class h_2<T> {

    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized boolean m() {
        return complete && exception == null;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /**
     * Gives the stored value, null when unfinished or failed, where the real Task throws
     * IllegalStateException or RuntimeExecutionException.
     */
    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private void finish(T value, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    public <R> h_2<R> h(Executor executor, a_2<T, h_2<R>> continuation) {
        h_2<R> next = new h_2<>();
        whenComplete(executor, () -> {
            h_2<R> inner;
            try {
                inner = continuation.a(this);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            inner.whenComplete(Runnable::run, () -> next.copy(inner));
        });
        return next;
    }

    public <R> h_2<R> n(g_2<? super T, R> continuation) {
        h_2<R> next = new h_2<>();
        whenComplete(MAIN, () -> {
            if (!m()) {
                next.setException(getException());
                return;
            }
            h_2<R> inner;
            try {
                inner = continuation.a(getResult());
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            inner.whenComplete(Runnable::run, () -> next.copy(inner));
        });
        return next;
    }

    /**
     * The activity is ignored, so the listener is never removed, unlike the real Task, which drops
     * it when the activity stops.
     */
    public h_2<T> b(Activity activity, c_2<T> listener) {
        whenComplete(MAIN, () -> listener.a(this));
        return this;
    }

    public h_2<T> d(Executor executor, e_2<? super T> listener) {
        whenComplete(executor, () -> {
            if (m()) {
                listener.a(getResult());
            }
        });
        return this;
    }

    private void copy(h_2<T> done) {
        if (done.m()) {
            setResult(done.getResult());
        } else {
            setException(done.getException());
        }
    }
}
