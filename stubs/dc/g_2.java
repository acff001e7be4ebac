/*
 * Stand-in for Firestore's direct executor: runs a task on the caller's thread.
 */
package dc;

import java.util.concurrent.Executor;

public final class g_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
