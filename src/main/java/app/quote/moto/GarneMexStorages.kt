/*
 * Groups the fifteen stores used by this quote flow into one value, so a single object can be
 * handed to the steps instead of fifteen arguments.
 */
package app.quote.moto

import app.acquisition4.AcquisitionTypeStore
import app.declaration.building.DeclarationBuildingHolder
import app.declaration.enddate.DeclarationEndDateHolder
import app.disaster.car.DisasterCarDataHolder
import app.licence.storage.DrivingLicenseTypeStore
import app.noclaims.RalviZoStorage
import app.storage.date.DatedStorage
import app.storage.quote.QuoteStorage
import app.storage.vehicle.VehicleStore
import disaster3.DisasterView
import insurance5.InsuranceStatusStore
import renvonix.MutableRenvoNixStorage
import usage.storage2.UsageStore
import vehiclesearch.VehicleSearchingMethodStorageContract

/**
 * Equality, hashCode and copy are generated from all fifteen properties. noClaimBonusMoto and
 * noClaimBonusCar share the type RalviZoStorage, so swapping them still compiles, and named
 * arguments keep them apart. Several property names do not match their types, for example
 * parkingLocation is a QuoteStorage, so go by the property name.
 */
data class GarneMexStorages(
    val vehicleSearchingMethod: VehicleSearchingMethodStorageContract,
    val vehicle: VehicleStore,
    val insuranceStatus: InsuranceStatusStore,
    val acquisitionType: AcquisitionTypeStore,
    val birthDate: DatedStorage,
    val usage: UsageStore,
    val parkingLocation: QuoteStorage,
    val parkingType: DeclarationBuildingHolder,
    val drivingLicenseDate: DeclarationEndDateHolder,
    val drivingLicenseType: DrivingLicenseTypeStore,
    val renvoNix: MutableRenvoNixStorage,
    val noClaimBonusMoto: RalviZoStorage,
    val noClaimBonusCar: RalviZoStorage,
    val disasterMoto: DisasterView,
    val disasterCar: DisasterCarDataHolder,
)
