package claims.assistance

/**
 * What the assistance web page shows: the page url, null until the controller has one.
 */
data class WebAssistanceViewData(
    val url: String? = null
)
