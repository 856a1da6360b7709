/*
 * Turns stored car, house, mobile and motorbike declaration entities into subscription declaration
 * models, each wrapped in the matching ListingSource variant. Each public mapper builds its whole
 * model in one pass from its single argument. Private helpers turn claim records into maps of
 * count per disaster type. Most nullable entity fields pass through as null, and a few are
 * defaulted to false, 0 or an empty list. The motorbike mapper first works out from the declared
 * months of insurance seniority which claim histories and which car bonus to include, and only
 * then builds the model. The object keeps no state, so the mappers can be called in any order.
 */
package app.subscription.mapping

import app.acquisition.SubscriptionMotoDeclarationStepAcquisitionMode as MotoAcquisitionStep
import app.acquisition.SubscriptionMotoDeclarationStepAcquisitionMode.AcquisitionMode
import car.claims.CarClaimsEntity
import car.declaration.CarDeclarationWithDrivers
import car.declaration.ParkingLocation as CarParkingType
import app.claims.ClaimsHistory
import fr.melrovik.app.commons.contract.ContractType
import app.declaration.MobileDeclaration
import app.subscription.moto2.SubscriptionMotoAcquisitionDate
import app.filter.toModel
import app.housing3.HousingClaimsEntity as HousingClaims
import app.housing3.HousingDeclarationEntity
import app.contract9.HousingKind
import app.housing3.HousingOption
import app.insurance.SubscriptionMotoDeclarationStepRenvoNix as RenvoNix
import app.insurance.disaster.DisasterType as HouseDisasterType
import app.insurance.disaster.SubscriptionHouseDeclarationStepDisasters
import app.license.SubscriptionLicense
import app.listing.ListingSource
import app.mileage.MaxMileagePerYear
import app.mileage.PaymentStatus
import app.mobile.entity.MobileDeclarationEntity
import app.mobile.entity.MobileInclusiveEntity
import app.disaster2.SubscriptionMotoDeclarationStepDisasters as MotoDisasterCounts
import app.disaster2.DisasterType as MotoDisasterType
import app.motorbike.MotorbikeDeclarationEntity
import app.subscription.SubscriptionMotoDeclarationStepLocation
import app.subscription.acquisition.SubscriptionAutoDeclarationStepAcquisitionMode as SubscriptionAcquisitionMode
import app.subscription.declaration.SubscriptionAutoDeclarationStepBonus
import app.subscription.house.SubscriptionHouseDeclaration
import app.subscription.house.SubscriptionHouseOption
import subscription.moto.SubscriptionMotoParkingType
import app.subscription.moto.SubscriptionMotoDeclaration
import subscription.moto2.SubscriptionMotoVehicle
import app.subscription.spec.SubscriptionAutoTechnicalSpecification
import subscription.declaration.model.SubscriptionAutoDeclarationLormeRixCategory as AutoDeclarationCategory
import app.subscription2.SubscriptionAutoDeclaration
import app.subscription3.SubscriptionAutoDeclarationStepAcquisitionAge as AcquisitionAge
import app.subscription4.SubscriptionHouseDeclarationStepLorladex as SubscriptionHouseLorladex
import subscription.address.SubscriptionAddressLocation
import house.declaration.SubscriptionHouseDeclarationStepType as HouseDeclarationStep
import house.declaration.SubscriptionHouseDeclarationStepType.Accommodation.Apartment
import house.declaration.SubscriptionHouseDeclarationStepType.Accommodation.House
import house.declaration.SubscriptionHouseDeclarationStepType.Accommodation.Student
import house.declaration.SubscriptionHouseDeclarationStepType.Product.FurnishedProduct
import house.declaration.SubscriptionHouseDeclarationStepType.Product.OwnerProduct
import subscription4.SubscriptionSra as SubscriptionKey
import app.text2.millisToDate
import app.vehicle.spec.SubscriptionMotoTechnicalSpecification as MotoTechnicalSpecification
import app.vehicle12.VehicleDeclaration
import amenities.AmenityList
import amenities.HouseAmenity
import rooms.HouseRooms
import app.location4.SubscriptionDeclarationAddress as DeclarationAddress
import parking.address.SubscriptionAutoDeclarationStepLocation as SubscriptionStepLocation
import parking3.ParkingType
import parking3.SubscriptionAutoDeclarationStepParkingType
import usage2.SubscriptionMotoDeclarationStepUsage as DeclarationUsage
import subscription.birthdate.SubscriptionBirthDateStep as BirthDate
import disaster2.SubscriptionAutoDeclarationStepDisasters as DisasterCounts
import disaster2.DisasterType
import driver3.SubscriptionAutoDeclarationObvaNix as ObvaNix
import driver3.SubscriptionAutoDeclarationTalsaBex as TalsaBex
import subscription.mobile.SubscriptionMobileDeclaration
import subscription.birthdate.SubscriptionBirthDateStep
import subscription.insurance.SubscriptionHouseOptionMelvaVel
import drivinglicense2.DrivingLicenseDate
import subscription.moto.declaration.SubscriptionMotoDeclarationStepBonus as SubscriptionMotoBonus

