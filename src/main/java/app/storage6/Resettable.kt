/*
 * Implemented by storages whose state can be cleared through reset.
 */
package app.storage6

interface Resettable {
    fun reset()
}
