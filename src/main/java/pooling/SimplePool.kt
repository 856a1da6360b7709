package pooling

open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    private val items: Array<Any?>
    private var size: Int = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        this.items = arrayOfNulls(maxPoolSize)
    }

    // Identity check over the pooled slots only
    private fun contains(instance: T): Boolean {
        for (i in 0..size - 1) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }

    /**
     * release element on the pool if slot's available
     * @throws IllegalStateException if element is already in pool
     */
    override fun release(instance: T): Boolean {
        // This runs before the capacity test, so releasing an already pooled instance throws even
        // when the pool is full.
        check(!contains(instance)) { "Already in the pool!" }
        // A full pool keeps nothing and returns false; the caller still owns the instance.
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            // Last in, first out: the most recently released instance is handed out first.
            val lastPooledIndex: Int = size - 1
            val instance = items[lastPooledIndex] as T
            // Clears the slot so the pool keeps no reference to an instance it has handed out.
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }
}
