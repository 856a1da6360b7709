package app.quote.vehicle

import android.content.Context
import app.garnemex.vehicle.MQBrand as Brand
import app.garnemex.vehicle.MQEngineDisplacement as EngineDisplacement
import app.garnemex.vehicle.MQModel as Model
import app.quote.car.Month2
import app.garnemex.vehicle.MQPower as Power
import app.garnemex.vehicle.VehicleInfo
import app.garnemex.vehicle.Year
import app.vehicle.manual.VehicleBuilder
import app.vehicle.manual.VehicleState
import app.vehicle6.VehicleDescriptor
import java.time.LocalDate
import vehicle.registration.CommonYearFinder
import vehicle.registration.MonthSelector
import vehicle.registration.RegistrationYearRangeFinder
import vehicle.registration.UniqueYearFinder
import vehicle.registration.Vehicle

/**
 * QuoteBuilder Overview
 * ------------------------
 * A builder class for constructing vehicle state from progressive user input selections.
 * Implements the VehicleBuilder interface and provides cascading selection logic where
 * each parameter selection narrows down available options for subsequent parameters.
 *
 * Key Features:
 * - Progressive vehicle configuration (Brand → Model → Engine → Power → Year → Month)
 * - Cascading selection logic with automatic option filtering
 * - Complete vehicle state generation
 *
 * The builder maintains internal state for all vehicle parameters and automatically
 * resolves available options based on previous selections through cascading filtering.
 *
 * @property vehicle Initial vehicle data for pre-population (optional)
 * @property licensePlate Vehicle's license plate number (optional)
 * @property context Application context for localization and formatting (optional)
 * @property referenceDate Date reference for year and month calculations (defaults to now)
 */
