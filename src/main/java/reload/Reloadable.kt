/*
 * Declares a single refresh hook for types that can be reloaded.
 */
package reload

interface Reloadable {

    fun refresh()
}
