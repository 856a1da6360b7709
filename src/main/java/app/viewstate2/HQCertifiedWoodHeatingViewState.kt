/*
 * Loading and technical-error flags for a view, both false by default.
 */
package app.viewstate2

data class LoadingErrorViewState(
    val isLoading: Boolean = false,
    val hasTechnicalError: Boolean = false,
)