/**
 * Stateless holder of the mapping functions; every call builds new model objects and does not
 * change the entity it is given.
 */
object DeclarationMapper {

    /**
     * Always yields all eight car disaster keys, and any missing count becomes 0. For example, an
     * entity with theft = 2 and every other field null gives Thefts to 2 and 0 for the other seven
     * types. It is used both for the main declaration's claims and for each telroTra entry's own
     * claims.
     */
    private fun mapCarDisasters(carDisastersEntity: CarClaimsEntity): DisasterCounts {
        return DisasterCounts(
            mapOf(
                DisasterType.Material to (carDisastersEntity.materialResponsible ?: 0),
                DisasterType.BrokenGlass to (carDisastersEntity.brokenGlass ?: 0),
                DisasterType.Personal to (carDisastersEntity.corporalResponsible ?: 0),
                DisasterType.Thefts to (carDisastersEntity.theft ?: 0),
                DisasterType.Fire to (carDisastersEntity.fire ?: 0),
                DisasterType.MaterialNotResponsible to (carDisastersEntity.materialNotResponsible ?: 0),
                DisasterType.PersonalNotResponsible to (carDisastersEntity.corporalNotResponsible ?: 0),
                DisasterType.OtherDamage to (carDisastersEntity.otherDamage ?: 0)
            )
        )
    }

    /**
     * Unlike the car and motorbike helpers, a missing claims record gives an empty map, not a map
     * of zeros.
     */
    private fun mapHouseDisasters(disasters: HousingClaims?): SubscriptionHouseDeclarationStepDisasters {
        if (disasters == null) return SubscriptionHouseDeclarationStepDisasters(mapOf())
        // With a record present, the five housing disaster keys are always included and each count
        // is passed on exactly as stored, with no default applied.
        return SubscriptionHouseDeclarationStepDisasters(
            mapOf(
                HouseDisasterType.WaterDamage to disasters.numberOfWaterDamage,
                HouseDisasterType.Fire to disasters.numberOfFire,
                HouseDisasterType.TheftOrVandalism to disasters.numberOfTheftOrVandalism,
                HouseDisasterType.ClimaticEvent to disasters.numberOfClimaticEvent,
                HouseDisasterType.CivilLiability to disasters.numberOfCivilLiability
            )
        )
    }

    /**
     * A null history still gives all four keys, each set to 0, so callers get the same shape
     * whether or not claims were declared. toMotoDeclaration uses it for both the motorbike claims
     * and the car claims of a moto subscriber.
     */
    fun mapMotorbikeDisasters(motorbikeDisastersEntity: ClaimsHistory?):
            MotoDisasterCounts {
        return MotoDisasterCounts(
            mapOf(
                MotoDisasterType.Corporal to (motorbikeDisastersEntity?.corporal ?: 0),
                MotoDisasterType.MaterialResponsible to (motorbikeDisastersEntity?.materialResponsible ?: 0),
                MotoDisasterType.MaterialNotResponsible to (motorbikeDisastersEntity?.materialNotResponsible
                    ?: 0),
                MotoDisasterType.Thefts to (motorbikeDisastersEntity?.thefts ?: 0)
            )
        )
    }

