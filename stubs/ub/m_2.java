/*
 * Stand-in for the listener behind Firestore's Query.get(): the first event removes the
 * registration (b) and finishes the result task (a) with the snapshot or the error.
 */
package ub;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import com.google.android.gms.tasks.TaskCompletionSource;

import wb.v_2;

public final class m_2 implements EventListener<o> {
    private final TaskCompletionSource a;
    private final TaskCompletionSource b;

    public m_2(TaskCompletionSource result, TaskCompletionSource registration) {
        this.a = result;
        this.b = registration;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(o snapshot, FirebaseFirestoreException error) {
        ((v_2) b.task.getResult()).remove();
        if (error != null) a.setException(error);
        else a.setResult(snapshot);
    }
}
