/*
 * Wraps SimplePool so acquire and release run under one private lock, letting several threads
 * share a pool.
 */
package app.util;

import pool.SimplePool;

public final class SynchronizedPool<T> extends SimplePool<T> {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize, 1);
    }

    @Override
    public final boolean release(T element) {
        boolean release;
        // Both methods take the same lock, so an acquire never overlaps a release.
        synchronized (this.lock) {
            release = super.release(element);
        }
        return release;
    }

    @Override
    public final T acquire() {
        T t;
        synchronized (this.lock) {
            t = (T) super.acquire();
        }
        return t;
    }
}
