/*
 * Holds the chat screen's loading flag, its url data and any error.
 */
package app.brarerix.webchat

data class BrarerixViewState(
    val isLoading: Boolean = false,
    val viewData: BrarerixViewData = BrarerixViewData(),
    val error: Throwable? = null
)
