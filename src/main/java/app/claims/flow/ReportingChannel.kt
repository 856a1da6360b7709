package app.claims.flow

/**
 * Passed to MitaTraView2.showError as the errorType to show.
 */
enum class ReportingChannel {
    Device,
    App,
    Server
}
