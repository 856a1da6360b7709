/*
 * Lists the outcomes of profile updates; only GenericError carries data, the thrown error, and the
 * others are singletons.
 */
package app.profile6

sealed class ProfileUpdateResult {
    data class GenericError(val error: Throwable) : ProfileUpdateResult()

    data object ResetPasswordSuccess : ProfileUpdateResult()
    data object ResetPasswordError : ProfileUpdateResult()

    data object PhoneNumberUpdateSuccess : ProfileUpdateResult()
}
