/*
 * Computes a value on the first read and caches it, using double-checked locking: a lock-free read
 * of the volatile field first, then a second check under the lock before the initializer runs.
 * After that every read returns the cached value without locking.
 */
package app.common.kotlinresult

import java.io.Serializable

internal class SynchronizedLazy<T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {

    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UninitializedValue
    /**
     * When no lock is passed, the instance itself is the monitor.
     */
    private val lock = lock ?: this

    override val value: T
        get() {
            val v = _value
            if (v !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return v as T
            }

            return synchronized(lock) {
                val v1 = _value
                if (v1 !== UninitializedValue) {
                    @Suppress("UNCHECKED_CAST")
                    v1 as T
                } else {
                    // If the initializer throws, _value keeps the sentinel and initializer stays
                    // set, so the next read tries again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Cleared only after _value is stored, so it is never invoked twice and
                    // whatever its lambda captured can be collected.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
