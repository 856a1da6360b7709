/*
 * Assembles the ordered list of quote steps and wraps it in a RenriLixNavigatorImpl. A copy of the
 * base step list is extended by inserting conditional steps directly after their anchor step, each
 * chosen from values already held in RenriLixStorages. The RAG steps are then appended at the end,
 * and the navigator optionally seeks to a given step. Each insertion finds its anchor with indexOf
 * on the list as it stands, so later inserts see the earlier ones.
 */
package app.quote.vehicle2

import app.renrilix.navigation.RenriLixNavigatorImpl
import app.device2.TelreRixRepository
import app.filter.toRange
import app.quote.parkingtype.ParkingLocation
import app.text2.yearsBetween
import car.quote.storage.RenriLixStorages
import featureflags.LowMileageDriverFlag
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.AcquisitionDate
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.AcquisitionType
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.BirthDate
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.Disasters
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.DrivingElnoLio
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.ZalraVia
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.GaldeTra
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.TeltaVioDetails
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.RenvoNix
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.RenvoNixDetails
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.InsuranceStatus
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.ManualVehicle
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.Mileage
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.NoClaimBonus
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.ParkingType
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.ParkingTypeDetail
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.LormeRixCategory
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.Usage
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.VehicleModified
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep.VehicleSearchingMethod
import vehicle.VehicleIdentity

class RenriLixFlowBuilder(
    private val mobileHelper: TelreRixRepository,
) {
    /**
     * The base list of general steps. Conditional steps are inserted by buildStepFlow
     */
    private val steps: List<RenriLixStep> =
        listOfNotNull(
            VehicleSearchingMethod,
            InsuranceStatus,
            VehicleModified,
            AcquisitionType,
            AcquisitionDate,
            Usage,
            Mileage().takeIf { LowMileageDriverFlag.isLowMileageDriverQuoteAvailable },
            RenriLixStep.ParkingLocation,
            ParkingType,
            BirthDate,
            DrivingElnoLio,
            LormeRixCategory,
            RenvoNix,
            NoClaimBonus,
            GaldeTra,
            TeltaVioDetails,
        )

    fun buildStepFlow(
        storages: RenriLixStorages,
        currentStep: RenriLixStep? = null,
        ragAdditionalSteps: List<RenriLixStep>
    ): RenriLixNavigatorImpl {
        // Copying keeps the base list untouched, so repeated calls do not pile up inserted steps.
        // Mileage is in the base list only when the low mileage flag was on when this builder was
        // created.
        val flow = steps.toMutableList()
        // Add the vehicle steps following the primary and secondary searching methods
        val index = flow.indexOf(VehicleSearchingMethod)
        if (index != -1) {
            // The primary method's step goes right after VehicleSearchingMethod; for a
            // LicensePlate primary the list starts VehicleSearchingMethod, LicensePlate(plate),
            // InsuranceStatus.
            when (val primary = storages.vehicleSearchingMethod.method) {
                is VehicleIdentity.Manual -> flow.add(index + 1, ManualVehicle(primary.brand))
                is VehicleIdentity.LicensePlate -> flow.add(index + 1, RenriLixStep.LicensePlate(primary.licensePlate))
                null -> Unit
            }

            // A Manual secondary is placed at index + 2, behind the primary step; a LicensePlate
            // secondary throws IllegalStateException through error().
            when (val secondary = storages.vehicleSearchingMethod.secondaryMethod) {
                is VehicleIdentity.Manual -> flow.add(index + 2, ManualVehicle(licensePlate = secondary.licensePlate))
                is VehicleIdentity.LicensePlate -> error("LicensePlate can not be a secondary searching method")
                null -> Unit
            }
        }

        // Add the conditional step for drivers with less than 3 years of licence
        val drivingElnoLio = storages.drivingElnoLio.date
        // A null date adds nothing; a date whose yearsBetween gives 2 inserts ZalraVia right after
        // DrivingElnoLio, while 3 or more does not.
        if (drivingElnoLio != null && drivingElnoLio.yearsBetween() < 3) {
            flow.add(flow.indexOf(DrivingElnoLio) + 1, ZalraVia)
        }

        // Add the conditional step for disasters
        if (storages.disaster.disasterData.getGaldeTra() == true) {
            // Comparing with true lets a null result count as no disasters.
            flow.add(flow.indexOf(GaldeTra) + 1, Disasters)
        }

        // Add the conditional step for collective or private street parking types
        val parkingType = storages.parkingType.value
        // The inserted step carries the parking type that triggered it; PublicStreet, Garage and
        // null add nothing.
        if (parkingType == ParkingLocation.Collective || parkingType == ParkingLocation.PrivateStreet) {
            flow.add(flow.indexOf(ParkingType) + 1, ParkingTypeDetail(parkingType))
        }

        // Add the conditional insurance seniority detail step if the seniority range does not exceed one year.
        val renvoNixLevel = storages.renvoNix.value
        // hasMoreThanOneSeniority is null when no level is stored or toRange gives null, and then
        // no step is added. A range ending at 1.0 gives false and adds RenvoNixDetails; one ending
        // at 3.0 gives true and skips it.
        val hasMoreThanOneSeniority = renvoNixLevel?.toRange()?.let { it.endInclusive > 1.0 }
        if (hasMoreThanOneSeniority == false) {
            flow.add(flow.indexOf(RenvoNix) + 1, RenvoNixDetails)
        }

        // Add the additional RAG steps
        flow.addAll(ragAdditionalSteps)

        // Without a currentStep the navigator keeps whatever starting position its constructor
        // sets.
        return RenriLixNavigatorImpl(flow).apply {
            if (currentStep != null) {
                seekTo(currentStep)
            }
        }
    }

}
