/*
 * Stand-in for AndroidX arch-core's TaskExecutor under the shrunk name: the base of executors
 * that run disk work off the main thread and post to it.
 */
package android.support.v4.media;

public abstract class TaskExecutor {

    public abstract boolean isMainThread();
}
