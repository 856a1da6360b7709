package vehicle.registration

import java.time.LocalDate

object CommonYearFinder {
    /**
     * Finds a common year value among last registration years of vehicles if:
     * 1. All vehicles have a last registration year (no nulls)
     * 2. All last registration years are the same
     * 3. The year is not before the minimum registration year
     *
     * @param vehicles List of vehicles to check
     * @return The common year if all conditions are met, null otherwise
     */
    fun findCommonYear(
        vehicleMinRegistrationRange: Int,
        vehicles: List<Vehicle>,
        referenceDate: LocalDate,
    ): Int? {
        // Example: with a range of 10 and reference year Y, any common year before Y-10 is
        // rejected.
        val minRegistrationYear = referenceDate.minusYears(vehicleMinRegistrationRange.toLong()).year

        val lastRegistrationYears = vehicles
            .map { it.lastRegistrationYear }

        // Extract non-null years
        val nonNullYears = lastRegistrationYears.filterNotNull()

        // Get distinct values among non-null years
        val distinctYears = nonNullYears.distinct()

        // Get first non-null value
        val distinctYear = distinctYears.firstOrNull()

        // A single vehicle without a last registration year returns null, even if all the others
        // agree. An empty list also gives null, because distinctYear is then null.
        return if (lastRegistrationYears.any { it == null }) {
            null
        } else if (distinctYear != null && distinctYears.size == 1 && distinctYear >= minRegistrationYear) {
            distinctYear
        } else null
    }
}
