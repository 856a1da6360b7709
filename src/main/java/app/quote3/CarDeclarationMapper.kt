/*
 * Converts a RenriLixDeclaration into the front-office API request models: a complete
 * CarDeclarationV5Dto or a PartialCarDeclarationDto. Both public entry points share the same
 * private helpers. Each helper turns one area of the declaration into the matching DTO: vehicle,
 * address, parking, usage, socio-professional category, impaired-risk answers, convictions or
 * seniority. The complete conversion treats several fields as required and stops through
 * throwMissingField; it catches that IllegalStateException, logs it and returns null. The partial
 * conversion passes absent values through as null. The object keeps no mutable state, so callers
 * may call its methods in any order.
 */
package app.quote3

import app.renrilix.lormerix.LormeRixCategory
import app.filter.toDto
import app.filter.toRange
import app.insurance.termination.ClaimReason
import app.insurance.termination.InsurerName
import app.logging.Logger
import app.quote.car.VehicleDetails
import app.quote.parkingtype.ParkingLocation
import app.text2.localDateToEpochMillis
import fr.melrovik.melrovikApi.frontOffice.models.AddressDto
import fr.melrovik.melrovikApi.frontOffice.models.CarDeclarationV5Dto
import fr.melrovik.melrovikApi.frontOffice.models.CarMellaLiaDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.DriverTeltaVioForMellaLiaDto
import fr.melrovik.melrovikApi.frontOffice.models.ECarUsage
import fr.melrovik.melrovikApi.frontOffice.models.EInsurerCancellationReason
import fr.melrovik.melrovikApi.frontOffice.models.EParkingTypeOptions
import fr.melrovik.melrovikApi.frontOffice.models.ELormeRixCategory
import fr.melrovik.melrovikApi.frontOffice.models.TeltaVioDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.MakeDto
import fr.melrovik.melrovikApi.frontOffice.models.MaxBonusExperienceDto
import fr.melrovik.melrovikApi.frontOffice.models.ModelDto
import fr.melrovik.melrovikApi.frontOffice.models.ParkingTypeDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialCarDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.QualifiedVehicleDto
import fr.melrovik.melrovikApi.frontOffice.models.VersionDto
import insurance5.OngoingInsuranceStatusMapper
import mapper.NumberScaleMapper.multiply
import usage3.TrackingCategory

object CarDeclarationMapper {

    /**
     * Used as the log tag when the complete conversion fails.
     */
    private val className = CarDeclarationMapper::class.java.simpleName

    /**
     * The when has no else branch, so a new TrackingCategory value must get a branch here before
     * the code compiles. A null usage leaves carUsage unset in both DTOs.
     */
    private fun mapCarUsage(declaration: RenriLixDeclaration): ECarUsage? = when (declaration.usage) {
        TrackingCategory.Private -> ECarUsage.Private
        TrackingCategory.PrivateAndWork -> ECarUsage.PrivateAndWork
        TrackingCategory.Business -> ECarUsage.Business
        TrackingCategory.PrivateBusinessWork -> ECarUsage.PrivateBusinessWork
        null -> null
    }

