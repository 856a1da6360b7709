/*
 * Narrows a list of vehicles step by step through model, engine displacement, power, registration
 * year and month, keeping both the current choice and the remaining options for each level.
 * withVehicles loads the list and runs the cascade updateModels → updateDisplacements →
 * updatePowers → updateYears → updateMonths. Each stage filters by the choices above it and
 * auto-selects a value when only one distinct option remains. The set* methods replace one choice,
 * clear the lower ones and rerun the cascade from the next stage, so they are meant to be called
 * top-down after withVehicles. build turns the current choices into a VehicleState.
 */
package app.vehicle2

import android.content.Context
import app.garnemex.vehicle.MQEngineDisplacement as EngineDisplacement
import app.garnemex.vehicle.MQModel as Model
import app.quote.car.Month2
import app.garnemex.vehicle.MQPower as Power
import app.garnemex.vehicle.VehicleInfo
import app.garnemex.vehicle.Year
import app.vehicle.form.VehicleComponent
import licenseplate.view.VehicleState
import java.time.LocalDate
import app.markdown2.bold
import vehicle.registration.CommonYearFinder
import vehicle.registration.MonthSelector
import vehicle.registration.RegistrationYearRangeFinder
import vehicle.registration.UniqueYearFinder
import vehicle.registration.Vehicle
import vehicle.registration.VehicleFilterBuilder
import fr.melrovik.app.R

class VehicleSelectionBuilder(private val context: Context? = null, private val referenceDate: LocalDate = LocalDate.now()) : VehicleFilterBuilder
{
    // These are the current choices, where null means not chosen yet, and each one limits the
    // options of the levels below it.
    private var model               : Model?              = null
    private var engineDisplacement  : EngineDisplacement? = null
    private var power               : Power?              = null
    private var year                : Year?               = null
    private var month               : Month2?             = null

    // These are the option lists for each level, recomputed by the update* methods and writable
    // only from inside the class.
    var models              : List<Model>              = listOf(); private set
    var displacements       : List<EngineDisplacement> = listOf(); private set
    var powers              : List<Power>              = listOf(); private set
    var years               : List<Year>               = listOf(); private set
    var months              : List<Month2>             = listOf(); private set

    // This is the full list given to withVehicles; filterVehicles never changes it and only
    // derives narrowed copies.
    private var vehicles : List<VehicleInfo> = listOf()

    // The cast is unchecked, so the list must really hold VehicleInfo elements, or a
    // ClassCastException appears later when an element is read. Loading a list resets every choice
    // and rebuilds all option lists.
    @Suppress("UNCHECKED_CAST")
    override fun withVehicles(vehicles : List<Vehicle>) : VehicleFilterBuilder = apply {
        this.vehicles = (vehicles as List<VehicleInfo>).toMutableList()
        clearSelections()
    }

    override fun build(): VehicleState {
        // The Model component is always present, and each further component appears only once
        // every level above it has a choice, so levels are revealed one at a time.
        val components = mutableListOf<VehicleComponent>(
            VehicleComponent.Model(model?.id)
        )

        if (model != null) components.add(VehicleComponent.EngineDisplacement(engineDisplacement?.id))
        if (model != null && engineDisplacement != null) components.add(VehicleComponent.Power(power?.id))
        if (model != null && engineDisplacement != null && power != null) components.add(VehicleComponent.Year(year?.id))
        if (model != null && engineDisplacement != null && power != null && year != null) {
            components.add(VehicleComponent.Month(month?.id))
        }

        // Only the first match is used, even if several vehicles fit the choices.
        val vehicle = filterVehicles().firstOrNull()
        val summary = buildSummary()

        // Complete needs all five choices and at least one matching vehicle, and it writes the
        // chosen year and month into that first match. With choices missing but vehicles loaded
        // the state is Partial, and with no vehicles loaded it is Empty.
        return when {
            vehicle != null && hasAllSelections() -> {
                vehicle.productionYear = year?.value
                vehicle.modelYear = month?.value
                VehicleState.Complete(vehicle, components, summary)
            }
            vehicles.isNotEmpty() -> VehicleState.Partial(components, summary)
            else -> VehicleState.Empty
        }
    }

    // Returns an empty string when no vehicles are loaded or the first one has no brandName2.
    // Without a context the format strings are empty, so the result is empty too. Example: brand
    // Foo with model Bar and no other choices gives the main prefix formatted with a bold "Foo
    // Bar" and no year part.
    private fun buildSummary(): String {
        val baseVehicle = vehicles.firstOrNull() ?: return ""
        val brandName = baseVehicle.brandName2 ?: return ""

        // Each chosen id gets a leading space so the pieces join as brand, model, displacement and
        // power, while unchosen levels add nothing.
        val model = model?.id?.let { " $it" } ?: ""
        val engineDisplacement = engineDisplacement?.id?.let { " $it" } ?: ""
        val power = power?.id?.let { " $it" } ?: ""

        val year = year?.let {
            String.format(context?.getString(R.string.registration_summary_prefix) ?: "", it.id.bold())
        } ?: ""

        return String.format(
            context?.getString(R.string.registration_main_summary_prefix) ?: "",
            "$brandName$model$engineDisplacement$power".bold()
        ) + year
    }

