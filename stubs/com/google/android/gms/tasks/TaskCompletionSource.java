/*
 * Stand-in for the Play services TaskCompletionSource: the producer's side of a task.
 */
package com.google.android.gms.tasks;


import com.google.android.gms.tasks.Task;

public final class TaskCompletionSource<T> {
    public final TaskImpl<T> task = new TaskImpl<>();

    /** Sets the result; the task must not have finished yet. */
    public void setResult(T result) {
        if (!task.finish(result, null)) throw new IllegalStateException("Task is already complete");
    }

    /** Sets the failure; the task must not have finished yet. */
    public void setException(Exception exception) {
        if (!task.finish(null, exception)) throw new IllegalStateException("Task is already complete");
    }

    /** Sets the result unless the task has already finished. */
    public boolean trySetResult(T result) {
        return task.finish(result, null);
    }
}
