package claims.assistance

/**
 * State of the assistance web page: its status and the page it shows.
 */
data class WebAssistanceViewState(
    val state: NorlaRixStatus = NorlaRixStatus.Idle,
    val viewData: WebAssistanceViewData = WebAssistanceViewData()
) {
    enum class NorlaRixStatus {
        Setup, Idle, Loading, Error
    }
}
