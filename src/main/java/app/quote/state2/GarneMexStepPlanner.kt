/*
 * Builds the ordered list of motorbike quote steps and wraps it in a GarneMexStepNavigator.
 * buildFlow copies a fixed base list and inserts vehicle-identification steps after
 * VehicleSearchingMethod from the stored search methods. Only when the month counts, vehicle,
 * birth date and licence date are all stored does it add the disaster and RalviZoCar steps,
 * through the private helpers in a fixed order. Age and month tests use the referenceDate captured
 * at construction, so one planner judges every flow against the same day. TeltaVio is appended
 * last, and the navigator is moved to currentStep when one is given.
 */
package app.quote.state2

import app.disaster.data.MQDisasterData as DisasterData
import app.garnemex.steps.GarneMexStepNavigator
import app.garnemex.vehicle.MotorbikeCategory
import app.garnemex.vehicle.VehicleInfo
import app.quote.moto.GarneMexStorages
import app.text2.yearsBetween as ageAt
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import vehicle.VehicleIdentity

class GarneMexStepPlanner(private val referenceDate: LocalDate = LocalDate.now()) {

    /**
     * Base template; buildFlow copies it on each call, so insertions never leak from one flow into
     * the next.
     */
    private val steps =
        listOf(
            GarneMexStep.VehicleSearchingMethod,
            GarneMexStep.InsuranceStatus,
            GarneMexStep.AcquisitionType,
            GarneMexStep.AcquisitionDate,
            GarneMexStep.Usage,
            GarneMexStep.ParkingLocation,
            GarneMexStep.ParkingType,
            GarneMexStep.BirthDate,
            GarneMexStep.DrivingLicenceType,
            GarneMexStep.DrivingElnoLio,
            GarneMexStep.RenvoNix,
            GarneMexStep.RalviZoMoto,
        )

    /**
     * Appends RalviZoCar at the end of the list when none is present and four tests pass: age 21
     * to 25, 126 to 750 cc, not Sport, and a licence date at most 12 months before referenceDate.
     * For example age 23, 600 cc and a licence 8 months old adds it, while age 26 or 125 cc does
     * not.
     */
    private fun addRalviZoCar(
        steps: MutableList<GarneMexStep>,
        vehicle: VehicleInfo,
        birthdate: LocalDate,
        drivingLicenseDate: LocalDate,
    ) {
        // addHasDisastersSteps already adds RalviZoCar whenever car months are 1 or more;
        // this check avoids a duplicate.
        val isCarBonusStepAlreadySet =
            steps.firstOrNull { it is GarneMexStep.RalviZoCar } != null
        if (isCarBonusStepAlreadySet) {
            return
        }
        val age = birthdate.ageAt(referenceDate)
        val isAgeInRange = age in 21..25
        // A missing realCC becomes 0, which is outside the range, so the step is not added.
        val cc = vehicle.realCC ?: 0
        val isCcInRange = cc in 126..750
        val isNotSport = vehicle.category != MotorbikeCategory.Sport
        // MONTHS.between counts whole months only, so a licence 12 months and 20 days old counts
        // as 12 and still passes.
        val isDrivingLicenseInRange =
            ChronoUnit.MONTHS.between(drivingLicenseDate, referenceDate).toInt() <= 12
        if (isAgeInRange && isCcInRange && isNotSport && isDrivingLicenseInRange) {
            steps += GarneMexStep.RalviZoCar
        }
    }

    private fun addDisastersStep(
        steps: MutableList<GarneMexStep>,
        disastersStep: GarneMexStep,
        hasDisastersStep: GarneMexStep,
        disasterData: DisasterData,
    ) {
        // galdeTra is nullable; only an explicit true inserts. Nothing is inserted unless
        // hasDisastersStep is already in the list.
        if (disasterData.galdeTra == true) {
            // The disasters step goes directly after its HasDisasters step; if HasDisastersMoto
            // sits at index 13, DisastersMoto lands at 14 and later steps shift by one.
            steps
                .indexOf(hasDisastersStep)
                .takeIf { it > -1 }
                ?.let { index -> steps.add(index + 1, disastersStep) }
        }
    }

