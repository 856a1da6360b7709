/*
 * Immutable state for the phone update view. Its defaults describe an idle view with an empty
 * number and no errors.
 */
package app.userupdate

data class UserUpdatePhoneViewState(
    val hideBottomSheet: Boolean = false,
    val toast: Any? = null,
    val isLoading: Boolean = false,
    val phoneFormatError: Boolean = false,
    val technicalError: Boolean = false,
    val phoneNumber: String = "",
)
