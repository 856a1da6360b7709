package app.profile7.welcome

/**
 * The welcome screen's user first name (empty when unknown) and whether the contract's effect
 * date is still to come.
 */
data class WelcomeState(
    val firstName: String,
    val isDateNotPast: Boolean
)
