/*
 * Sends disk work to a fixed pool of four threads and main-thread work to a Handler on the main
 * Looper, built on first use. isMainThread tells the two apart by thread identity.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;
import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs disk work on a small pool of background threads and posts to the main thread. */
public final class DefaultTaskExecutor extends TaskExecutor {
    private final AtomicInteger threadId = new AtomicInteger();
    /**
     * Threads are named arch_disk_io_0, arch_disk_io_1 and so on. The counter only goes up, so
     * names stay distinct even when the pool replaces a thread.
     */
    private final ExecutorService diskIO = Executors.newFixedThreadPool(4,
            r -> new Thread(r, "arch_disk_io_" + threadId.getAndIncrement()));
    private Handler mainHandler;

    public void executeOnDiskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public void postToMainThread(Runnable runnable) {
        // The lock stops two first callers from each building their own Handler.
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