    // Applies only the filters whose choice is set, and the month is never used here.
    private fun filterVehicles(): List<VehicleInfo> {
        var filteredVehicles = vehicles.toList()

        model?.let {
            filteredVehicles = filteredVehicles.filter { v -> v.vehicleName == it.value }
        }

        engineDisplacement?.let {
            filteredVehicles = filteredVehicles.filter { v -> v.realCC == it.value }
        }

        power?.let {
            filteredVehicles = filteredVehicles.filter { v -> v.realPowerDIN == it.value }
        }

        // A vehicle is kept when the earlier of its first and last registration years is at or
        // before the selected year, or when both are null. Example: first 2015, last 2020 and
        // selected 2018 keeps it, since 2015 <= 2018, while first 2019 with selection 2018 drops
        // it.
        year?.let { selectedYear ->
            filteredVehicles = filteredVehicles.filter { vehicle ->
                val vehicleYear = listOfNotNull(
                    vehicle.firstRegistrationYear,
                    vehicle.lastRegistrationYear
                ).minOrNull()
                vehicleYear == null || vehicleYear <= selectedYear.value
            }
        }

        return filteredVehicles
    }

    private fun hasAllSelections(): Boolean {
        return model != null &&
                engineDisplacement != null &&
                power != null &&
                year != null &&
                month != null
    }

    // Clears all choices, then rebuilds every option list starting from the models.
    private fun clearSelections() {
        model              = null
        engineDisplacement = null
        power              = null
        year               = null
        month              = null
        updateModels()
    }

    private fun updateModels() {
        val modelNames = vehicles
            .mapNotNull { it.vehicleName }
            .distinct()

        // A model is chosen automatically only when exactly one distinct name exists, and the
        // Model uses the name as both its id and its value.
        model  = modelNames.firstOrNull()?.takeIf { modelNames.size == 1 }?.let { Model(it, it) }
        models = modelNames.map { Model(it , it) }.sortedBy { it.id }

        updateDisplacements()
    }

    private fun updateDisplacements() {
        // Filters by the chosen model, so displacements list only the values of matching vehicles.
        val filteredVehicles = filterVehicles()

        val displacementValues = filteredVehicles
            .mapNotNull { it.realCC }
            .distinct()

        // Example: realCC values 1598 and 1598 reduce to one distinct value, which is
        // auto-selected, while 1598 and 1995 leave the choice null. The option list is sorted
        // largest first.
        engineDisplacement = displacementValues.firstOrNull()?.takeIf { displacementValues.size == 1 }?.let {
            EngineDisplacement(it, context)
        }
        displacements = displacementValues.map { EngineDisplacement(it, context) }.sortedByDescending { it.value }

        updatePowers()
    }

    private fun updatePowers() {
        val filteredVehicles = filterVehicles()

        val powerValues = filteredVehicles
            .mapNotNull { it.realPowerDIN }
            .distinct()

        // Uses the same single-option rule as displacement, applied to the realPowerDIN of
        // vehicles that match the model and displacement.
        power  = powerValues.firstOrNull()?.takeIf { powerValues.size == 1 }?.let { Power(it, context) }
        powers = powerValues.map { Power(it, context) }.sortedByDescending { it.value }

        updateYears()
    }

    private fun updateYears() {
        // Every caller clears year before reaching this point, so this list is filtered by model,
        // displacement and power only.
        val filteredVehicles = filterVehicles()

        // CommonYearFinder receives the full vehicle list rather than filteredVehicles, and a null
        // result leaves year unset.
        year = CommonYearFinder
            .findCommonYear(
                vehicleMinRegistrationRange = 25,
                vehicles                 = vehicles,
                referenceDate            = referenceDate
            )
            ?.let { Year( it) }

        years = RegistrationYearRangeFinder
            .findRegistrationYears(
                vehicleMinRegistrationRange = 25,
                maxVehicleDaysForwardForMonthSelection = 90,
                vehicles                 = filteredVehicles,
                referenceDate            = referenceDate
            )
            .map { Year(it) }

        updateMonths()
    }

    private fun updateMonths()
    {
        val filteredVehicles = filterVehicles()

        // With a year chosen, only vehicles whose last registration year equals it are passed to
        // UniqueYearFinder.
        val filteredFurther = when(year)
        {
            null -> filteredVehicles

            else -> filteredVehicles.filter { it.lastRegistrationYear == year?.value }
        }

        // No month is auto-selected without a year; with a year, the month comes from
        // UniqueYearFinder and stays null if it finds none.
        month = when(year)
        {
            null -> null

            else -> UniqueYearFinder
                .findUniqueYear(vehicles = filteredFurther)
                ?.let { Month2(it) }
        }

        // Month options depend only on the reference date, the 90 argument and the chosen year,
        // not on the vehicles.
        months = MonthSelector
            .getAvailableMonths(
                maxVehicleDaysForwardForMonthSelection = 90,
                referenceDate           = referenceDate,
                year                    = year?.value
            )
            .map { Month2(it) }
    }

    // Choosing a model clears every lower choice and reruns the cascade from displacements, which
    // may auto-select them again.
    fun setModel(model: Model) = apply {
        this.model = model
        this.engineDisplacement = null
        this.power = null
        this.year = null
        this.month = null
        updateDisplacements()
    }

    // The month is not cleared here, but the cascade reaches updateMonths, which overwrites it.
    fun setEngineDisplacement(engineDisplacement: EngineDisplacement) = apply {
        this.engineDisplacement = engineDisplacement
        this.power = null
        this.year = null
        updatePowers()
    }

    // The year is cleared, then updateYears may refill it from CommonYearFinder and recomputes the
    // month.
    fun setPower(power: Power) = apply {
        this.power = power
        this.year = null
        updateYears()
    }

    // Only the months are recomputed, and the month choice may be replaced by the one
    // UniqueYearFinder finds.
    fun setYear(year: Year) = apply {
        this.year = year
        updateMonths()
    }

    // This is the last level, so no cascade follows and the value is not checked against months.
    fun setMonth(month: Month2) = apply { this.month = month }
}
