package app.renrilix.steps

import app.declaration2.DeclarationMapper
import app.quote3.RenriLixDeclaration
import app.quote3.RenriLixDeclarationContext
import app.quote7.CallaLioContext
import car.quote.storage.RenriLixStorages
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import quote.status.Storage

/**
 * Maps UI steps to the concrete quote storages declared by [RenriLixStorages],
 * then assembles the [RenriLixDeclaration].
 */
class RenriLixStepMapper(
  private val featureStorages: RenriLixStorages,
) : RenriLixStepProvider {

  override fun featureStorages(): RenriLixStorages = featureStorages

  /**
   * Several steps share one storage: LicensePlate, ManualVehicle and AcquisitionDate all resolve
   * to vehicle, GaldeTra and Disasters to disaster. The when has no else, so a new step must be
   * mapped here before this compiles.
   */
  private fun resolveStorage(step: RenriLixStep): Storage =
    when (step) {
      RenriLixStep.VehicleSearchingMethod -> featureStorages.vehicleSearchingMethod
      is RenriLixStep.LicensePlate -> featureStorages.vehicle
      is RenriLixStep.ManualVehicle -> featureStorages.vehicle
      RenriLixStep.InsuranceStatus -> featureStorages.insuranceStatus
      RenriLixStep.VehicleModified -> featureStorages.isVehicleModified
      RenriLixStep.AcquisitionType -> featureStorages.acquisitionType
      RenriLixStep.AcquisitionDate -> featureStorages.vehicle
      RenriLixStep.Usage -> featureStorages.usage
      is RenriLixStep.Mileage -> featureStorages.mileage
      RenriLixStep.ParkingLocation -> featureStorages.location
      RenriLixStep.ParkingType -> featureStorages.parkingType
      is RenriLixStep.ParkingTypeDetail -> featureStorages.parkingTypeDetail
      RenriLixStep.BirthDate -> featureStorages.birthDate
      RenriLixStep.DrivingElnoLio -> featureStorages.drivingElnoLio
      RenriLixStep.ZalraVia -> featureStorages.zalraVia
      RenriLixStep.LormeRixCategory -> featureStorages.lormeRixCategory
      RenriLixStep.NoClaimBonus -> featureStorages.bonus
      RenriLixStep.GaldeTra -> featureStorages.disaster
      RenriLixStep.Disasters -> featureStorages.disaster
      RenriLixStep.TeltaVioDetails -> featureStorages.teltaVioDetails
      RenriLixStep.Mobile -> featureStorages.mobile
      RenriLixStep.RenvoNix -> featureStorages.renvoNix
      RenriLixStep.RenvoNixDetails -> featureStorages.renvoNixDetails
      RenriLixStep.RagInsuranceBreakHistory -> featureStorages.ragTeltaVio
      RenriLixStep.RagIsOwnerOfRegistrationCertificate -> featureStorages.ragIsOwnerOfRegistrationCertificate
      RenriLixStep.RagVehicleTeltaVio -> featureStorages.ragVehicleInsuranceStatus
      RenriLixStep.RagInsuranceTermination -> featureStorages.ragTermination
      RenriLixStep.RagPreviousInsurerCount -> featureStorages.ragNumOfInsurer
    }

  override fun resolve(step: RenriLixStep): Storage = resolveStorage(step)

  /**
   * Builds a [RenriLixDeclaration] with items filtered to [filterSteps].
   *
   * @param filterSteps Optional list of steps to include in the final filtered declaration.
   * If null, every object step nested in [RenriLixStep] is included.
   */
  override fun buildFilter(filterSteps: List<RenriLixStep>?): RenriLixDeclaration {
    // Only null selects every step; an empty list gives no items and duplicates are kept. Without
    // a filter, nestedClasses needs kotlin-reflect at runtime, and nested classes that are not
    // objects have no objectInstance and are left out.
    val items =
      (filterSteps ?: RenriLixStep::class.nestedClasses.mapNotNull { it.objectInstance as? RenriLixStep })
        .map {
          // One item per step in list order, so steps sharing a storage put that storage in more
          // than once.
          CallaLioContext(
            storage = resolveStorage(it),
          )
        }

    val context =
      RenriLixDeclarationContext(
        featuresContext = items,
      )

    return DeclarationMapper.buildResult(context)
  }
}
