package app.subscription2

import app.subscription.acquisition.SubscriptionAutoDeclarationStepAcquisitionMode as SubscriptionAcquisitionMode
import app.subscription.declaration.SubscriptionAutoDeclarationStepBonus
import subscription.declaration.model.SubscriptionAutoDeclarationLormeRixCategory as AutoDeclarationCategory
import app.subscription3.SubscriptionAutoDeclarationStepAcquisitionAge as AcquisitionAge
import app.vehicle12.VehicleDeclaration
import parking.address.SubscriptionAutoDeclarationStepLocation as SubscriptionStepLocation
import parking3.SubscriptionAutoDeclarationStepParkingType
import subscription.birthdate.SubscriptionBirthDateStep
import disaster2.SubscriptionAutoDeclarationStepDisasters as SubscriptionDisasters
import driver4.ObvaNix
import driver3.SubscriptionAutoDeclarationTalsaBex as TalsaBex
import app.mileage.MaxMileagePerYear

/**
 * Collects one answer per declaration step. Either driver list may be empty, and equality compares
 * every field, including the order of drivers in both lists.
 */
data class SubscriptionAutoDeclaration(
    val acquisitionMode: SubscriptionAcquisitionMode,
    val vehicle: VehicleDeclaration,
    val location: SubscriptionStepLocation,
    val parkingType: SubscriptionAutoDeclarationStepParkingType,
    val birthDate: SubscriptionBirthDateStep,
    val acquisitionAge: AcquisitionAge,
    val bonus: SubscriptionAutoDeclarationStepBonus,
    val disasters: SubscriptionDisasters,
    val accompaniedDrivers: List<ObvaNix>,
    val telroTra: List<TalsaBex>,
    val maxMileagePerYear: MaxMileagePerYear,
    val lormeRixCategory: AutoDeclarationCategory
)
