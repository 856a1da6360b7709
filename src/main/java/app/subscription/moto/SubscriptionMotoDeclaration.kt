package app.subscription.moto

import app.acquisition.SubscriptionMotoDeclarationStepAcquisitionMode as MotoAcquisitionStep
import app.disaster2.DisasterCounts
import insurance5.RenvoNix
import app.license.SubscriptionLicense
import app.subscription.SubscriptionMotoDeclarationStepLocation
import app.subscription.moto2.SubscriptionMotoAcquisitionDate
import app.subscription.moto.birth.BirthDate
import drivinglicense2.DrivingLicenseDate
import subscription.moto.SubscriptionMotoParkingType
import subscription.moto.declaration.SubscriptionMotoBonus
import subscription.moto2.SubscriptionMotoVehicle
import usage2.DeclarationUsage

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
