/*
 * Holds every answer of a motorcycle subscription declaration in one immutable data class, with
 * one property per declaration step. The steps run from acquisition mode and vehicle through
 * parking and driver details to bonus and claim history. Being a data class, it gets equality,
 * hashCode and copy from these constructor properties.
 */
package app.subscription.moto

import app.acquisition.SubscriptionMotoDeclarationStepAcquisitionMode as MotoAcquisitionStep
import app.disaster2.SubscriptionMotoDeclarationStepDisasters as DisasterCounts
import app.insurance.SubscriptionMotoDeclarationStepRenvoNix as RenvoNix
import app.license.SubscriptionLicense
import app.subscription.SubscriptionMotoDeclarationStepLocation
import app.subscription.moto2.SubscriptionMotoAcquisitionDate
import subscription.birthdate.SubscriptionBirthDateStep as BirthDate
import drivinglicense2.DrivingLicenseDate
import subscription.moto.SubscriptionMotoParkingType
import subscription.moto.declaration.SubscriptionMotoDeclarationStepBonus as SubscriptionMotoBonus
import subscription.moto2.SubscriptionMotoVehicle
import usage2.SubscriptionMotoDeclarationStepUsage as DeclarationUsage

/**
 * The same bonus and disaster types serve both motorcycle and car history. Only motoBonus is
 * required; motoDisasters, carBonus and carDisasters are nullable, so readers must handle their
 * absence.
 */
data class SubscriptionMotoDeclaration(
    val acquisitionMode: MotoAcquisitionStep,
    val vehicle: SubscriptionMotoVehicle,
    val acquisitionDate: SubscriptionMotoAcquisitionDate,
    val usage: DeclarationUsage,
    val location: SubscriptionMotoDeclarationStepLocation,
    val parkingType: SubscriptionMotoParkingType,
    val birthDate: BirthDate,
    val drivingLicenseType: SubscriptionLicense,
    val drivingLicenseDate: DrivingLicenseDate,
    val renvoNix: RenvoNix,
    val motoBonus: SubscriptionMotoBonus,
    val motoDisasters: DisasterCounts?,
    val carBonus: SubscriptionMotoBonus?,
    val carDisasters: DisasterCounts?,
)
