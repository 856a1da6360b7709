/*
 * Narrows a list of vehicle details by the user's choice of version, registration year and month,
 * and turns the outcome into a VehicleState. withVehicles stores the list and resets, which
 * cascades updateVersions, then updateYears, then updateMonths. Each step recomputes its options
 * from the vehicles matching the earlier choices, and may pick a value automatically or clear it.
 * setVersion and setYear rerun the cascade from their own level, while setMonth only records the
 * month. build reports which choices are still needed and returns Complete only when all three are
 * set and a vehicle matches.
 */
package vehicles.filter

import android.content.Context
import app.quote.car.Month2
import app.quote.car.Version
import app.quote.car.VehicleDetails
import app.quote.car.Year
import app.vehicle.form2.VehicleComponent
import comparison.compareStrings
import licenseplate.view.VehicleState
import java.time.LocalDate
import app.markdown2.bold
import vehicle.registration.CommonYearFinder
import vehicle.registration.MonthSelector
import vehicle.registration.Vehicle
import vehicle.registration.RegistrationYearRangeFinder
import vehicle.registration.UniqueYearFinder
import fr.melrovik.app.R

class VehicleFilterBuilder(
    private val context: Context? = null,
    private val referenceDate: LocalDate = LocalDate.now()
) : vehicle.registration.VehicleFilterBuilder {

    /**
     * Orders versions by compareStrings on their value text, which fixes the order of the exposed
     * versions list.
     */
    class VersionComparator : Comparator<Version> {
        override fun compare(o1: Version, o2: Version): Int {
            return compareStrings(o1.value, o2.value)
        }
    }

    var versions: List<Version> = listOf()
        private set

    var years: List<Year> = listOf()
        private set

    var months: List<Month2> = listOf()
        private set

    private var vehicles: List<VehicleDetails> = listOf()

    private var selectedVersion: Version? = null
    private var selectedYear: Year? = null
    private var selectedMonth: Month2? = null

    @Suppress("UNCHECKED_CAST")
    override fun withVehicles(vehicles: List<Vehicle>): vehicle.registration.VehicleFilterBuilder {
        this.vehicles = ((vehicles as? List<VehicleDetails>) ?: arrayListOf()).toMutableList() // defensive copy
        // Reset must follow, or choices and option lists left over from a previous vehicle list
        // would remain.
        this.reset()

        return this
    }

    private fun buildTitle(): String {
        // Returns an empty title when there are no vehicles. Make "Renault", model "Clio" and
        // version "RS" give " Renault Clio RS". With make null and model "Clio", the name is "
        // Clio". Without a context, both parts are empty.
        val vehicle = this.vehicles.firstOrNull() ?: return ""

        val make = vehicle.make?.value?.let { " $it" } ?: ""
        val vehicleMake = vehicle.model?.value?.let { "$make $it" } ?: make
        val modelVersion = this.selectedVersion?.value?.let { "$vehicleMake $it" } ?: vehicleMake

        val mainTitle = context?.getString(R.string.vehicle__header)?.format(modelVersion.bold()) ?: ""
        val modelYear = this.selectedYear?.let {
            context?.getString(R.string.vehicle__header__sub)?.format(it.id.bold()) ?: ""
        } ?: ""

        return "$mainTitle$modelYear"
    }

    /**
     * Keeps a vehicle only if it matches the selected version's identifier and its earliest of
     * firstRegistrationYear and modelYear is absent or not after the selected year. For example,
     * 2018 and 2017 against a selection of 2016 gives 2017 > 2016, so the vehicle is dropped,
     * while a selection of 2017 keeps it.
     */
    private fun filteredVehicles(): List<VehicleDetails> {
        return this.vehicles
            .toList()
            .filter { selectedVersion == null || it.version?.identifier == selectedVersion!!.identifier }
            .filter {
                selectedYear == null || listOfNotNull(
                    it.firstRegistrationYear,
                    it.modelYear
                ).minOrNull()?.takeIf { y -> y > selectedYear!!.value } == null
            }
    }

    private fun hasSelection(): Boolean {
        return (this.selectedVersion != null) && (this.selectedYear != null) && (this.selectedMonth != null)
    }

    private fun reset() {
        this.selectedVersion = null
        this.selectedYear = null
        this.selectedMonth = null

        this.updateVersions()
    }

    private fun updateMonths() {
        // When a year is chosen, vehicles are narrowed further to an exact modelYear match. A
        // month is picked only if UniqueYearFinder returns a value for that narrowed list;
        // otherwise any month is cleared.
        var filteredVehicles = this.filteredVehicles()
        val year = this.selectedYear
        if (year != null) {
            filteredVehicles = filteredVehicles.filter { it.modelYear == year.value }
        }

        val uniqueYear = if (year != null) UniqueYearFinder.findUniqueYear(filteredVehicles) else null
        this.selectedMonth = if (year == null || uniqueYear == null) null else Month2(uniqueYear.toInt())

        // The offered months depend only on the reference date and the selected year, not on the
        // filtered vehicles.
        val monthIndices = MonthSelector.getAvailableMonths(90, referenceDate, this.selectedYear?.value)

        months = monthIndices.map { monthIndex -> Month2(monthIndex) }
    }

    private fun updateVersions() {
        // Uses all vehicles, not the filtered ones. A version is auto-selected only when exactly
        // one distinct version exists; with two or more, none is picked.
        val versions = this.vehicles.mapNotNull { it.version }.distinct()
        this.selectedVersion = versions.firstOrNull()?.takeIf { versions.size == 1 }
        this.versions = versions.sortedWith( VersionComparator() )

        this.updateYears()
    }

    private fun updateYears() {
        val filteredVehicles = this.filteredVehicles()
        // Overwrites any earlier year: it becomes the common year found, or null.
        val commonYear = CommonYearFinder.findCommonYear(30, filteredVehicles, referenceDate)
        this.selectedYear = commonYear?.let { Year(it.toInt()) }

        years = RegistrationYearRangeFinder.findRegistrationYears(30, 90, filteredVehicles, referenceDate).map { Year(it) }

        // Months depend on the year just set, so they must be recomputed last.
        this.updateMonths()
    }

    override fun build(): VehicleState {
        // The version is always requested. The year is requested once a version is chosen, and the
        // month once both version and year are chosen.
        val components = mutableListOf<VehicleComponent>(
            VehicleComponent.Version(version = this.selectedVersion?.id),
        )

        if (this.selectedVersion != null)
            components.add(VehicleComponent.Year(year = this.selectedYear?.id))

        if ((this.selectedVersion != null) && (this.selectedYear != null))
            components.add(VehicleComponent.Month(month = this.selectedMonth?.id))

        val vehicle = this.filteredVehicles().firstOrNull()
        val title = this.buildTitle()

        return when {
            vehicle != null && this.hasSelection() -> {
                // These writes go to the matching vehicle object itself, which is also held in the
                // builder's list.
                vehicle.productionYear = this.selectedYear?.value
                vehicle.modelYear = this.selectedMonth?.value

                VehicleState.Complete(mVehicle = vehicle, needs = components, description = title)
            }
            // Partial covers both an incomplete selection and a full selection with no matching
            // vehicle. Empty appears only when no vehicles were given.
            this.vehicles.isNotEmpty() -> VehicleState.Partial(needs = components, description = title)
            else -> VehicleState.Empty
        }
    }

    fun setMonth(month: Month2): VehicleFilterBuilder {
        // Records the month without any recompute, so the month options stay unchanged.
        this.selectedMonth = month

        return this
    }

    fun setVersion(version: Version): VehicleFilterBuilder {
        // Rerunning years and months may replace or clear a year and month chosen earlier.
        this.selectedVersion = version
        this.updateYears()

        return this
    }

    fun setYear(year: Year): VehicleFilterBuilder {
        // Recomputing months clears or auto-picks the month for the new year.
        this.selectedYear = year
        this.updateMonths()

        return this
    }
}
