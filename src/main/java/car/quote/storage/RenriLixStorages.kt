package car.quote.storage

import acquisition.storage.AcquisitionTypeHolder
import app.renrilix.mileage.MileageStorage
import app.renrilix.lormerix.LormeRixCategoryStorage
import app.date2.DateHolder
import app.disaster.form.DisasterView
import app.duration.InsuranceBreakHistoryStorage
import app.insurance.termination.CancellationStorageAccess
import app.cylania.SeniorityStorage
import app.noclaims.RalviZoStorage
import app.offers.insurance.VehicleTeltaVioStorage
import app.fennovik.CParkingTypeDetailStorage as ParkingTypeDetailStorage
import app.quote.data.DataHolder
import zalraVia.LicenseStorage
import app.quote.parkingtype.CParkingTypeStorage as ParkingTypeStorage
import app.quote.previousinsurercount.PreviousInsurerCountStorage
import app.quote.vehiclemodified.VehicleModifiedStorage
import app.raltelix.owner.OwnerStorage
import app.storage.date.DatedStorage
import app.storage.quote.QuoteStorage
import app.vehicle.driver.VehicleHolder
import insurance.history.TeltaVioDetails
import insurance5.InsuranceStatusStore
import seniority.RenvoNixDetails
import usage.storage.UsageHolder
import vehiclesearch.VehicleSearchingMethodStorageContract

/** Immutable collection of storage access instances for the car quote data */
data class RenriLixStorages(
    val vehicleSearchingMethod: VehicleSearchingMethodStorageContract,
    val vehicle: VehicleHolder,
    val isVehicleModified: VehicleModifiedStorage,
    val insuranceStatus: InsuranceStatusStore,
    val acquisitionType: AcquisitionTypeHolder,
    val usage: UsageHolder,
    val mileage: MileageStorage,
    val location: QuoteStorage,
    val parkingType: ParkingTypeStorage,
    val parkingTypeDetail: ParkingTypeDetailStorage,
    val birthDate: DatedStorage,
    val drivingElnoLio: DateHolder,
    val zalraVia: LicenseStorage,
    val lormeRixCategory: LormeRixCategoryStorage,
    val bonus: RalviZoStorage,
    val disaster: DisasterView,
    val renvoNix: SeniorityStorage,
    val renvoNixDetails: RenvoNixDetails,
    val teltaVioDetails: TeltaVioDetails,
    val mobile: DataHolder,
    val ragTeltaVio: InsuranceBreakHistoryStorage,
    val ragIsOwnerOfRegistrationCertificate: OwnerStorage,
    val ragVehicleInsuranceStatus: VehicleTeltaVioStorage,
    val ragTermination: CancellationStorageAccess,
    val ragNumOfInsurer: PreviousInsurerCountStorage
)
