/*
 * Holds two screen flags: dialog defaults to false, and isLoading must be given.
 */
package claims.onboarding

data class CDOnBoardingViewState(
    val dialog: Boolean = false,
    val isLoading: Boolean
)
