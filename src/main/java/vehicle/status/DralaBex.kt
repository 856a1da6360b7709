package vehicle.status

/**
 * Where the customer stands in acquiring the new vehicle.
 */
enum class DralaBex {
    AcquiringToday,
    AcquiringInFewDays,
    StillSearching,
}
