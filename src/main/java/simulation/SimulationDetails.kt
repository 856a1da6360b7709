package simulation

/**
 * A simulation's identity and state as the backend gives them. createdAt is in epoch millis; the
 * raw data field of the simulation's product holds its identifier.
 */
data class SimulationDetails(
    val id: String,
    val state: String,
    val productType: String,
    val createdAt: Long? = null,
    val name: String? = null,
    val rawData: String? = null,
    val houseRawData: String? = null,
    val motorbikeRawData: String? = null,
)