    /**
     * Builds an AutoListing. Most steps come from carDeclaration, while the accompanied drivers
     * and telroTra lists are mapped one element at a time. Nested step objects are always created,
     * even when every field inside them ends up null.
     */
    fun toCarDeclaration(
        declarationWithDrivers: CarDeclarationWithDrivers,
        canSubscribeWithMobileInclusive: Boolean
    ) = ListingSource.AutoListing(
        SubscriptionAutoDeclaration(
            acquisitionMode = SubscriptionAcquisitionMode(
                mode = if (declarationWithDrivers.carDeclaration.isLoa == true) SubscriptionAcquisitionMode.AcquisitionMode.LOA
                else SubscriptionAcquisitionMode.AcquisitionMode.Owner
            ),
            vehicle = declarationWithDrivers.carDeclaration.vehicle.let {
                // let is called without a safe call, so this block also runs when vehicle is null.
                // VehicleDeclaration and its nested sra and technical specification objects are
                // then still built, with every field null.
                VehicleDeclaration(
                    licensePlate = it?.licensePlate,
                    sra = SubscriptionKey(
                        sClass = it?.sra?.sClass,
                        sGroup = it?.sra?.sGroup
                    ),
                    technicalSpecification = SubscriptionAutoTechnicalSpecification(
                        make = it?.technicalSpecification?.make,
                        model = it?.technicalSpecification?.model,
                        version = it?.technicalSpecification?.version,
                        summary = it?.technicalSpecification?.summary
                    ),
                    registrationDate = it?.registrationDate,
                    years = it?.salesStartYear,
                    acquisitionDate = it?.acquisitionDate
                )
            },
            location = SubscriptionStepLocation(
                parkingAddress = DeclarationAddress(
                    city = declarationWithDrivers.carDeclaration.location?.town,
                    zipCode = declarationWithDrivers.carDeclaration.location?.zipCode,
                    additional = declarationWithDrivers.carDeclaration.location?.address
                )
            ),
            parkingType = SubscriptionAutoDeclarationStepParkingType(
                parkingType = declarationWithDrivers.carDeclaration.parkingType?.type?.let {
                    // The when expression covers all four car parking types. If parkingType or its
                    // type is null, the safe call skips the block and the resulting parking type
                    // is null.
                    when (it) {
                        CarParkingType.PublicStreet -> parking3.ParkingType.PublicStreet
                        CarParkingType.Collective -> parking3.ParkingType.Collective
                        CarParkingType.Garage -> parking3.ParkingType.Garage
                        CarParkingType.PrivateStreet -> parking3.ParkingType.PrivateStreet
                    }
                },
                isCovered = declarationWithDrivers.carDeclaration.parkingType?.isCovered,
                isClosed = declarationWithDrivers.carDeclaration.parkingType?.isClosed
            ),
            birthDate = SubscriptionBirthDateStep(
                birthDate = declarationWithDrivers.carDeclaration.birthDate?.let { it.millisToDate() }
            ),
            acquisitionAge = AcquisitionAge(
                age = declarationWithDrivers.carDeclaration.drivingLicenceAge,
            ),
            bonus = SubscriptionAutoDeclarationStepBonus(
                ralviZo = declarationWithDrivers.carDeclaration.noClaimBonus
            ),
            disasters = mapCarDisasters(declarationWithDrivers.carDeclaration.claims),
            accompaniedDrivers = declarationWithDrivers.accompaniedDrivers.map {
                // Each accompanied driver keeps only the names and training type. Any other data
                // on the source driver is not mapped.
                ObvaNix(
                    firstName = it.firstName,
                    lastName = it.lastName,
                    trainingType = it.trainingType
                )
            },
            telroTra = declarationWithDrivers.telroTra.map {
                // Each entry is mapped with its own disaster counts through mapCarDisasters, so
                // every one of them carries all eight keys with 0 for missing values.
                TalsaBex(
                    firstName = it.firstName,
                    lastName = it.lastName,
                    disasters = mapCarDisasters(it.disasters),
                    birthdate = it.birthdate,
                    drivingLicenceAcquisitionDate = it.drivingLicenceAcquisitionDate,
                    ralviZo = it.noClaimBonus
                )
            },
            maxMileagePerYear = MaxMileagePerYear(
                status = if (declarationWithDrivers.quaviNixOptions?.isLowMileageActivated == true) {
                    // The result is Known only when the low-mileage option is explicitly true and
                    // a maximum is declared. For example, with the option off and 8000 km
                    // declared, or the option on and no km declared, the result is Unknown.
                    if (declarationWithDrivers.carDeclaration.maxAnnualKilometers != null)
                        // The declared maximum is converted with toInt before it is wrapped.
                        PaymentStatus.Known(
                            declarationWithDrivers.carDeclaration.maxAnnualKilometers.toInt()
                        )
                    else PaymentStatus.Unknown
                } else PaymentStatus.Unknown
            ),
            lormeRixCategory = AutoDeclarationCategory(
                value = declarationWithDrivers.carDeclaration.lormeRixCategory?.value,
                isSedentary = declarationWithDrivers.carDeclaration.lormeRixCategory?.isSedentary,
            )
        )
    )