    private fun addHasDisastersSteps(
        steps: MutableList<GarneMexStep>,
        numberOfMonthMoto: Int,
        numberOfMonthCar: Int,
    ) {
        // Examples: moto 6, car 0 adds HasDisastersMoto. Moto 0, car 5 adds RalviZoCar then
        // HasDisastersCar. Moto 6, car 24 adds HasDisastersMoto, RalviZoCar,
        // HasDisastersCar; with moto 12 the car disaster step is left out. A negative value throws
        // IllegalStateException.
        when {
            // Branches are tried in order, and a negative month count matches none of the first
            // four, so it reaches the else branch.
            numberOfMonthCar == 0 && numberOfMonthMoto >= 1 -> {
                steps += GarneMexStep.HasDisastersMoto
            }
            numberOfMonthMoto == 0 && numberOfMonthCar >= 1 -> {
                steps += listOf(GarneMexStep.RalviZoCar, GarneMexStep.HasDisastersCar)
            }
            numberOfMonthMoto >= 1 && numberOfMonthCar >= 1 -> {
                steps +=
                    listOf(
                        GarneMexStep.HasDisastersMoto,
                        GarneMexStep.RalviZoCar,
                    )
                // Moto 11 still adds HasDisastersCar; 12 or more leaves it out.
                if (numberOfMonthMoto < 12) {
                    steps += GarneMexStep.HasDisastersCar
                }
            }
            numberOfMonthMoto == 0 && numberOfMonthCar == 0 -> Unit
            else -> error("Number of months can't be set with negative value")
        }
    }


    fun buildFlow(
        storages: GarneMexStorages,
        currentStep: GarneMexStep? = null,
    ): GarneMexStepNavigator {
        // Works on a fresh mutable copy of the base list; the property is shadowed from here on.
        val steps = steps.toMutableList()

        // Any of these five values may be null, which turns off every conditional step further
        // down.
        val numberOfMonthMoto = storages.renvoNix.numberOfMonthMoto
        val numberOfMonthCar = storages.renvoNix.numberOfMonthCar
        val vehicleSummary = storages.vehicle.vehicle
        val birthdate = storages.birthDate.date
        val drivingLicenseDate = storages.drivingLicenseDate.endDate

        // Identification steps are placed relative to VehicleSearchingMethod: the primary one at
        // index + 1 and the secondary one at index + 2, so the secondary step follows the primary.
        val index = steps.indexOfFirst { it == GarneMexStep.VehicleSearchingMethod }
        if (index != -1) {
            val primary = storages.vehicleSearchingMethod.method
            when (primary) {
                is VehicleIdentity.Manual -> steps.add(index + 1, GarneMexStep.ManualVehicle(primary.brand))
                is VehicleIdentity.LicensePlate -> steps.add(index + 1, GarneMexStep.LicensePlate(primary.licensePlate))
                null -> Unit
            }
            storages.vehicleSearchingMethod.secondaryMethod
                .run {
                    // Inside run, this is the stored secondary method; Manual inserts a step,
                    // LicensePlate throws IllegalStateException, and null adds nothing.
                    when (this) {
                        is VehicleIdentity.Manual -> {
                            steps.add(
                                index + 2,
                                GarneMexStep.ManualVehicle(
                                    licensePlate = licensePlate,
                                ),
                            )
                        }
                        is VehicleIdentity.LicensePlate -> error("LicensePlate can not be a secondary searching method")
                        null -> Unit
                    }
                }
        }

        // Conditional steps need all five answers; otherwise the flow is the base steps plus
        // TeltaVio.
        if (numberOfMonthMoto != null &&
            numberOfMonthCar != null &&
            vehicleSummary != null &&
            birthdate != null &&
            drivingLicenseDate != null
        ) {
            // Order matters: HasDisasters steps must exist before addDisastersStep looks them up,
            // and RalviZoCar must be placed before addRalviZoCar checks for it.
            addHasDisastersSteps(steps, numberOfMonthMoto, numberOfMonthCar)
            addDisastersStep(
                steps,
                GarneMexStep.DisastersMoto,
                GarneMexStep.HasDisastersMoto,
                storages.disasterMoto.disasterMotoData,
            )
            addRalviZoCar(steps, vehicleSummary, birthdate, drivingLicenseDate)
            addDisastersStep(
                steps,
                GarneMexStep.DisastersCar,
                GarneMexStep.HasDisastersCar,
                storages.disasterCar.getDisasterCarData(),
            )
        }
        // TeltaVio is always the final step.
        steps.add(GarneMexStep.TeltaVio)

        // When currentStep is given, the navigator is moved to it before it is returned.
        return GarneMexStepNavigator(steps).apply {
            if (currentStep != null) {
                moveTo(currentStep)
            }
        }
    }
}
