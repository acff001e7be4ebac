/*
 * Stand-in for Firestore's direct executor: runs a task on the caller's thread.
 */
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