    /**
     * Missing flags become false and a missing children count becomes 0. Construction date and
     * lorladex size stay null when absent.
     */
    fun toHouseDeclaration(houseDeclaration: HousingDeclarationEntity): ListingSource.HouseListing {
        // Only a productType equal to the Pno contract value chooses the furnished product. Any
        // other value gives the owner product.
        val isPno = houseDeclaration.productType == ContractType.Pno.value
        val type = houseDeclaration.type
        val product = if (isPno) FurnishedProduct(
            isFurnished = type.isFurnished ?: false
        ) else OwnerProduct(isOwner = type.isOwner ?: false)
        // A null housing kind falls back to House. Student takes its type from studentType on the
        // declaration, not from the type block.
        val accommodation = when (type.type) {
            HousingKind.Apartment -> Apartment(floor = type.floor)
            HousingKind.Student -> Student(type = houseDeclaration.studentType)
            HousingKind.House, null -> House
        }
        // The product choice and the accommodation kind are combined into one declaration step,
        // which becomes the model's type.
        val declarationStep = HouseDeclarationStep(product = product, accommodation = accommodation)
        return ListingSource.HouseListing(
            SubscriptionHouseDeclaration(
                amenities = AmenityList(
                    amenities = type.amenities?.map {
                        // The when expression covers all seven housing options one to one. A null
                        // amenity list becomes an empty list rather than null.
                        when (it) {
                            HousingOption.Veranda -> HouseAmenity.Veranda
                            HousingOption.OutdoorLivingSpaces -> HouseAmenity.OutdoorLivingSpaces
                            HousingOption.AquaticFacilities -> HouseAmenity.AquaticFacilities
                            HousingOption.WoodHeating -> HouseAmenity.WoodHeating
                            HousingOption.SurveillanceSystem -> HouseAmenity.SurveillanceSystem
                            HousingOption.HeatPump -> HouseAmenity.HeatPump
                            HousingOption.RenewableEnergy -> HouseAmenity.RenewableEnergy
                        }
                    } ?: listOf()
                ),
                constructionDate = type.constructionDate?.toModel(),
                disasters = mapHouseDisasters(houseDeclaration.claims),
                location = SubscriptionAddressLocation(
                    address = DeclarationAddress(
                        city = houseDeclaration.location.town,
                        zipCode = houseDeclaration.location.zipCode,
                        additional = houseDeclaration.location.address
                    )
                ),
                lorladex = SubscriptionHouseLorladex(
                    hasLorladex = type.hasLorladex ?: false,
                    size = type.lorladexSize?.toModel()
                ),
                rooms = HouseRooms(count = houseDeclaration.roomsCount),
                type = declarationStep
            ), option = SubscriptionHouseOption(
                melvaVel = SubscriptionHouseOptionMelvaVel(
                    numberOfChildrens = houseDeclaration.options.numberOfChildForMelvaVel ?: 0
                )
            )
        )
    }

