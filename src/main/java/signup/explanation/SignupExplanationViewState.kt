/*
 * UI state for the signup explanation, where the defaults mean not loading and no error.
 */
package signup.explanation

data class SignupExplanationViewState(val isLoading: Boolean = false, val error: Throwable? = null)
