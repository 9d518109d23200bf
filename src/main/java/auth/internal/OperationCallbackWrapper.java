/*
 * A call step creates one of these per run around the task source, and the operation's execute()
 * finishes it through setResult.
 */
package auth.internal;

/**
 * Completes the task of one run of an operation's call.
 */
public final class OperationCallbackWrapper<R> {
    public final BaseOperation<R, ?> operation;
    public final m6.i_2<R> completionSource;

    public OperationCallbackWrapper(BaseOperation<R, ?> operation, m6.i_2<R> completionSource) {
        this.operation = operation;
        this.completionSource = completionSource;
    }

    /** Completes the task with the result, or fails it when error is not null. */
    public final void setResult(R result, Exception error) {
        // A non-null error wins, and the result is ignored even when both are given.
        if (error != null) {
            this.completionSource.c(error);
        } else {
            this.completionSource.b(result);
        }
    }
}
