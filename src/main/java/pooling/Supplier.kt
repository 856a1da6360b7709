/*
 * Single-method factory that yields a value of type T on each get call.
 */
package pooling

interface Supplier<T> {
    fun get(): T
}
