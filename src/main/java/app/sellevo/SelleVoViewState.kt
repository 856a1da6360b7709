/*
 * Wraps the room data with flags for the large-room question, validity, loading and error. All
 * flags except askForLargeRoom default to false.
 */
package app.sellevo

data class SelleVoViewState(
    val viewData: SelleVoViewData,
    val askForLargeRoom: Boolean,
    val isValid: Boolean = false,
    val loading: Boolean = false,
    val error: Boolean = false,
)
