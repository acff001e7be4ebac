/*
 * Stand-in for the listener behind Firestore's Query.get(): the first event removes the
 * registration (b) and finishes the result task (a) with the snapshot or the error.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.firestore.core.ListenerRegistrationImpl;

public final class GetResultListener implements EventListener<QuerySnapshot> {
    private final TaskCompletionSource a;
    private final TaskCompletionSource b;

    public GetResultListener(TaskCompletionSource result, TaskCompletionSource registration) {
        this.a = result;
        this.b = registration;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(QuerySnapshot snapshot, FirebaseFirestoreException error) {
        ((ListenerRegistrationImpl) b.task.getResult()).remove();
        if (error != null) a.setException(error);
        else a.setResult(snapshot);
    }
}
