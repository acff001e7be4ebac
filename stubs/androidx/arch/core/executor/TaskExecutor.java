/*
 * Stand-in for AndroidX arch-core's TaskExecutor: the base of executors that run disk work off the
 * main thread and post to it.
 */
package androidx.arch.core.executor;

/**
 * Only isMainThread here; AndroidX also declares executeOnDiskIO and postToMainThread.
 */
public abstract class TaskExecutor {

    public abstract boolean isMainThread();
}
