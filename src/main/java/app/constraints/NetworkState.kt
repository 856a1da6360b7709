package app.constraints

/**
 * Represents the state of the network.
 *
 * @param isConnected whether the network is connected
 * @param isValidated whether the network is validated
 * @param isMetered whether the network is metered
 * @param isNotRoaming whether the network is not roaming
 */
data class NetworkState(
    val isConnected: Boolean,
    val isValidated: Boolean,
    val isMetered: Boolean,
    val isNotRoaming: Boolean
)
