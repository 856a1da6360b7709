/*
 * Gives pools no-op trim and recycle, leaving acquire to subclasses.
 */
package io.pool

abstract class AbstractPool<T : Any> : Pool<T> {
    override fun trim() {}
    override fun recycle(instance: T) {}
}