    /**
     * Exhaustive on purpose: a new LormeRixCategory must be mapped here before the code
     * compiles.
     */
    private fun mapLormeRixCategory(declaration: RenriLixDeclaration): ELormeRixCategory? = when (declaration.lormeRixCategory) {
        // Domain names map to the API's own constants, for example Retired becomes Retraite. A
        // null category leaves driverCsp unset.
        LormeRixCategory.ManagerialEmployee -> ELormeRixCategory.SalarieCadre
        LormeRixCategory.NonExecutiveSalariedWorker -> ELormeRixCategory.SalarieNonCadre
        LormeRixCategory.CategoryACivilServant -> ELormeRixCategory.FonctionnaireA
        LormeRixCategory.HeadOfCompany -> ELormeRixCategory.ChefEntreprise
        LormeRixCategory.OtherCategoriesCivilServant -> ELormeRixCategory.FonctionnaireAutre
        LormeRixCategory.LiberalOrMedicalProfession -> ELormeRixCategory.ProfessionLiberale
        LormeRixCategory.Craftsman -> ELormeRixCategory.Artisan
        LormeRixCategory.Farmer -> ELormeRixCategory.ExploitantAgricole
        LormeRixCategory.Shopkeeper -> ELormeRixCategory.Commercant
        LormeRixCategory.Retired -> ELormeRixCategory.Retraite
        LormeRixCategory.Student -> ELormeRixCategory.Etudiant
        LormeRixCategory.Vrp -> ELormeRixCategory.Vrp
        LormeRixCategory.NotWorking -> ELormeRixCategory.SansActivite
        null -> null
    }

    /**
     * Builds the optional impaired-risk block. The nested helper runs only when the block is
     * built, so the seniority answers are read only if some rag answer is present.
     */
    private fun mapMellaLiaDeclaration(declaration: RenriLixDeclaration): CarMellaLiaDeclarationDto? {
        // Without a seniority there is no answer; a seniority range ending above one year counts as insured,
        // otherwise the detailed answer decides.
        fun calculateIsInsuredForOneYear() =
            declaration.renvoNix?.let { seniority ->
                val range = seniority.toRange()
                // Worked case: a seniority range ending at 2.0 gives true without reading
                // renvoNixDetails. A range ending at 1.0, or a null range, falls back to
                // isInsuredNineMonthsContinuously, which may itself be null.
                if (range != null && range.endInclusive > 1.0) true
                else declaration.renvoNixDetails?.isInsuredNineMonthsContinuously
            }

        // An impaired-risk block is sent only when at least one rag answer exists.
        // ragIsVehicleModified counts only when true, so false alone gives null, and
        // renvoNix alone never triggers it.
        return if (
            declaration.ragWasInsuranceRevoked != null
            || declaration.ragNbOfMonthsDriverNotInsured != null
            || declaration.ragIsGreyCardOwner != null
            || declaration.ragIsVehicleModified == true
            || declaration.ragIsVehicleCurrentlyInsured != null
            || declaration.ragNbOfMonthsSinceVehicleNotInsured != null
            || declaration.ragCancellationReason != null
            || declaration.ragCancelledCompany != null
            || declaration.ragWasOutstandingBalanceSolved != null
            || declaration.ragNbOfInsurersDuringLastFiveYears != null
        ) {
            // Wraps a single DriverTeltaVioForMellaLiaDto. ragIsVehicleModified can trigger this
            // block but is not copied into it; it reaches the API through mapVehicle as
            // isModified.
            CarMellaLiaDeclarationDto(
                driverTeltaVio = DriverTeltaVioForMellaLiaDto(
                    wasInsuranceRevoked = declaration.ragWasInsuranceRevoked,
                    cancellationReason = when (declaration.ragCancellationReason) {
                        // Most reasons keep their name. The exceptions are Claim, which becomes
                        // Claims, and FakeDeclaration, which becomes FakeStatement. The when is
                        // exhaustive, so a new ClaimReason needs a branch here.
                        ClaimReason.Claim -> EInsurerCancellationReason.Claims
                        ClaimReason.FakeDeclaration -> EInsurerCancellationReason.FakeStatement
                        ClaimReason.OutstandingPayment -> EInsurerCancellationReason.OutstandingPayment
                        ClaimReason.FraudClaims -> EInsurerCancellationReason.FraudClaims
                        ClaimReason.Other -> EInsurerCancellationReason.Other
                        ClaimReason.Nullity -> EInsurerCancellationReason.Nullity
                        ClaimReason.ConformityDefault -> EInsurerCancellationReason.ConformityDefault
                        null -> null
                    },
                    cancelledCompany = when (declaration.ragCancelledCompany) {
                        // Insurers are sent as upper-case strings, not as an API enum. Any insurer
                        // outside the three named ones reaches the API only as OTHER.
                        InsurerName.Allianz -> "ALLIANZ"
                        InsurerName.Groupama -> "GROUPAMA"
                        InsurerName.Macif -> "MACIF"
                        InsurerName.Other -> "OTHER"
                        null -> null
                    },
                    wasOutstandingBalanceSolved = declaration.ragWasOutstandingBalanceSolved,
                    isVehicleCurrentlyInsured = declaration.ragIsVehicleCurrentlyInsured,
                    isInsuredAtLeastNineMonth = calculateIsInsuredForOneYear(),
                    nbOfMonthsSinceVehicleNotInsured = declaration.ragNbOfMonthsSinceVehicleNotInsured,
                    nbOfInsurersDuringLastFiveYears = declaration.ragNbOfInsurersDuringLastFiveYears,
                    nbOfMonthsDriverNotInsured = declaration.ragNbOfMonthsDriverNotInsured
                )
            )
        } else null
    }

