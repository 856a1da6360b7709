/*
 * Holds a cascade of vehicle choices (brand, then model, version, year and month) and the
 * candidate vehicles they narrow. Each setter clears the choices below it. setBrand and setModel
 * also empty the candidate list. Each reset recomputes the offered years, preselects a year, and
 * then recomputes the months and may preselect a month. build turns the current choices into a
 * list of selections and returns a complete state only when all five are set and a candidate
 * vehicle still matches.
 */
package app.vehicle.quote

import app.quote.car.Brand
import app.quote.car.Model
import app.quote.car.Month2
import app.quote.car.VehicleDetails
import app.quote.car.Version
import app.quote.car.Year
import app.vehicle.manual.VehicleBuilder
import app.vehicle.manual.VehicleState
import app.vehicle10.VehicleSelection
import java.time.LocalDate
import vehicle.registration.CommonYearFinder
import vehicle.registration.MonthSelector
import vehicle.registration.Vehicle as RegisteredVehicle
import vehicle.registration.RegistrationYearRangeFinder
import vehicle.registration.UniqueYearFinder

/**
 * Helper class to build a [VehicleState] from a list of vehicles (on subsequent setters).
 *
 * Tracks individual selections for brand, model, version, year, and month which in turn determine
 * which vehicles match and which years and months can be chosen.
 */
class QuoteBuilder(
    vehicle: VehicleDetails? = null,
    private val licensePlate: String? = null,
    private val referenceDate: LocalDate = LocalDate.now()
) : VehicleBuilder {

    /**
     * Candidate vehicles, replaced by setVehicles and narrowed on demand by filterVehicles, never
     * filtered in place.
     */
    private var vehicles: MutableList<VehicleDetails> = mutableListOf()

    var brand: Brand? = null
        private set

    var brands: MutableList<Brand> = mutableListOf()
        private set

    var model: Model? = null
        private set

    var models: MutableList<Model> = mutableListOf()
        private set

    var version: Version? = null
        private set

    var versions: MutableList<Version> = mutableListOf()
        private set

    private var year: Year? = null

    var years: List<Year> = mutableListOf()
        private set

    private var month: Month2? = null

    var months: List<Month2> = mutableListOf()
        private set

    init {
        // Choices are assigned directly instead of through the setters, because setBrand and
        // setModel would empty the candidate list and clear the lower levels before the given
        // vehicle is added.
        if (vehicle != null) {
            brand = vehicle.make
            model = vehicle.model
            version = vehicle.version
            setVehicles(listOf(vehicle))
        }
    }

    override fun build(): VehicleState {
        val currentBrand = brand
        val currentModel = model
        val currentVersion = version
        val currentYear = year
        val currentMonth = month

        // Each level is added only when every level above it is chosen. With brand and model set
        // but no version, the list holds Brand, Model and Version(null), with no Year or Month.
        val selections = mutableListOf<VehicleSelection>(VehicleSelection.Brand(currentBrand?.id))
        if (currentBrand != null) {
            selections.add(VehicleSelection.Model(currentModel?.id, currentBrand))
        }
        if (currentBrand != null && currentModel != null) {
            selections.add(VehicleSelection.Version(currentVersion?.id, currentBrand, currentModel))
        }
        if (currentBrand != null && currentModel != null && currentVersion != null) {
            selections.add(VehicleSelection.Year(currentYear?.id))
        }
        if (currentBrand != null && currentModel != null && currentVersion != null && currentYear != null) {
            selections.add(VehicleSelection.Month(currentMonth?.id))
        }

        val vehicle = filterVehicles().firstOrNull()
        // On completion, the first matching vehicle is mutated with the chosen year and month, and
        // with the plate if one was given, before it is wrapped.
        return if (vehicle != null && isComplete) {
            vehicle.productionYear = year?.value
            vehicle.modelYear = month?.value
            if (licensePlate != null) {
                vehicle.setRegistrationNumber(licensePlate)
            }
            VehicleState.Complete(vehicle, selections)
        } else {
            VehicleState.Partial(selections)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun setVehicles(vehicles: List<RegisteredVehicle>): VehicleBuilder {
        // toMutableList copies the input, so later changes to the caller's list do not reach this
        // builder.
        this.vehicles = (vehicles as? List<VehicleDetails>)?.toMutableList() ?: mutableListOf()
        resetYearAndMonth()
        return this
    }

    fun setBrand(brand: Brand): QuoteBuilder {
        this.brand = brand
        // Emptying the candidates resets year and month. Then setModel(null) and setVersion(null)
        // clear the lower levels, and each step recomputes years and months.
        this.setVehicles(emptyList())
        this.setModel(null)
        return this
    }

    fun setModel(model: Model?): QuoteBuilder {
        this.model = model
        this.setVehicles(emptyList())
        this.setVersion(null)
        return this
    }

    /**
     * Stored as given and not checked against months, and nothing below it is recomputed.
     */
    fun setMonth(month: Month2): QuoteBuilder {
        this.month = month
        return this
    }

    fun setVersion(version: Version?): QuoteBuilder {
        this.version = version
        this.updateYears()
        return this
    }

    fun setYear(year: Year): QuoteBuilder {
        this.year = year
        this.updateMonths()
        return this
    }

    private fun filterVehicles(): List<VehicleDetails> {
        var filteredVehicles = vehicles.toList()
        brand?.let { brand ->
            filteredVehicles = filteredVehicles.filter { it.make?.identifier == brand.identifier }
        }
        model?.let { model ->
            filteredVehicles = filteredVehicles.filter { it.model?.identifier == model.identifier }
        }
        version?.let { version ->
            filteredVehicles = filteredVehicles.filter { it.version?.identifier == version.identifier }
        }
        year?.let { year ->
            // Vehicles without any registration year are kept
            filteredVehicles = filteredVehicles.filter {
                // Takes the earlier of the two registration years. With 2015 and 2018, choosing
                // 2016 keeps the vehicle and choosing 2014 drops it.
                val earliestYear = listOfNotNull(it.firstRegistrationYear, it.lastRegistrationYear).minOrNull()
                earliestYear == null || earliestYear <= year.value
            }
        }
        return filteredVehicles
    }

    private val isComplete: Boolean
        get() = brand != null && model != null && version != null && year != null && month != null

    private fun resetYearAndMonth() {
        year = null
        month = null
        updateYears()
    }

    private fun updateMonths() {
        var filteredVehicles = filterVehicles()
        val currentYear = year
        if (currentYear != null) {
            // Only vehicles last registered in exactly the chosen year decide the preselected
            // month.
            filteredVehicles = filteredVehicles.filter {
                it.lastRegistrationYear == currentYear.value
            }
        }
        month = if (currentYear != null) {
            UniqueYearFinder.findUniqueYear(filteredVehicles)?.let { Month2(it) }
        } else {
            null
        }

        // The available months are recomputed even when no year is set, in which case a null year
        // is passed.
        months = MonthSelector.getAvailableMonths(90, referenceDate, year?.value)
            .map { Month2(it) }
    }

    private fun updateYears() {
        val vehicle = filterVehicles()

        val commonVehicle = CommonYearFinder.findCommonYear(30, vehicle, referenceDate)
        // Overwrites the year, including one just nulled by resetYearAndMonth, with the common
        // year if one is found, otherwise with null.
        year = commonVehicle?.let { Year(it) }

        years = RegistrationYearRangeFinder.findRegistrationYears(
            30,
            90,
            vehicle,
            referenceDate
        )
            .map { Year(it) }

        // Called last so that the months and the preselected month follow the year just chosen.
        updateMonths()
    }
}
