/*
 * Profile error type; its only case wraps any Throwable.
 */
package app.profile4

sealed class ProfileError {
    data class GenericError(val error: Throwable) : ProfileError()
}
