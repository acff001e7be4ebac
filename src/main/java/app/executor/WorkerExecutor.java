/*
 * Provides a lazily created, process-wide TaskExecutor that forwards work to a replaceable
 * delegate, plus a static Executor that runs each command through the delegate's disk IO path.
 */
package app.executor;

import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executor;

public final class WorkerExecutor extends TaskExecutor {
    public static volatile WorkerExecutor instance;
    public static final Executor executor = new Executor() {
        @Override
        public final void execute(Runnable command) {
            // The singleton is looked up on every call, so a later change to delegate takes effect
            // for new commands.
            WorkerExecutor.getInstance().delegate.executeOnDiskIO(command);
        }
    };
    public DefaultTaskExecutor defaultDelegate;
    public DefaultTaskExecutor delegate = (this.defaultDelegate = new DefaultTaskExecutor());

    public final boolean isMainThread() {
        return this.delegate.isMainThread();
    }

    public final void postRunnable(Runnable r) {
        this.delegate.postToMainThread(r);
    }

    public static WorkerExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built instance.
        synchronized (WorkerExecutor.class) {
            if (instance == null) {
                instance = new WorkerExecutor();
            }
        }
        return instance;
    }
}
