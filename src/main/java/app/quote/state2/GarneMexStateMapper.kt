/*
 * Rebuilds the full set of quote step storages from a simulation state, so the quote flow can
 * either start over or resume a saved moto simulation. For a New state each storage is built with
 * null or no arguments, except the vehicle search method, which may come from the desired step.
 * For InProgress each saved field is converted to its step type, and any missing value is left
 * null. Both branches assign the same fifteen locals, which are then packed into one
 * GarneMexStorages.
 */
package app.quote.state2

import app.acquisition4.MQAcquisitionTypeStorage as AcquisitionTypeStorage
import location2.AddressData
import app.disaster.car.DisasterCarDataAdapter
import app.disaster.data.MQDisasterData as DisasterData
import app.licence.model.DrivingLicenceType
import app.licence.storage.MQDrivingLicenseTypeStorage as DrivingLicenseTypeStorage
import app.garnemex.state.SimulationState
import app.garnemex.vehicle.MQVehicle as Vehicle
import app.garnemex.vehicle.VehicleInfo
import app.nobonus.NoClaimBonusCarStorage
import app.nobonus.NoClaimBonusMotoStorage
import app.parking3.ParkingLocation
import app.parking3.ParkingLocationStorage
import app.payment.model.PaymentType
import app.quote.moto.GarneMexStorages
import app.storage.date.DrivingLicenseDateStorage
import app.storage.vehicle.VehicleStorage
import app.text2.epochMillisToLocalDate
import renvonix.MQRenvoNixStorage as RenvoNixStorage
import insurance5.QInsuranceStatusStorage as InsuranceStatusStorage
import insurance5.OngoingInsuranceStatusMapper
import location.MQLocationStorage as LocationStorage
import mapper.MotorbikeVehicleMapper
import ui.birthdate.MQBirthDateStorage as BirthDateStorage
import usage.storage2.MQUsageStorage as UsageStorage
import usage5.UsageType
import vehicle.VehicleIdentity
import vehiclesearch.VehicleSearchingMethodStorage
import disaster3.DisasterPresenter
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.GarneMexStep

/**
 * Maps a [SimulationState] into the explicit quote UI state shape.
 */
object GarneMexStateMapper {

