/*
 * Sealed Throwable whose single object NoItems carries the message "no_items".
 */
package error

sealed class ItemException(message: String) : Throwable(message) {
    object NoItems : ItemException("no_items")
}
