/*
 * Immutable data for the pre-login screen: texts, connection state and offline-mode access.
 */
package app.prelogin

data class PreLoginViewData(
    val title: String,
    val subtitle: String,
    val additionalAction: String,
    val state: ConnectionState,
    val accessToOfflineMode: Boolean
) {
    enum class ConnectionState {
        Connected,
        Disconnected
    }
}
