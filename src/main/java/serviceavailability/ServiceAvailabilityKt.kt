/*
 * Provides helpers for querying lists of service availabilities by key and by status.
 */
package serviceavailability

fun List<ServiceAvailabilityEntity>.statusesByServiceKey(serviceKey: ServiceKey) =
    filter { it.serviceKey == serviceKey }.map { it.status }

/**
 * Returns false for a null receiver instead of throwing.
 */
fun ServiceAvailabilityEntity?.isStatusIn(statuses: List<AvailabilityStatus>) =
    this != null && this.status in statuses

/**
 * Returns true when any of the given statuses is in the list; passing none yields false.
 */
fun List<AvailabilityStatus>.containsAnyStatus(vararg status: AvailabilityStatus) =
    intersect(status.asList()).isNotEmpty()

fun List<ServiceAvailabilityEntity>.hasAvailableService(serviceKey: ServiceKey) =
    any { it.serviceKey == serviceKey && it.status == AvailabilityStatus.Available }

fun List<ServiceAvailabilityEntity>.findByServiceKey(serviceKey: ServiceKey) =
    firstOrNull { it.serviceKey == serviceKey }