    fun toUiState(status: SimulationState): GarneMexStorages {
        // Each local below is declared without a value and assigned exactly once in each when
        // branch. Kotlin rejects the code if a branch misses one, so a new storage must be added
        // to both branches and to the return.
        val searchingMethodStorage: VehicleSearchingMethodStorage
        val chosenVehicleStorage: VehicleStorage
        val ongoingInsuranceStatusStorage: InsuranceStatusStorage
        val paymentFlowStorage: AcquisitionTypeStorage
        val birthDateStorage: BirthDateStorage
        val usageStorage: UsageStorage
        val addressSelectionStorage: LocationStorage
        val parkingLocationStorage: ParkingLocationStorage
        val drivingLicenseDateStorage: DrivingLicenseDateStorage
        val drivingLicenseTypeStorage: DrivingLicenseTypeStorage
        val renvoNixStorage: RenvoNixStorage
        val noClaimBonusMotoStorage: NoClaimBonusMotoStorage
        val noClaimBonusCarStorage: NoClaimBonusCarStorage
        val disasterPresenter: DisasterPresenter
        val disasterCarDataAdapter: DisasterCarDataAdapter

        when (status) {
            is SimulationState.New -> {
                // Only a LicensePlate or ManualVehicle desired step preselects a search method,
                // carrying its plate or brand; any other step leaves the method null.
                searchingMethodStorage = VehicleSearchingMethodStorage(
                    method = when (val desired = status.desiredStep) {
                        is GarneMexStep.LicensePlate -> VehicleIdentity.LicensePlate(desired.licensePlate)
                        is GarneMexStep.ManualVehicle -> VehicleIdentity.Manual(desired.brand)
                        else -> null
                    },
                )
                chosenVehicleStorage = VehicleStorage()
                ongoingInsuranceStatusStorage = InsuranceStatusStorage(null)
                paymentFlowStorage = AcquisitionTypeStorage()
                birthDateStorage = BirthDateStorage(null)
                usageStorage = UsageStorage(null)
                addressSelectionStorage = LocationStorage(null, null)
                parkingLocationStorage = ParkingLocationStorage(null)
                drivingLicenseDateStorage = DrivingLicenseDateStorage(null)
                drivingLicenseTypeStorage = DrivingLicenseTypeStorage(null)
                renvoNixStorage = RenvoNixStorage()
                noClaimBonusMotoStorage = NoClaimBonusMotoStorage(null)
                noClaimBonusCarStorage = NoClaimBonusCarStorage(null)
                disasterPresenter = DisasterPresenter()
                disasterCarDataAdapter = DisasterCarDataAdapter()
            }
            is SimulationState.InProgress -> {
                // When the simulation holds no moto part, partial is null and every value below
                // falls back to null, or to what the mappers return for null or empty input.
                val partial = status.simulation.moto
                val vehicle = partial?.vehicle
                // The saved vehicle details are mapped to a qualified vehicle before being
                // wrapped, so vehicleInfo exists only when a vehicle was saved.
                val vehicleInfo: VehicleInfo? = vehicle?.let { Vehicle(MotorbikeVehicleMapper.toQualifiedFromDetails(it)) }

                // The search method is inferred from which brand field is filled. brandName wins
                // when it is set, brandName2 counts only when brandName is null, and with neither
                // set the method stays null.
                val searchingMethod = when {
                    vehicleInfo?.brandName != null -> VehicleIdentity.LicensePlate()
                    vehicleInfo?.brandName2 != null -> VehicleIdentity.Manual()
                    else -> null
                }

                val paymentFlow = PaymentType.fromWsValue(partial?.acquisitionMode)
                // A missing usage is passed as an empty string rather than null, so fromValue
                // decides the result for that case.
                val usage = UsageType.fromValue(partial?.usage.orEmpty())
                val birthDate = partial?.birthDate?.epochMillisToLocalDate()

                // The address is kept only when identifier, town and zip code are all present; a
                // saved address lacking its town, for example, yields null instead of a partial
                // AddressData.
                val selection = partial?.address?.let { stored ->
                    val ident = stored.identifier
                    val town = stored.town
                    val zip = stored.zipCode
                    if (ident != null && town != null && zip != null) {
                        AddressData(ident, town, zip)
                    } else {
                        null
                    }
                }

                // true maps to Outside, false maps to Garage, and a missing value stays null.
                val parking = partial?.isParkedOutside
                    ?.let { parkedOutside -> if (parkedOutside) ParkingLocation.Outside else ParkingLocation.Garage }

                val drivingLicenseDate = partial?.drivingLicenseDate?.epochMillisToLocalDate()
                val drivingLicenseType = DrivingLicenceType.fromName(partial?.drivingLicenseType.orEmpty())

                searchingMethodStorage = VehicleSearchingMethodStorage(searchingMethod)
                chosenVehicleStorage = VehicleStorage(vehicleInfo)
                // The saved insurance status goes through its mapper even when it is null, so the
                // mapper's result for null becomes the restored status.
                ongoingInsuranceStatusStorage = InsuranceStatusStorage(OngoingInsuranceStatusMapper.toInsuranceStatus(partial?.insuranceStatus))
                paymentFlowStorage = AcquisitionTypeStorage(paymentFlow)
                birthDateStorage = BirthDateStorage(birthDate)
                usageStorage = UsageStorage(usage)
                // Only the first location slot is restored; the second stays null here, as in the
                // New branch.
                addressSelectionStorage = LocationStorage(selection, null)
                parkingLocationStorage = ParkingLocationStorage(parking)
                drivingLicenseDateStorage = DrivingLicenseDateStorage(drivingLicenseDate)
                drivingLicenseTypeStorage = DrivingLicenseTypeStorage(drivingLicenseType)
                // Moto and car seniority are restored together into one storage, moto months
                // first.
                renvoNixStorage = RenvoNixStorage(partial?.motoMonthsSeniority, partial?.carMonthsSeniority)
                noClaimBonusMotoStorage = NoClaimBonusMotoStorage(partial?.motoBonus)
                noClaimBonusCarStorage = NoClaimBonusCarStorage(partial?.carBonus)

                // updateGaldeTra runs on the rebuilt data before the presenter receives it.
                // This keeps the derived flag in step with the restored claim fields.
                disasterPresenter = DisasterPresenter(
                    DisasterData(
                        corporal = partial?.motoClaims?.corporal,
                        materialResponsible = partial?.motoClaims?.materialResponsible,
                        materialNotResponsible = partial?.motoClaims?.materialNotResponsible,
                        theft = partial?.motoClaims?.thefts,
                    ).apply { updateGaldeTra() },
                )

                // Car claims reuse DisasterData, so car theft goes into its theft field.
                disasterCarDataAdapter = DisasterCarDataAdapter(
                    DisasterData(
                        corporal = partial?.carClaims?.corporal,
                        materialResponsible = partial?.carClaims?.materialResponsible,
                        materialNotResponsible = partial?.carClaims?.materialNotResponsible,
                        theft = partial?.carClaims?.thefts,
                    ).apply { updateGaldeTra() },
                )
            }
        }

        // The address selection is passed as parkingLocation and the outside or garage choice as
        // parkingType; keep this pairing when editing either step.
        return GarneMexStorages(
            vehicleSearchingMethod = searchingMethodStorage,
            vehicle = chosenVehicleStorage,
            insuranceStatus = ongoingInsuranceStatusStorage,
            acquisitionType = paymentFlowStorage,
            birthDate = birthDateStorage,
            usage = usageStorage,
            parkingLocation = addressSelectionStorage,
            parkingType = parkingLocationStorage,
            drivingLicenseDate = drivingLicenseDateStorage,
            drivingLicenseType = drivingLicenseTypeStorage,
            renvoNix = renvoNixStorage,
            noClaimBonusMoto = noClaimBonusMotoStorage,
            noClaimBonusCar = noClaimBonusCarStorage,
            disasterMoto = disasterPresenter,
            disasterCar = disasterCarDataAdapter,
        )
    }
}
