/*
 * Single-method contract for objects that can be released.
 */
package app.navigation4

interface Releasable {

    fun release()
}
