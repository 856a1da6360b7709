package identity.state

/**
 * The names typed on the accompanied driver's identity step, each with its validity.
 */
data class AdqIdentityState(
    val firstName: String,
    val lastName: String,
    val isFirstNameValid: Boolean,
    val isLastNameValid: Boolean,
) {
    /** Both names must be valid before they are stored. */
    val isValid: Boolean
        get() = isFirstNameValid && isLastNameValid
}
