/*
 * Stand-in for the Play services TaskCompletionSource: the producer's side of a task.
 */
package o8;

public final class j_2<T> {
    public final x_2<T> a = new x_2<>();

    /** Sets the result; the task must not have finished yet. */
    public void b(T result) {
        if (!a.finish(result, null)) throw new IllegalStateException("Task is already complete");
    }

    /** Sets the failure; the task must not have finished yet. */
    public void c(Exception exception) {
        if (!a.finish(null, exception)) throw new IllegalStateException("Task is already complete");
    }

    /** Sets the result unless the task has already finished. */
    public boolean d(T result) {
        return a.finish(result, null);
    }
}
