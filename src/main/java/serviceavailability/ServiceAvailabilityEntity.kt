/*
 * Records the availability status of one service on one contract.
 */
package serviceavailability

data class ServiceAvailabilityEntity(
    val contractId: String,
    val serviceKey: ServiceKey,
    val status: AvailabilityStatus,
)
