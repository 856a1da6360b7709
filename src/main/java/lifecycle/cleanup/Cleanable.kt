/*
 * Declares a single cleanup operation for implementing types.
 */
package lifecycle.cleanup

interface Cleanable {
    fun cleanup()
}
