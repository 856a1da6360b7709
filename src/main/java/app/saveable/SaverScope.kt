/*
 * Lets a Saver ask whether a value can be stored.
 */
package app.saveable

interface SaverScope {
    fun canBeSaved(value: Any): Boolean
}
