/*
 * Builds the selectable registration years for a set of vehicles. The lower bound comes from the
 * earliest first registration year, else the earliest last registration year, else a fixed span
 * back from the reference date.
 */
package vehicle.registration

import java.time.LocalDate

object RegistrationYearRangeFinder {

    private fun buildYearRange(
        referenceDate: LocalDate,
        maxVehicleDaysForwardForMonthSelection: Int,
        vehicles: List<Vehicle>,
        vehicleMinRegistrationRange: Int,
    ): IntRange {
        // The default upper bound is the year reached after the allowed days ahead, e.g.
        // 2024-12-20 plus 30 days gives 2025.
        val maxVehicleYearFromAddition = referenceDate.plusDays(maxVehicleDaysForwardForMonthSelection.toLong()).year
        val firstRegistrationYears =
            vehicles.mapNotNull { it.firstRegistrationYear }
        val firstRegistrationYear = firstRegistrationYears.minOrNull()
        val lastRegistrationYearFromProductionYear =
            vehicles.mapNotNull { it.productionYear }.maxOrNull() ?: maxVehicleYearFromAddition
        // First registration years take priority, and the upper bound then becomes the newest
        // production year, e.g. first years 2019 and 2021 with production year 2020 give
        // 2019..2020.
        if (firstRegistrationYear != null) {
            return IntRange(firstRegistrationYear, lastRegistrationYearFromProductionYear)
        }

        val lastRegistrationYears =
            vehicles.mapNotNull { it.lastRegistrationYear }.minOrNull()
        if (lastRegistrationYears != null) {
            return IntRange(lastRegistrationYears, maxVehicleYearFromAddition)
        }

        // With no registration data, the range starts vehicleMinRegistrationRange years back, e.g.
        // 10 years from 2024 gives 2014.
        val firstYear = referenceDate.minusYears(vehicleMinRegistrationRange.toLong()).year
        return IntRange(firstYear, maxVehicleYearFromAddition)
    }

    fun findRegistrationYears(
        vehicleMinRegistrationRange: Int,
        maxVehicleDaysForwardForMonthSelection: Int,
        vehicles: List<Vehicle>,
        referenceDate: LocalDate,
    ): List<Int> {
        // If the lower bound exceeds the upper bound, the range and the returned list are empty.
        return buildYearRange(
            referenceDate,
            maxVehicleDaysForwardForMonthSelection,
            vehicles,
            vehicleMinRegistrationRange,
        ).toList()
    }
}
