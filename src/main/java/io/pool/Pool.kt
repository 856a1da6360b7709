/*
 * A Closeable pool contract in which closing a pool only trims it.
 */
package io.pool

import java.io.Closeable

interface Pool<T : Any> : Closeable {
    fun trim()

    fun recycle(instance: T)

    fun acquire(): T

    override fun close() {
        trim()
    }
}
