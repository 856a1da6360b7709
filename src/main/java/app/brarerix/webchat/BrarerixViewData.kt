package app.brarerix.webchat

/**
 * The url is empty by default, as in a fresh BrarerixViewState.
 */
data class BrarerixViewData(
    val url: String = ""
)
