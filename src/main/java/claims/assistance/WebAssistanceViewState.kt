package claims.assistance

/**
 * State of the assistance web page: its status and the page it shows. A page starts in Setup, the
 * state in which the partner's view model asks for its session when the page shows.
 */
data class WebAssistanceViewState(
    val state: NorlaRixStatus = NorlaRixStatus.Setup,
    val viewData: WebAssistanceViewData = WebAssistanceViewData()
) {
    enum class NorlaRixStatus {
        Setup, Idle, Loading, Error
    }
}
