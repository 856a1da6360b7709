/*
 * Pre-login screen state, pairing view data with loading, clock-warning and error flags.
 */
package app.prelogin

data class PreLoginViewState(
    val viewData: PreLoginViewData,
    val isLoading: Boolean = false,
    val displayClockNotSynchronized: Boolean = false,
    val error: Throwable? = null
)