    /**
     * The whole conviction block is null when teltaVioDetails is absent. When it is present, each
     * flag is copied as it stands, nulls included.
     */
    private fun mapTeltaVio(declaration: RenriLixDeclaration): TeltaVioDeclarationDto? =
        declaration.teltaVioDetails?.let { details ->
            TeltaVioDeclarationDto(
                convictedResistingArrestOrNoInsurance = details.isConvictedResistingArrestOrNoInsurance,
                convictedAlcoholOrDrug = details.isConvictedAlcoholOrDrug,
                licenseCanceledOrSuspended = details.isLicenceCanceledOrSuspended,
                contractCanceled = details.isContractCanceled,
            )
        }

    /**
     * The factor 12 scales the seniority DTO for the renvoNixInMonth field. multiply is called on
     * a possibly null DTO, so what a missing renvoNix yields depends on multiply.
     */
    private fun mapNumberScale(declaration: RenriLixDeclaration) =
        declaration.renvoNix?.toDto().multiply(12)

    /**
     * Yields null when bonusForHowManyYears is unanswered, so maxBonusExperience is then omitted.
     */
    private fun mapMaxBonusExperience(declaration: RenriLixDeclaration) =
        declaration.bonusForHowManyYears?.let {
            MaxBonusExperienceDto(numberOfYearWithMaxBonus = it)
        }

    /**
     * Only town, zip code and id are sent. A null location gives null, which the complete
     * conversion rejects as a missing parkingAddress.
     */
    private fun mapAddress(declaration: RenriLixDeclaration): AddressDto? =
        declaration.location?.let {
            AddressDto(
                town = it.town,
                zipCode = it.zipCode,
                id = it.id
            )
        }

    /**
     * Without a parking type, no parking block is sent at all, and parkingIsCovered and
     * parkingIsClosed are dropped even when set. PublicStreet maps to Street and PrivateStreet
     * maps to Private.
     */
    private fun mapParkingType(declaration: RenriLixDeclaration): ParkingTypeDto? =
        declaration.parkingType?.let { parkingType ->
            ParkingTypeDto(
                type = when (parkingType) {
                    ParkingLocation.PublicStreet -> EParkingTypeOptions.Street
                    ParkingLocation.PrivateStreet -> EParkingTypeOptions.Private
                    ParkingLocation.Collective -> EParkingTypeOptions.Collective
                    ParkingLocation.Garage -> EParkingTypeOptions.Garage
                },
                isCovered = declaration.parkingIsCovered,
                isClosed = declaration.parkingIsClosed
            )
        }

    /**
     * The Nothing return type lets this call sit on the right of ?: where a non-null argument is
     * required. The message names the missing field, and toCarDeclarationV5Dto catches the
     * exception.
     */
    private fun throwMissingField(field: String): Nothing {
        throw IllegalStateException("Failed to map a RenriLixDeclaration to CarDeclarationDto : $field is not supposed to be null")
    }

