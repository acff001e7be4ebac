/*
 * Stand-in for AndroidX core's Pools.SimplePool under the shrunk name: a fixed-size object pool,
 * not thread-safe.
 */
package pool;

public class SimplePool<T> {
    private final Object[] pool;
    private int size;

    /** The second argument is a constructor tag the shrinker added; it selects nothing here. */
    public SimplePool(int maxPoolSize, int tag) {
        if (maxPoolSize <= 0) throw new IllegalArgumentException("The max pool size must be > 0");
        pool = new Object[maxPoolSize];
    }

    /** The last released instance, or null when the pool is empty. */
    @SuppressWarnings("unchecked")
    public T acquire() {
        if (size == 0) return null;
        T instance = (T) pool[--size];
        pool[size] = null;
        return instance;
    }

    /** False when the pool is full; an instance already pooled is refused with an exception. */
    public boolean release(T instance) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) throw new IllegalStateException("Already in the pool!");
        }
        if (size == pool.length) return false;
        pool[size++] = instance;
        return true;
    }
}
