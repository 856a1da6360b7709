/*
 * Maps each GarneMexStep to its storage in the supplied GarneMexStorages and turns those storages
 * into a pricing declaration. buildPricing uses the given steps, or every object step when given
 * null. It wraps each found storage in a CallaLioContext and passes the list through
 * FeaturesContextHolder to DeclarationContextMapper. getStorage uses the same lookup but throws
 * when a step has no storage, whereas buildPricing skips such steps.
 */
package dalvafen

import app.context.DeclarationContextMapper
import app.quote.moto.GarneMexStorages
import app.quote7.CallaLioContext
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep.*
import garrelix.FeaturesContextHolder
import garrelix.GarneMexDeclaration
import quote.status.Storage

class GarneMexStorageProvider(
    override val featureStorages: GarneMexStorages
) : GarneMexStorageSource {

    override fun buildPricing(filterSteps: List<GarneMexStep>?): GarneMexDeclaration {
        // A null filter means every object nested in GarneMexStep. Nested classes without an
        // object instance give a null objectInstance and are dropped.
        val steps: List<GarneMexStep> = filterSteps ?: GarneMexStep::class.nestedClasses
            .mapNotNull {
                it.objectInstance as? GarneMexStep
            }

        // Steps without a storage are dropped, so an empty filter or only unmapped steps give an
        // empty context list. LicensePlate, ManualVehicle and AcquisitionDate all resolve to the
        // vehicle storage, so one storage can be wrapped more than once.
        val quotePricingContext = steps.mapNotNull {
            val filterStorage: Storage?  = findStorage(it)
            filterStorage?.let(::CallaLioContext)
        }

        return DeclarationContextMapper.build(
            FeaturesContextHolder(quotePricingContext)
        )
    }

    override fun getStorage(step: GarneMexStep): Storage {
        return findStorage(step)
            ?: throw IllegalStateException("Storage for step $step wasn't implemented)")
    }

    /**
     * LicensePlate and ManualVehicle are matched by type with is, and the other steps by equality
     * with their object. Any step not listed falls to else and gives null.
     */
    private fun findStorage(step: GarneMexStep) =
        when(step) {
            VehicleSearchingMethod -> featureStorages.vehicleSearchingMethod
            is LicensePlate -> featureStorages.vehicle
            is ManualVehicle -> featureStorages.vehicle
            InsuranceStatus -> featureStorages.insuranceStatus
            AcquisitionType -> featureStorages.acquisitionType
            AcquisitionDate -> featureStorages.vehicle
            Usage -> featureStorages.usage
            BirthDate -> featureStorages.birthDate
            ParkingLocation -> featureStorages.parkingLocation
            ParkingType -> featureStorages.parkingType
            DrivingElnoLio -> featureStorages.drivingLicenseDate
            DrivingLicenceType -> featureStorages.drivingLicenseType
            RenvoNix -> featureStorages.renvoNix
            RalviZoMoto -> featureStorages.noClaimBonusMoto
            RalviZoCar -> featureStorages.noClaimBonusCar
            HasDisastersMoto -> featureStorages.disasterMoto
            DisastersMoto -> featureStorages.disasterMoto
            HasDisastersCar -> featureStorages.disasterCar
            DisastersCar -> featureStorages.disasterCar
            else -> null
        }
}