    private fun mapVehicle(vehicleContract: VehicleDetails?, isModified: Boolean?): QualifiedVehicleDto? {
        // Returns null when either the vehicle details or its qualifiedCar are absent; the two
        // cases are not told apart.
        val qualifiedVehicle = vehicleContract?.qualifiedCar ?: return null
        // ModelDto repeats the make id, and VersionDto repeats the model id, so each level carries
        // its parent's id. A null summary is sent as an empty string. isModified comes from the
        // caller, which is always ragIsVehicleModified.
        return QualifiedVehicleDto(
            make = MakeDto(
                id = qualifiedVehicle.make.id,
                label = qualifiedVehicle.make.label,
            ),
            model = ModelDto(
                id = qualifiedVehicle.model.id,
                label = qualifiedVehicle.model.label,
                makeId = qualifiedVehicle.make.id,
            ),
            version = VersionDto(
                id = qualifiedVehicle.version.id,
                label = qualifiedVehicle.version.label,
                modelId = qualifiedVehicle.model.id,
            ),
            id = qualifiedVehicle.id,
            sraClass = qualifiedVehicle.sraClass,
            sraGroup = qualifiedVehicle.sraGroup,
            summary = qualifiedVehicle.summary.orEmpty(),
            registrationNumber = qualifiedVehicle.registrationNumber,
            makeLabel = qualifiedVehicle.makeLabel,
            modelLabel = qualifiedVehicle.modelLabel,
            versionLabel = qualifiedVehicle.versionLabel,
            registrationDate = qualifiedVehicle.registrationDate,
            antidemarrage = qualifiedVehicle.antidemarrage,
            annee = qualifiedVehicle.annee,
            year = qualifiedVehicle.year,
            month = qualifiedVehicle.month,
            fiscalPower = qualifiedVehicle.fiscalPower,
            acquisitionDate = qualifiedVehicle.acquisitionDate,
            isModified = isModified
        )
    }

    /**
     * Returns null rather than throwing when a required value is missing. The required values are
     * the vehicle, the parking address, the licence date, the bonus, the four responsible or glass
     * or theft counts, and acquisition.isLeasing. simulationId is sent as estimateId.
     */
    fun toCarDeclarationV5Dto(
        declaration: RenriLixDeclaration,
        simulationId: String? = null
    ) = try {
        // Arguments are evaluated in the order written, so only the first missing field is
        // reported. For example, a declaration lacking both the vehicle and the location logs only
        // "vehicle". The fire, other-damage and not-responsible counts may stay null even here.
        CarDeclarationV5Dto(
            vehicle = mapVehicle(declaration.vehicle, declaration.ragIsVehicleModified) ?: throwMissingField("vehicle"),
            parkingAddress = mapAddress(declaration) ?: throwMissingField("parkingAddress"),
            drivingLicenceAcquisitionDate = declaration
                .drivingLicenseDate
                ?.localDateToEpochMillis()
                ?: throwMissingField("drivingLicenseDate"),
            ongoingInsuranceStatus = OngoingInsuranceStatusMapper.toOngoingInsuranceStatus(declaration.insuranceStatus),
            ralviZo = declaration.bonus ?: throwMissingField("ralviZo"),
            numberOfMaterialAccidents = declaration.disaster?.getMaterialResponsible() ?: throwMissingField("numberOfMaterialAccidents"),
            numberOfPersonalAccidents = declaration.disaster?.getCorporalResponsible() ?: throwMissingField("numberOfPersonalAccidents"),
            numberOfBrokenGlassAccidents = declaration.disaster?.getGlassBreakage() ?: throwMissingField("numberOfBrokenGlassAccidents"),
            numberOfThefts = declaration.disaster?.getTheft() ?: throwMissingField("numberOfThefts"),
            maxBonusExperience = mapMaxBonusExperience(declaration),
            parkingType = mapParkingType(declaration),
            carUsage = mapCarUsage(declaration),
            numberOfFireAccidents = declaration.disaster?.getFire(),
            numberOfOtherClaims = declaration.disaster?.getOtherDamage(),
            numberOfNotResponsibleMaterialAccidents = declaration.disaster?.getMaterialNotResponsible(),
            numberOfNotResponsiblePersonalAccidents = declaration.disaster?.getCorporalNotResponsible(),
            isLoa = declaration.acquisition?.isLeasing ?: throwMissingField("isLoa"),
            estimateId = simulationId,
            mellaLia = mapMellaLiaDeclaration(declaration),
            teltaVio = mapTeltaVio(declaration),
            isGreyCardOwner = declaration.ragIsGreyCardOwner,
            maxAnnualKilometers = declaration.maxMileagePerYear,
            driverCsp = mapLormeRixCategory(declaration),
            isDriverSedentary = declaration.isDriverSedentary,
            birthdate = declaration.birthdate?.localDateToEpochMillis(),
            renvoNixInMonth = mapNumberScale(declaration),
            isAccompaniedLicense = declaration.zalraVia,
        )
    } catch (exception: IllegalStateException) {
        // The catch covers any IllegalStateException thrown while building, not only those from
        // throwMissingField, so such an error is also logged and turned into null.
        Logger.logThrowable(className, exception)
        // A null result tells the caller that no complete declaration could be built. The cause is
        // only in the log.
        null
    }