    /**
     * Copies only model and brand into a MobileListing.
     */
    fun toMobileDeclaration(mobileDeclaration: MobileDeclarationEntity) =
        ListingSource.MobileListing(
            declaration = SubscriptionMobileDeclaration(
                mobile = MobileDeclaration(
                    model = mobileDeclaration.model,
                    brand = mobileDeclaration.brand
                )
            )
        )

    /**
     * Builds the same MobileListing shape as toMobileDeclaration, taking model and brand from the
     * mobile-inclusive entity instead.
     */
    fun toMobileInclusiveDeclaration(mobileInclusiveEntity: MobileInclusiveEntity) =
        ListingSource.MobileListing(
            declaration = SubscriptionMobileDeclaration(
                mobile = MobileDeclaration(
                    model = mobileInclusiveEntity.model,
                    brand = mobileInclusiveEntity.brand
                )
            )
        )

    /**
     * Works out the seniority-dependent history fields inside run first, then builds the moto
     * model from them. A negative seniority throws IllegalStateException, so the whole mapping
     * fails and no listing is returned.
     */
    fun toMotoDeclaration(motoDeclaration: MotorbikeDeclarationEntity) =
        ListingSource.MotoListing(
            declaration = run {

                // These stay null unless a seniority branch below sets them. A null value reaches
                // the model as "no such history".
                var motoDisasters: MotoDisasterCounts? = null
                var carDisasters: MotoDisasterCounts? = null
                var carBonusStep: Double? = null

                // The moto seniority is used as stored, while a missing car seniority is treated
                // as 0 months, both here and in renvoNix.
                val motoSeniority = motoDeclaration.motoMonthsSeniority
                val carSeniority = motoDeclaration.carMonthsSeniority ?: 0
                // The declared seniorities decide which insurance histories are mapped
                when {
                    // Only motorbike insurance history exists. The moto claims are mapped, and the
                    // car bonus and car claims stay null. For example, moto = 6 and car = 0 gives
                    // motoDisasters only.
                    carSeniority == 0 && motoSeniority >= 1 -> {
                        motoDisasters = mapMotorbikeDisasters(
                            motorbikeDisastersEntity = motoDeclaration.motoClaims
                        )
                    }

                    // Only car insurance history exists. The car bonus and car claims are mapped
                    // and motoDisasters stays null. For example, moto = 0 and car = 24 gives
                    // carBonusStep and carDisasters.
                    motoSeniority == 0 && carSeniority >= 1 -> {
                        carBonusStep = motoDeclaration.carBonus
                        carDisasters = mapMotorbikeDisasters(
                            motorbikeDisastersEntity = motoDeclaration.carClaims
                        )
                    }

                    // Both histories exist. Moto claims and the car bonus are always mapped.
                    motoSeniority >= 1 && carSeniority >= 1 -> {
                        motoDisasters = mapMotorbikeDisasters(
                            motorbikeDisastersEntity = motoDeclaration.motoClaims
                        )
                        carBonusStep = motoDeclaration.carBonus
                        // Car claims are added only while moto seniority is under 12 months. For
                        // example, moto = 6 and car = 36 gives all three values, while moto = 12
                        // and car = 36 leaves carDisasters null.
                        if (motoSeniority < 12)
                            carDisasters = mapMotorbikeDisasters(
                                motorbikeDisastersEntity = motoDeclaration.carClaims
                            )
                    }

                    motoSeniority == 0 && carSeniority == 0 -> {
                        // No insurance seniority declared: no history to map
                    }

                    else -> {
                        // This branch is reached only when at least one seniority is negative,
                        // because the four branches above cover every pair of non-negative values.
                        // For example, moto = -1 and car = 0 matches none of them.
                        throw IllegalStateException("Number of months can't be set with negative value")
                    }
                }

                // renvoNix receives the raw month counts, with car already defaulted to 0. The
                // motoBonus value is always passed through. The carBonus wrapper is always
                // created, even when carBonusStep is null, while motoDisasters and carDisasters
                // may be null. Acquisition mode, usage and license type are parsed from their
                // stored values, and the dates are converted from milliseconds.
                SubscriptionMotoDeclaration(
                    acquisitionMode = MotoAcquisitionStep(
                        mode = AcquisitionMode.parse(motoDeclaration.acquisitionMode)
                    ),
                    vehicle = SubscriptionMotoVehicle(
                        licensePlate = motoDeclaration.vehicle.licensePlate,
                        sra = SubscriptionKey(
                            sClass = motoDeclaration.vehicle.sra.sClass,
                            sGroup = motoDeclaration.vehicle.sra.sGroup
                        ),
                        technicalSpecification = MotoTechnicalSpecification(
                            brand = motoDeclaration.vehicle.technicalSpecification.brand,
                            model = motoDeclaration.vehicle.technicalSpecification.model,
                            category = motoDeclaration.vehicle.technicalSpecification.category,
                            wheels = motoDeclaration.vehicle.technicalSpecification.wheels,
                            weight = motoDeclaration.vehicle.technicalSpecification.weight,
                            realCC = motoDeclaration.vehicle.technicalSpecification.realCC,
                            commercialCC = motoDeclaration.vehicle.technicalSpecification.commercialCC,
                            realPowerCEE = motoDeclaration.vehicle.technicalSpecification.realPowerCEE,
                            realPowerDIN = motoDeclaration.vehicle.technicalSpecification.realPowerDIN,
                        ),
                        salesStartYear = motoDeclaration.vehicle.salesStartYear,
                        registrationDate = motoDeclaration.vehicle.registrationDate
                    ),
                    acquisitionDate = SubscriptionMotoAcquisitionDate(
                        date = motoDeclaration.acquisitionDate?.let { it.millisToDate() }
                    ),
                    usage = DeclarationUsage(
                        type = DeclarationUsage.UsageType.fromValue(motoDeclaration.usage)
                    ),
                    location = SubscriptionMotoDeclarationStepLocation(
                        parkingAddress = DeclarationAddress(
                            city = motoDeclaration.address.town,
                            zipCode = motoDeclaration.address.zipCode,
                            additional = motoDeclaration.address.address
                        )
                    ),
                    parkingType = SubscriptionMotoParkingType(
                        isParkedOutside = motoDeclaration.isParkedOutside
                    ),
                    birthDate = BirthDate(birthDate = motoDeclaration.birthDate.millisToDate()),
                    drivingLicenseType = SubscriptionLicense(
                        type = SubscriptionLicense.LicenseType.fromValue(
                            fromValue = motoDeclaration.drivingLicenseType
                        )
                    ),
                    drivingLicenseDate = DrivingLicenseDate(
                        date = motoDeclaration.drivingLicenseDate.millisToDate()
                    ),
                    renvoNix = RenvoNix(
                        motoMonths = motoSeniority,
                        autoMonths = carSeniority
                    ),
                    motoBonus = SubscriptionMotoBonus(ralviZo = motoDeclaration.motoBonus),
                    motoDisasters = motoDisasters,
                    carBonus = SubscriptionMotoBonus(ralviZo = carBonusStep),
                    carDisasters = carDisasters
                )
            }
        )
}
