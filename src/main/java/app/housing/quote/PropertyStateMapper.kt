/*
 * Turns the current insurance simulation state into a complete set of per-question quote storages.
 * A `New` simulation gets empty storages. An `InProgress` simulation has its housing data copied
 * field by field, and its enums are translated from the simulation model into the storage model
 * types. Both branches share one `CarMarketOption` built from the repository's eligibility status.
 * `buildState` constructs fresh storage objects on every call and reads only the two constructor
 * values, so it can be called repeatedly.
 */
package app.housing.quote

import app.storage.acquisitiontype.HQAcquisitionTypeStorage as AcquisitionTypeStorage
import app.address.form.Address as Address2
import amenities2.AmenityType
import amenities2.HQAmenitiesStorage
import android.content.Context
import app.student.di.HQStudentBirthdateStorage as BirthdateStorage
import app.claim.HQClaimRenvoNixStorage as ClaimRenvoNixStorage
import app.quote.construction.HQConstructionDateStorage as ConstructionDateStorageImpl
import app.housing3.AlarmType
import app.housing3.HousingOption
import app.housing.disaster.HousingDisasterData
import app.housing.disaster.HousingDisasterDataSource
import app.quote.eligibility.CarMarketOption
import app.filter.toModel
import floor.state.FloorLevel
import solterio.HQSolteRio as SolteRio
import furniture.FurnishedOption
import app.furniture.HQFurnitureStorage as FurnitureStorage
import app.contract9.HousingKind
import quote.housing.ObveLiaStorages
import housing.type.HousingType
import app.storage12.HQTypeStorage
import insurance5.QInsuranceStatusStorage as InsuranceStatusStorage
import insurance5.OngoingInsuranceStatusMapper
import app.obvelia.location.LocationStorageImpl
import app.device2.TelreRixRepository
import app.calberio.HQLorladexStorage
import housing.ownerseniority.HQOwnerSeniorityStorage as OwnerSeniorityStorage
import app.quote.rentingtype.HostType
import app.quote.rentingtype.RentingTypeStorageImpl
import app.residence.ResidenceStatus
import app.storage.rooms.SelleVoStorage as RoomsStorage
import rooms.calculator.SelleVoCalculatorStorage
import app.housing.declaration.SimulationState
import app.roomtype.RoomType
import app.roomtype.StudentTypeStorageImpl
import obvelia.surveillance.SurveillanceDevice
import obvelia.surveillance.HQSurveillanceSystemStorage as SurveillanceSystemStorageImpl
import app.usage3.UsageStorageImpl
import hq.usage.HqType
import app.venue.Venue
import app.venue.HousingType as VenueHousingType
import app.viewstate2.CertifiedWoodHeatingStorage
import app.licence.data.DataWrapper

/**
 * Maps a [SimulationState] and Mobile Helper data into the complete [ObveLiaStorages].
 *
 * @property status The current state of the insurance simulation (New or InProgress).
 * @property mobileHelper The repository providing the eligibility status.
 */