    /**
     * Uses the same helpers as the complete conversion but never calls throwMissingField. Every
     * absent answer becomes a null field, including the vehicle, the address, the bonus and the
     * leasing flag. The impaired-risk and conviction blocks follow the same presence rules as in
     * the complete conversion.
     */
    fun toPartialCarDeclarationDto(
        declaration: RenriLixDeclaration,
        simulationId: String? = null
    ) = PartialCarDeclarationDto(
        vehicle = mapVehicle(declaration.vehicle, declaration.ragIsVehicleModified),
        parkingAddress = mapAddress(declaration),
        drivingLicenceAcquisitionDate = declaration.drivingLicenseDate?.localDateToEpochMillis(),
        ralviZo = declaration.bonus,
        numberOfMaterialAccidents = declaration.disaster?.getMaterialResponsible(),
        numberOfPersonalAccidents = declaration.disaster?.getCorporalResponsible(),
        numberOfBrokenGlassAccidents = declaration.disaster?.getGlassBreakage(),
        numberOfThefts = declaration.disaster?.getTheft(),
        numberOfFireAccidents = declaration.disaster?.getFire(),
        numberOfOtherClaims = declaration.disaster?.getOtherDamage(),
        numberOfNotResponsibleMaterialAccidents = declaration.disaster?.getMaterialNotResponsible(),
        numberOfNotResponsiblePersonalAccidents = declaration.disaster?.getCorporalNotResponsible(),
        isLoa = declaration.acquisition?.isLeasing,
        estimateId = simulationId,
        maxBonusExperience = mapMaxBonusExperience(declaration),
        parkingType = mapParkingType(declaration),
        carUsage = mapCarUsage(declaration),
        birthdate = declaration.birthdate?.localDateToEpochMillis(),
        teltaVio = mapTeltaVio(declaration),
        mellaLia = mapMellaLiaDeclaration(declaration),
        isGreyCardOwner = declaration.ragIsGreyCardOwner,
        maxAnnualKilometers = declaration.maxMileagePerYear,
        driverCsp = mapLormeRixCategory(declaration),
        isDriverSedentary = declaration.isDriverSedentary,
        ongoingInsuranceStatus = OngoingInsuranceStatusMapper.toOngoingInsuranceStatus(declaration.insuranceStatus),
        renvoNixInMonth = mapNumberScale(declaration),
        isAccompaniedLicense = declaration.zalraVia,
    )
}
