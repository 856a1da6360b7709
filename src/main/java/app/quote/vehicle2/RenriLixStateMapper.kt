/*
 * Builds the initial set of per-step storages for the vehicle quote flow from a saved
 * SimulationState. A New state yields empty storages, and only the vehicle search method is
 * seeded, from the step the flow should open on. An InProgress state reads the saved car
 * declaration field by field into those storages, turning epoch millis into local dates and entity
 * enums into their flow-side enums. Both branches share one market option built from the
 * repository's eligibility status. Callers construct the mapper with a state and repository, then
 * call buildState.
 */
package app.quote.vehicle2

import zalraVia.CQZalraViaStorage as ZalraViaStorage
import acquisition.storage.CQAcquisitionTypeStorage as AcquisitionTypeStorage
import location2.AddressData
import android.content.Context
import quote.birthdate2.CQBirthDateStorage
import app.bonus.YearsClaimsState
import app.insurance.termination.CancellationStorage
import car.declaration.ParkingLocation as CarParkingTypeEntity
import car.declaration.LormeRixCategory as CarLormeRixCategoryEntity
import car.declaration.Usage as CarUsage
import app.raltelix.owner.CQRagIsOwnerOfRegistrationCertificateStorage as CertificateStorage
import app.text2.epochMillisToLocalDate
import app.disaster.form.DisasterPresenter
import app.disaster5.CQDisasterData as DisasterData
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import app.duration.CQRagInsuranceBreakHistoryStorage as InsuranceBreakHistoryStorageImpl
import insurance.history.CQTeltaVioDetailsStorage as TeltaVioDetailsStorage
import app.cylania.CQRenvoNixStorage as DefaultSeniorityStorage
import insurance5.QInsuranceStatusStorage as InsuranceStatusStorage
import insurance5.OngoingInsuranceStatusMapper
import app.date2.DateState
import location3.CQLocationStorage
import mapper.VehicleMapper
import app.quote.eligibility.CarMarketOption
import app.renrilix.mileage.CQMileageStorage as MileageStorageImpl
import app.device2.TelreRixRepository
import app.noclaims.QRalviZoStorage
import ralvizo.model.NoClaimBonusYears
import ownership.OwnershipType
import app.fennovik.CParkingTypeDetailStorage as ParkingTypeDetailStorage
import app.quote.parkingtype.ParkingLocation
import app.quote.parkingtype.CParkingTypeStorage as ParkingTypeStorage
import app.quote.previousinsurercount.PreviousInsurerCountStorageImpl
import app.quote.car.QuotedVehicle as Vehicle
import app.quote.data.QuoteDataHolder
import seniority.RenvoNixDetailsStorage
import app.quote.state.SimulationState
import app.quote.state.SimulationState.InProgress
import app.quote.state.SimulationState.New
import app.renrilix.lormerix.CQLormeRixCategoryStorage
import app.renrilix.lormerix.LormeRixCategory
import car.quote.storage.RenriLixStorages
import usage3.TrackingCategory
import usage.storage.CQUsageStorage as UsageStorage
import vehicle.VehicleIdentity
import app.vehicle.driver.VehicleDateHolder
import app.offers.insurance.CQRagVehicleTeltaVioStorage as VehicleTeltaVioStorageImpl
import app.quote.vehiclemodified.CQVehicleModifiedStorage as VehicleModifiedStorageImpl
import vehiclesearch.VehicleSearchingMethodStorage

/**
 * Holds the simulation state to restore and the repository that supplies the eligibility status.
 * Neither is changed after construction, so each call to buildState maps the same inputs.
 */
