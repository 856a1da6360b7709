package pooling

/**
 * Pool that can be accessed by multiple threads concurrently: each operation
 * is synchronized on a private lock.
 */
open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    /**
     * The lock is private, so outside code that synchronizes on the pool itself cannot block these
     * calls.
     */
    private val lock: Any = Any()

    override fun release(instance: T) = synchronized(lock) { super.release(instance) }
    override fun acquire(): T? = synchronized(lock) { super.acquire() }
}
