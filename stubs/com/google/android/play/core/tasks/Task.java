// Stand-in for Play Core's Task, already complete with its result: addOnSuccessListener(executor, listener) hands
// the result to the listener on that executor.
package com.google.android.play.core.tasks;

import com.google.android.play.core.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public class Task {

    final Object result;

    public Task(Object result) {
        this.result = result;
    }

    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        // Every task here succeeds; Play Core's tasks can also fail.
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
