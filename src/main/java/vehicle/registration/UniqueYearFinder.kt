package vehicle.registration

import java.text.DateFormatSymbols

object UniqueYearFinder {
    /**
     * Finds if a unique year exists in the provided vehicles list and has specific month information available.
     *
     * @param vehicles The list of vehicles to search through
     * @return The unique year if exactly one year is found and it has month information, null otherwise
     */
    fun findUniqueYear(vehicles: List<Vehicle>): Int? {
        // Vehicles without a model year are ignored, and a list with none returns null.
        val allYears = vehicles.mapNotNull { it.modelYear }.distinct()
        val uniqueYear = allYears.firstOrNull()
        val shortMonths = DateFormatSymbols.getInstance().months
            .filter { it.isNotEmpty() }
            .toList()

        // The year is returned only when every non-null model year agrees and it is a valid index
        // into the twelve-entry month list.
        return if (allYears.size == 1 && uniqueYear != null && shortMonths.getOrNull(uniqueYear) != null) uniqueYear else null
    }
}
