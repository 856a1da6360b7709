/*
 * Converts a value to a saveable form and back.
 */
package app.saveable

interface Saver<Original, Saveable> {
    fun SaverScope.save(value: Original): Saveable?

    fun restore(value: Saveable): Original?
}
