/*
 * Holds loading and error flags for a screen; both default to false.
 */
package app.viewstate

data class SDQRenvoNixViewState(
    val loading: Boolean = false,
    val error: Boolean = false
)
