/*
 * Stand-in for the Play services task implementation: keeps its outcome and hands it to the
 * listeners added before or after it finishes, each on its own executor.
 */
package o8;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class x_2<T> extends i_2<T> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    @Override
    public boolean o() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public T k() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    @Override
    public Exception j() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Adds a success listener. */
    public x_2<T> e(Executor executor, f_2 listener) {
        whenDone(() -> {
            if (exception == null) executor.execute(() -> listener.d(result));
        });
        return this;
    }

    /** Adds a failure listener. */
    public x_2<T> d(Executor executor, e_2 listener) {
        whenDone(() -> {
            if (exception != null) executor.execute(() -> listener.f(exception));
        });
        return this;
    }

    private void whenDone(Runnable dispatch) {
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }

    /** Finishes the task once; false when it had already finished. */
    boolean finish(T value, Exception failure) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = failure;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) r.run();
        return true;
    }
}
