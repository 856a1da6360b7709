/*
 * Contract for reusing instances: release returns one, acquire gives one back or null.
 */
package pooling

interface Pool<T : Any> {
    fun release(instance: T): Boolean
    fun acquire(): T?
}