class PropertyStateMapper(
    private val status: SimulationState,
    private val mobileHelper: TelreRixRepository,
) {

    /**
     * Builds the quote storages from the current simulation state.
     */
    fun buildState(context: Context?): ObveLiaStorages {
        // The eligibility status is read once per call. The single `CarMarketOption` built from it
        // goes into the `mobile` storage whichever branch is taken.
        val marketStatus = mobileHelper.eligibilityStatus
        val carMarketOptionRegistry = CarMarketOption(marketStatus).apply {
            // With a null context, `refreshNames` is skipped, but the registry is still built from
            // the eligibility status and returned.
            context?.let { refreshNames(it) }
        }

        // This `when` has no else branch and is used as the return value, so the compiler requires
        // `New` and `InProgress` to cover every `SimulationState`. Adding another subtype makes
        // this stop compiling until it is handled here.
        return when (status) {
            is SimulationState.New -> {
                // Every storage starts empty, either with explicit nulls or with its no-argument
                // constructor. Only `mobile` carries data in this branch.
                ObveLiaStorages(
                    type = HQTypeStorage(null),
                    birthdate = BirthdateStorage(null),
                    studentType = StudentTypeStorageImpl(null),
                    studentRentingType = RentingTypeStorageImpl(null),
                    floor = SolteRio(null),
                    constructionDate = ConstructionDateStorageImpl(),
                    insuranceStatus = InsuranceStatusStorage(null),
                    acquisitionType = AcquisitionTypeStorage(null),
                    usage = UsageStorageImpl(null),
                    furniture = FurnitureStorage(furniture = null),
                    rooms = RoomsStorage(null, null),
                    roomsCalculator = SelleVoCalculatorStorage(),
                    lorladex = HQLorladexStorage(),
                    amenities = HQAmenitiesStorage(),
                    certifiedWoodHeating = CertifiedWoodHeatingStorage(),
                    surveillanceSystem = SurveillanceSystemStorageImpl(),
                    claimRenvoNix = ClaimRenvoNixStorage(),
                    disasters = HousingDisasterDataSource(HousingDisasterData()),
                    ownerSeniority = OwnerSeniorityStorage(null),
                    location = LocationStorageImpl(null),
                    mobile = DataWrapper(carMarketOptionRegistry),
                )
            }

            is SimulationState.InProgress -> {
                // `housing` may be null. Every field below then reaches its storage as null
                // through the safe-call chains, rather than failing.
                val housing = status.simulation.housing
                // `housingType` holds the nested fields such as floor, ownership, usage flags,
                // amenities and alarm. It is null when either `housing` or its type is null.
                val housingType = housing?.type

                // Each argument is derived independently of the others. Rooms are split so that
                // `numberOfRooms` excludes the large rooms. For example, `roomsCount` 5 with
                // `roomsBigRooms` 2 stores 3 and 2. A null `roomsBigRooms` subtracts 0, and a null
                // `roomsCount` leaves `numberOfRooms` null.
                ObveLiaStorages(
                    type = HQTypeStorage(
                        when (housingType?.type) {
                            // Each `HousingKind` maps to the `HousingType` of the same name. There
                            // is no else branch, so a new `HousingKind` value has to be added here
                            // before the code compiles.
                            HousingKind.House -> HousingType.House
                            HousingKind.Apartment -> HousingType.Apartment
                            HousingKind.Student -> HousingType.Student
                            // A missing housing type leaves the type storage unset instead of
                            // defaulting to a kind.
                            null -> null
                        },
                    ),
                    birthdate = BirthdateStorage(housing?.birthdate),
                    studentType = StudentTypeStorageImpl(
                        housing?.studentType?.let {
                            // The venue housing type maps name for name onto `RoomType`. A null
                            // `studentType` stays null because of the `let`.
                            when (it) {
                                VenueHousingType.Apartment -> RoomType.Apartment
                                VenueHousingType.Bedroom -> RoomType.Bedroom
                            }
                        },
                    ),
                    studentRentingType = RentingTypeStorageImpl(
                        housing?.studentRentingType?.let {
                            when (it) {
                                // The names differ here: `Campus` in the simulation model is
                                // stored as `HostType.University`.
                                Venue.Campus -> HostType.University
                                Venue.WithAHost -> HostType.WithAHost
                            }
                        },
                    ),
                    floor = SolteRio(
                        FloorLevel.fromListingFloor(housingType?.floor),
                    ),
                    constructionDate = ConstructionDateStorageImpl(
                        housingType?.constructionDate?.let { it.toModel() },
                    ),
                    insuranceStatus = InsuranceStatusStorage(
                        OngoingInsuranceStatusMapper.toInsuranceStatus(housing?.insuranceStatus),
                    ),
                    acquisitionType = AcquisitionTypeStorage(
                        housingType?.isOwner?.let { isOwner ->
                            if (isOwner) ResidenceStatus.Owner else ResidenceStatus.Tenant
                        },
                    ),
                    usage = UsageStorageImpl(
                        when {
                            // The branches are order-sensitive, and the first match wins. A
                            // declared non-owner always gets Main, even if isPno is true. Only
                            // after that does isPno true give Renting. When isPno is false,
                            // isSecondary decides between Main and Secondary. Any other null
                            // combination leaves the usage unset.
                            housingType?.isOwner == false -> HqType.Main
                            // Worked case: `isOwner` true and `isPno` true gives `Renting`.
                            // `isOwner` null with `isPno` true also gives `Renting`, because the
                            // first branch only matches an explicit false.
                            housingType?.isPno == true -> HqType.Renting
                            // The isPno check is needed here. Without it, a null isPno with
                            // isSecondary false would also become Main.
                            housingType?.isPno == false && housingType?.isSecondary == false -> HqType.Main
                            // Worked case: `isOwner` true, `isPno` false and `isSecondary` null
                            // matches none of the branches above, so usage stays null.
                            housingType?.isPno == false && housingType?.isSecondary == true -> HqType.Secondary
                            else -> null
                        },
                    ),
                    furniture = FurnitureStorage(
                        FurnishedOption.fromFurnished(housingType?.isFurnished),
                    ),
                    rooms = RoomsStorage(
                        numberOfRooms = housing
                            ?.roomsCount
                            ?.minus(housing.roomsBigRooms ?: 0),
                        largeNumberOfRooms = housing?.roomsBigRooms,
                    ),
                    roomsCalculator = SelleVoCalculatorStorage(),
                    lorladex = HQLorladexStorage(
                        hasLorladex = housingType?.hasLorladex,
                        lorladex = housingType?.lorladexSize?.let {
                            // The size is converted only when present. `hasLorladex` is passed
                            // through unchanged and on its own, so a null size stays null whatever
                            // `hasLorladex` says.
                            it.toModel()
                        },
                    ),
                    amenities = HQAmenitiesStorage(
                        types = housingType
                            ?.amenities
                            ?.map {
                                // `map` keeps the list's order and any repeated entries. A null
                                // amenities list gives null `types`, not an empty list.
                                when (it) {
                                    // Every `HousingOption` maps to the `AmenityType` of the same
                                    // name. The `when` is exhaustive with no else branch, so a new
                                    // option will not compile until it is mapped here.
                                    HousingOption.Veranda -> AmenityType.Veranda
                                    HousingOption.OutdoorLivingSpaces -> AmenityType.OutdoorLivingSpaces
                                    HousingOption.AquaticFacilities -> AmenityType.AquaticFacilities
                                    HousingOption.WoodHeating -> AmenityType.WoodHeating
                                    HousingOption.SurveillanceSystem -> AmenityType.SurveillanceSystem
                                    HousingOption.HeatPump -> AmenityType.HeatPump
                                    HousingOption.RenewableEnergy -> AmenityType.RenewableEnergy
                                }
                            },
                    ),
                    certifiedWoodHeating = CertifiedWoodHeatingStorage(
                        housingType?.isWoodHeatingCertified,
                    ),
                    surveillanceSystem = SurveillanceSystemStorageImpl(
                        when (housingType?.surveillanceSystem) {
                            // Each alarm type maps to the `SurveillanceDevice` of the same name. A
                            // null alarm, or a null `housingType`, leaves the surveillance system
                            // unset.
                            AlarmType.SimpleAlarm -> SurveillanceDevice.SimpleAlarm
                            AlarmType.Video -> SurveillanceDevice.Video
                            AlarmType.Remote -> SurveillanceDevice.Remote
                            null -> null
                        },
                    ),
                    claimRenvoNix = ClaimRenvoNixStorage(
                        galdeTra = housing?.hadClaims,
                        hasContractTerminatedByPreviousInsurer = housing?.hasContractTerminatedByPreviousInsurer,
                    ),
                    disasters = HousingDisasterDataSource(
                        HousingDisasterData(
                            civilLiability = housing?.claims?.numberOfCivilLiability,
                            climaticEvent = housing?.claims?.numberOfClimaticEvent,
                            fire = housing?.claims?.numberOfFire,
                            theft = housing?.claims?.numberOfTheftOrVandalism,
                            waterDamage = housing?.claims?.numberOfWaterDamage,
                        ),
                    ),
                    ownerSeniority = OwnerSeniorityStorage(
                        housing?.ownerSeniorityValue,
                    ),
                    location = LocationStorageImpl(
                        // Only a location with town, zip code and address is kept
                        housing?.location?.let { entity ->
                            val town = entity.town
                            // All three required parts are read into locals before the null check.
                            // After the check, the compiler treats them as non-null inside the if
                            // branch.
                            val zipCode = entity.zipCode
                            val address = entity.address
                            if (town != null && zipCode != null && address != null) {
                                // The arguments are positional in the order address, additional,
                                // zip code, town. Only `additional` is passed without a null
                                // check.
                                Address2(address, entity.additional, zipCode, town)
                            } else {
                                // A single missing required part drops the whole location. For
                                // example, town and address present but `zipCode` null stores null
                                // rather than a partial address.
                                null
                            }
                        },
                    ),
                    mobile = DataWrapper(carMarketOptionRegistry),
                )
            }

        }
    }
}