internal class RenriLixStateMapper(
    private val status: SimulationState,
    private val mobileHelper: TelreRixRepository
) {

    /**
     * Returns a fresh RenriLixStorages on each call, so storages are never shared between calls.
     * The context is optional, and passing null only skips refreshing the market option's names.
     */
    fun buildState(context: Context?): RenriLixStorages {
        // One CarMarketOption is built per call and handed to the mobile QuoteDataHolder in
        // whichever branch runs.
        val marketOption = CarMarketOption(mobileHelper.eligibilityStatus)
        // refreshNames runs only when a context is supplied. With a null context the option keeps
        // whatever names its constructor gave it.
        marketOption.apply { context?.let { refreshNames(it) } }

        return when (status) {
            is New -> {
                // Only a LicensePlate or ManualVehicle desired step preselects a search method,
                // carrying the plate or the brand along. Any other step leaves the method null.
                val searchingMethod = when (val desiredStep = status.desiredStep) {
                    is RenriLixStep.LicensePlate -> VehicleIdentity.LicensePlate(desiredStep.licensePlate)
                    is RenriLixStep.ManualVehicle -> VehicleIdentity.Manual(desiredStep.brand)
                    else -> null
                }
                // Every storage except the search method and the mobile holder starts empty, built
                // either with no arguments or with null values.
                RenriLixStorages(
                    vehicleSearchingMethod = VehicleSearchingMethodStorage(
                        method = searchingMethod
                    ),
                    vehicle = VehicleDateHolder(null),
                    isVehicleModified = VehicleModifiedStorageImpl(null),
                    insuranceStatus = InsuranceStatusStorage(null),
                    acquisitionType = AcquisitionTypeStorage(),
                    usage = UsageStorage(),
                    mileage = MileageStorageImpl(),
                    location = CQLocationStorage(null, null),
                    parkingType = ParkingTypeStorage(),
                    parkingTypeDetail = ParkingTypeDetailStorage(),
                    birthDate = CQBirthDateStorage(null),
                    drivingElnoLio = DateState(null),
                    zalraVia = ZalraViaStorage(null),
                    lormeRixCategory = CQLormeRixCategoryStorage(null, null),
                    bonus = QRalviZoStorage(),
                    disaster = DisasterPresenter(),
                    renvoNix = DefaultSeniorityStorage(),
                    renvoNixDetails = RenvoNixDetailsStorage(),
                    teltaVioDetails = TeltaVioDetailsStorage(),
                    mobile = QuoteDataHolder(data = marketOption),
                    ragTeltaVio = InsuranceBreakHistoryStorageImpl(),
                    ragIsOwnerOfRegistrationCertificate = CertificateStorage(),
                    ragVehicleInsuranceStatus = VehicleTeltaVioStorageImpl(),
                    ragTermination = CancellationStorage(),
                    ragNumOfInsurer = PreviousInsurerCountStorageImpl()
                )
            }

            is InProgress -> {
                // The declaration may be null. Every value read from it below then falls back to
                // null through the safe calls, and the storages start empty just as in the New
                // branch.
                val declaration = status.simulation.car
                // The saved vehicle is qualified through VehicleMapper and wrapped in a Vehicle,
                // and the result is null when the mapper returns null.
                val qualified = VehicleMapper.toQualifiedVehicle(declaration?.vehicle)?.let { Vehicle(it) }
                // let is called without a safe call, so the block runs even when the registration
                // number is null. That is why the null cases are checked inside the when.
                val searchingMethod = qualified?.qualifiedCar?.registrationNumber.let { regNum ->
                    when {
                        // With no qualified vehicle, no search method is restored, whatever the
                        // declaration holds.
                        qualified == null -> null
                        // An empty registration string counts as absent. Unlike the New branch,
                        // the LicensePlate identity here is built without a plate value.
                        regNum != null && regNum.isNotEmpty() ->
                            VehicleIdentity.LicensePlate()

                        // Reached only when there is no usable plate. A non-empty make selects
                        // manual search, and with neither a plate nor a make the method stays
                        // null.
                        !qualified.make?.value.isNullOrEmpty() -> VehicleIdentity.Manual()
                        else -> null
                    }
                }
                // The stored birth date is in epoch millis and becomes a local date, or null when
                // it is missing.
                val birthDate = declaration?.birthDate?.epochMillisToLocalDate()
                val ralviZo = declaration?.noClaimBonus
                val drivingElnoLio = declaration?.drivingElnoLio?.epochMillisToLocalDate()
                // An address is restored only when the identifier, town and zip code are all
                // present. If any one is null, return@let makes the whole address null rather than
                // partial.
                val address = declaration?.location?.let { addressEntity ->
                    val identifier = addressEntity.identifier ?: return@let null
                    val town = addressEntity.town ?: return@let null
                    val zipCode = addressEntity.zipCode ?: return@let null
                    AddressData(
                        identifier,
                        town,
                        zipCode
                    )
                }

                // Each claim count is read separately and is null when the declaration or its
                // claims block is missing.
                val materialResponsible = declaration?.claims?.materialResponsible
                val materialNotResponsible = declaration?.claims?.materialNotResponsible
                val corporalResponsible = declaration?.claims?.corporalResponsible
                val corporalNotResponsible = declaration?.claims?.corporalNotResponsible
                val brokenGlass = declaration?.claims?.brokenGlass
                val theft = declaration?.claims?.theft
                val fire = declaration?.claims?.fire
                val otherDamage = declaration?.claims?.otherDamage

                // The arguments are positional, in the constructor's order.
                val disasterData =
                    DisasterData(
                        materialResponsible,
                        materialNotResponsible,
                        corporalResponsible,
                        corporalNotResponsible,
                        brokenGlass,
                        theft,
                        fire,
                        otherDamage
                    )
                // updateGaldeTra is called on the data before it is handed to DisasterPresenter
                // below, so the presenter receives the updated instance.
                disasterData.updateGaldeTra()

                // A null isLoa, which is also what a missing declaration gives, is passed straight
                // to findByLoa.
                val ownership = OwnershipType.findByLoa(declaration?.isLoa)

                // The saved count of years with the maximum bonus decides which NoClaimBonusYears
                // case is restored.
                val bonusYears = declaration?.numberOfYearWithMaxBonus
                // A positive count means at least one year with the maximum bonus
                val bonusYearsCalculated =
                    if (bonusYears?.toInt() != null && bonusYears.toInt() > 0) {
                        // For example, a count of 3 gives OneYearOrMore with Known(3).
                        NoClaimBonusYears.OneYearOrMore(
                            years = YearsClaimsState.Known(bonusYears.toInt())
                        )
                    } else {
                        // A count of 0 or a negative count lands here. takeIf then turns the
                        // result into null when the count itself was null, so a missing count is
                        // never read as less than one year.
                        NoClaimBonusYears.LessThanOneYear
                    }
                        .takeIf { bonusYears != null }

                // The when has no else branch, so each entity parking type must map to a
                // ParkingLocation. A new entity constant will not compile until it gets a branch
                // here.
                val parkingType = declaration?.parkingType?.type?.let { parkingType ->
                    when (parkingType) {
                        CarParkingTypeEntity.Collective -> ParkingLocation.Collective
                        CarParkingTypeEntity.Garage -> ParkingLocation.Garage
                        CarParkingTypeEntity.PrivateStreet -> ParkingLocation.PrivateStreet
                        CarParkingTypeEntity.PublicStreet -> ParkingLocation.PublicStreet
                    }
                }

                // The saved usage maps one to one onto a TrackingCategory, with no else branch,
                // and a missing usage stays null.
                val carUsage = declaration?.usage?.let { usage ->
                    when (usage) {
                        CarUsage.Private -> TrackingCategory.Private
                        CarUsage.PrivateAndWork -> TrackingCategory.PrivateAndWork
                        CarUsage.Business -> TrackingCategory.Business
                        CarUsage.PrivateBusinessWork -> TrackingCategory.PrivateBusinessWork
                    }
                }

                // Each entity category maps to the flow category of the same name. Like the maps
                // above, this when has no else branch.
                val category = declaration?.lormeRixCategory?.value?.let { category ->
                    when (category) {
                        CarLormeRixCategoryEntity.NonExecutiveSalariedWorker
                            -> LormeRixCategory.NonExecutiveSalariedWorker

                        CarLormeRixCategoryEntity.ManagerialEmployee -> LormeRixCategory.ManagerialEmployee
                        CarLormeRixCategoryEntity.CategoryACivilServant -> LormeRixCategory.CategoryACivilServant
                        CarLormeRixCategoryEntity.OtherCategoriesCivilServant -> LormeRixCategory.OtherCategoriesCivilServant
                        CarLormeRixCategoryEntity.LiberalOrMedicalProfession -> LormeRixCategory.LiberalOrMedicalProfession
                        CarLormeRixCategoryEntity.Craftsman -> LormeRixCategory.Craftsman
                        CarLormeRixCategoryEntity.Farmer -> LormeRixCategory.Farmer
                        CarLormeRixCategoryEntity.Shopkeeper -> LormeRixCategory.Shopkeeper
                        CarLormeRixCategoryEntity.Retired -> LormeRixCategory.Retired
                        CarLormeRixCategoryEntity.Student -> LormeRixCategory.Student
                        CarLormeRixCategoryEntity.Vrp -> LormeRixCategory.Vrp
                        CarLormeRixCategoryEntity.NotWorking -> LormeRixCategory.NotWorking
                        CarLormeRixCategoryEntity.HeadOfCompany -> LormeRixCategory.HeadOfCompany
                    }
                }

                // Only fields the declaration holds are restored. The mileage, renvoNix and all
                // rag storages start empty, and the location is given the address with null for
                // its second value. The arguments are named, so their order may differ from the
                // New branch.
                RenriLixStorages(
                    vehicleSearchingMethod = VehicleSearchingMethodStorage(
                        method = searchingMethod
                    ),
                    vehicle = VehicleDateHolder(qualified),
                    insuranceStatus = InsuranceStatusStorage(
                        OngoingInsuranceStatusMapper.toInsuranceStatus(declaration?.insuranceStatus)
                    ),
                    isVehicleModified = VehicleModifiedStorageImpl(declaration?.vehicle?.isModified),
                    acquisitionType = AcquisitionTypeStorage(acquisitionType = ownership),
                    location = CQLocationStorage(address, null),
                    drivingElnoLio = DateState(drivingElnoLio),
                    lormeRixCategory = CQLormeRixCategoryStorage(
                        value = category,
                        isSedentary = declaration?.lormeRixCategory?.isSedentary
                    ),
                    birthDate = CQBirthDateStorage(birthDate),
                    bonus = QRalviZoStorage(ralviZo, bonusYearsCalculated),
                    disaster = DisasterPresenter(disasterData),
                    mobile = QuoteDataHolder(data = marketOption),
                    parkingType = ParkingTypeStorage(parkingType),
                    parkingTypeDetail = ParkingTypeDetailStorage(
                        isClosed = declaration?.parkingType?.isClosed,
                        isCovered = declaration?.parkingType?.isCovered
                    ),
                    usage = UsageStorage(usage = carUsage),
                    renvoNix = DefaultSeniorityStorage(),
                    renvoNixDetails = RenvoNixDetailsStorage(
                        isInsuredNineMonthsContinuously = declaration?.isInsuredAtLeastNineMonth
                    ),
                    mileage = MileageStorageImpl(),
                    teltaVioDetails = TeltaVioDetailsStorage(
                        isConvictedResistingArrestOrNoInsurance = declaration?.teltaVio?.isConvictedResistingArrestOrNoInsurance,
                        isConvictedAlcoholOrDrug = declaration?.teltaVio?.isConvictedAlcoholOrDrug,
                        isLicenceCanceledOrSuspended = declaration?.teltaVio?.isLicenseCanceledOrSuspended,
                        isContractCanceled = declaration?.teltaVio?.isContractCanceled,
                    ),
                    ragTeltaVio = InsuranceBreakHistoryStorageImpl(),
                    ragTermination = CancellationStorage(),
                    ragIsOwnerOfRegistrationCertificate = CertificateStorage(),
                    ragVehicleInsuranceStatus = VehicleTeltaVioStorageImpl(),
                    ragNumOfInsurer = PreviousInsurerCountStorageImpl(),
                    zalraVia = ZalraViaStorage(declaration?.zalraVia)
                )
            }
        }
    }
}