class QuoteBuilder(
    vehicle: VehicleInfo? = null,
    private val licensePlate: String? = null,
    private val context: Context? = null,
    private val referenceDate: LocalDate = LocalDate.now(),
) : VehicleBuilder {

    private var vehicles = mutableListOf<VehicleInfo>()
    private var brand: Brand? = null
    private var model: Model? = null
    private var engineDisplacement: EngineDisplacement? = null
    private var power: Power? = null
    private var year: Year? = null
    private var month: Month2? = null

    var brands: List<Brand> = mutableListOf()
        private set
    var models: List<Model> = mutableListOf()
        private set
    var engineDisplacements: List<EngineDisplacement> = mutableListOf()
        private set
    var powers: List<Power> = mutableListOf()
        private set
    var years: List<Year> = mutableListOf()
        private set
    var months: List<Month2> = mutableListOf()
        private set

    /**
     * Brand, model and displacement are set before setVehicles so the cascade filters on them.
     * Power, year and month are then resolved from this single vehicle where possible.
     */
    init {
        if (vehicle != null) {
            brand = Brand(
                identifier = vehicle.brandId,
                value = vehicle.brandName2,
            )
            // Identifier and value both take vehicleName, and filterVehicles matches on the value.
            model = vehicle.vehicleName?.let { Model(identifier = it, value = it) }
            engineDisplacement = vehicle.realCC?.let {
                EngineDisplacement(
                    value = it,
                    context = context
                )
            }

            setVehicles(listOf(vehicle))
        }
    }

    /**
     * Filters vehicles based on current selection state using cascade logic.
     * Progressively narrows down available vehicles as more parameters are selected.
     *
     * @return Filtered list of vehicles matching current selections
     */
    private fun filterVehicles(): List<VehicleInfo> {
        // Copied so the filter steps never alter the pool. Month is not a filter criterion.
        var result: List<VehicleInfo> = vehicles.toList()

        brand?.let { brand ->
            result = result.filter { vehicle -> vehicle.brandId == brand.identifier }
        }

        model?.let { model ->
            result = result.filter { vehicle -> vehicle.vehicleName == model.value }
        }

        engineDisplacement?.let { engineDisplacement ->
            result = result.filter { vehicle ->
                vehicle.realCC == engineDisplacement.value
            }
        }

        power?.let { power ->
            result = result.filter { vehicle -> vehicle.realPowerDIN == power.value }
        }

        year?.let { year ->
            val minYear = year.value
            // Keeps vehicles whose earliest known year is at or before the selected one. For
            // example, first registration year 2015 and last 2018 with 2016 selected is kept, since
            // 2015 ≤ 2016. Vehicles with neither year always pass.
            result = result.filter {
                listOfNotNull(it.firstRegistrationYear, it.lastRegistrationYear).minOrNull()?.let { minVehicleYear ->
                    minVehicleYear <= minYear
                } ?: true
            }
        }

        return result
    }

    /**
     * Checks if all required vehicle parameters have been selected.
     * Used to determine when a complete vehicle state can be built.
     *
     * @return True if all vehicle parameters are set, false otherwise
     */
    private fun isComplete() =
        brand != null &&
                model != null &&
                engineDisplacement != null &&
                power != null &&
                year != null &&
                month != null

    /**
     * Resets power, year, and month selections when base vehicle changes.
     * Maintains brand, model, and engine selections but clears dependent values.
     */
    private fun resetSelections() {
        // Brand, model and displacement survive; only the dependent fields are cleared and then
        // re-resolved through updatePowers.
        power = null
        year = null
        month = null
        updatePowers()
    }

    /**
     * Updates month options based on remaining available vehicles and year selection.
     * Resolves to a single month when possible, otherwise provides month range.
     */
    private fun updateMonths() {
        var remainingVehicles = filterVehicles()
        val expectedYear = year
        // Month resolution looks only at vehicles registered in the selected year. With no year,
        // month is cleared.
        expectedYear?.let { selectedYear ->
            remainingVehicles = remainingVehicles.filter { it.lastRegistrationYear == selectedYear.value }
        }
        val uniqueMonth = expectedYear?.let { UniqueYearFinder.findUniqueYear(remainingVehicles) }

        month = uniqueMonth?.let(::Month2)

        // The offered months depend only on the reference date and the selected year, not on the
        // remaining vehicles.
        months = MonthSelector.getAvailableMonths(
            maxVehicleDaysForwardForMonthSelection = 90,
            referenceDate = referenceDate,
            year = expectedYear?.value
        ).map(::Month2)
    }

    /**
     * Updates power options based on the remaining available vehicles.
     */
    private fun updatePowers() {
        val remainingVehicles = filterVehicles()
        val realPowers = remainingVehicles.mapNotNull { it.realPowerDIN }.distinct()

        // A power is auto-selected only when exactly one distinct non-null value remains;
        // otherwise it is cleared, so any earlier pick is overwritten. For example, 110, 90, 110
        // gives powers [110, 90] and no selection.
        power = realPowers.firstOrNull()?.takeIf { realPowers.size == 1 }?.let {
            Power(it, context)
        }

        powers = realPowers.map { realPower -> Power(realPower, context) }
            .sortedWith<Power>(PowerOrderComparator())

        // Order matters: years are resolved against the power just set, and months against the
        // resulting year.
        updateYears()
    }

    /**
     * Updates year options based on remaining vehicles and power selection.
     * Resolves to a common year when possible, otherwise provides year range.
     */
    private fun updateYears() {
        val remainingVehicles = filterVehicles()

        val commonYear = CommonYearFinder.findCommonYear(
            vehicleMinRegistrationRange = 25,
            vehicles = remainingVehicles,
            referenceDate = referenceDate
        )

        // Overwrites any earlier year pick, so setPower and setEngineDisplacement discard a
        // previously chosen year.
        year = commonYear?.let(::Year)

        years = RegistrationYearRangeFinder.findRegistrationYears(
            vehicleMinRegistrationRange = 25,
            maxVehicleDaysForwardForMonthSelection = 90,
            vehicles = remainingVehicles,
            referenceDate = referenceDate
        ).map(::Year)

        updateMonths()
    }

    /**
     * Builds the vehicle state from the current selections; it is complete only
     * when every parameter is set and a matching vehicle remains.
     */
    override fun build(): VehicleState {
        // The brand descriptor is always present, even with a null id. Each further level is added
        // only when every level before it is set.
        val vehicleData = mutableListOf<VehicleDescriptor>(VehicleDescriptor.Brand(brand?.id))

        if (brand != null) {
            vehicleData.add(
                VehicleDescriptor.Model(
                    model = model?.id,
                    brandId = brand?.identifier
                )
            )
        }

        if (brand != null && model != null) {
            vehicleData.add(
                VehicleDescriptor.EngineDisplacement(
                    engineDisplacement = engineDisplacement?.id,
                    brandId = brand?.identifier,
                    model = model?.value
                )
            )
        }

        if (brand != null && model != null && engineDisplacement != null) {
            vehicleData.add(VehicleDescriptor.Power(power = power?.id))
        }

        if (brand != null && model != null && engineDisplacement != null && power != null) {
            vehicleData.add(VehicleDescriptor.Year(year = year?.id))
        }

        if (brand != null && model != null && engineDisplacement != null && power != null && year != null) {
            vehicleData.add(VehicleDescriptor.Month(month = month?.id))
        }

        val vehicle = filterVehicles().firstOrNull()
        // Complete only when all six fields are set and a filtered vehicle remains; otherwise only
        // the descriptors are returned.
        return if (vehicle != null && isComplete()) {
            // Mutates the pooled instance itself, so repeated builds write into the same object.
            vehicle.apply {
                productionYear = year?.value
                modelYear = month?.value
                licensePlate?.let { brandName = it }
            }

            VehicleState.Complete(vehicle, vehicleData)
        } else {
            VehicleState.Partial(vehicleData)
        }
    }

    /**
     * Sets the vehicle pool for selection and cascading resolution.
     *
     * @param vehicles List of vehicles to use for option resolution
     * @return This builder instance for method chaining
     */
    @Suppress("UNCHECKED_CAST")
    override fun setVehicles(vehicles: List<Vehicle>): VehicleBuilder {
        // Because of type erasure the cast checks only that this is a List; elements are accessed
        // as VehicleInfo afterwards.
        this.vehicles = (vehicles as? List<VehicleInfo>)?.toMutableList() ?: mutableListOf()
        resetSelections()
        return this
    }

    /**
     * Sets the vehicle brand and clears dependent selections (vehicles, models).
     *
     * @param brand The selected vehicle brand
     * @return This builder instance for method chaining
     */
    fun setBrand(brand: Brand): QuoteBuilder = apply {
        this.brand = brand

        // Empties the pool, so the option lists are derived from no vehicles until setVehicles is
        // called again. setModel(null) then also clears the displacement.
        setVehicles(emptyList())
        setModel(null)
    }

    /**
     * Sets the engine displacement and updates available power options.
     *
     * @param engineDisplacement The selected engine displacement, or null to clear
     * @return This builder instance for method chaining
     */
    fun setEngineDisplacement(
        engineDisplacement: EngineDisplacement?,
    ): QuoteBuilder = apply {
        this.engineDisplacement = engineDisplacement
        updatePowers()
    }

    /**
     * Sets the vehicle model and clears dependent selections (vehicles, engine).
     *
     * @param model The selected vehicle model, or null to clear
     * @return This builder instance for method chaining
     */
    fun setModel(model: Model?): QuoteBuilder =
        apply {
            this.model = model

            // Empties the pool again, then clearing the displacement recomputes powers, years and
            // months.
            setVehicles(emptyList())
            setEngineDisplacement(null)
        }

    /**
     * Sets the vehicle month.
     *
     * @param month The selected vehicle month
     * @return This builder instance for method chaining
     */
    fun setMonth(month: Month2) = apply { this.month = month }

    /**
     * Sets the vehicle power and updates available year options.
     *
     * @param power The selected vehicle power
     * @return This builder instance for method chaining
     */
    fun setPower(power: Power): QuoteBuilder = apply {
        this.power = power
        // Recomputes year and month but leaves the power list as it is.
        updateYears()
    }

    /**
     * Sets the vehicle year and updates available months.
     *
     * @param year The selected vehicle year
     * @return This builder instance for method chaining
     */
    fun setYear(year: Year): QuoteBuilder = apply {
        this.year = year
        // Only months are recomputed; the power and year lists are left unchanged.
        updateMonths()
    }

    /**
     * Comparator for ordering powers in descending order.
     * Higher power values appear first in the sorted list.
     */
    class PowerOrderComparator : Comparator<Power> {
        override fun compare(power1: Power, power2: Power): Int {
            // Arguments are swapped to sort in descending order, so 110 comes before 90.
            return compareValues(power2.value, power1.value)
        }
    }
}
