/*
 * Distinguishes two unavailability kinds: a blocked version and an unavailable service.
 */
package unavailability

enum class UnavailabilityKind {
    BlockedVersion,
    UnavailableService,
}
