/*
 * Sealed Throwable hierarchy of view failures; GenericFailure is its only case.
 */
package app.error2

sealed class ViewFailure : Throwable() {
    object GenericFailure : ViewFailure()
}
