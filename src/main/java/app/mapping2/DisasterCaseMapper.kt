/*
 * Converts a front-office DisasterCaseDto into a ClaimWithRelations: the claim row plus its
 * documents, actors and third parties, with every child record keyed by the DTO's _id. toClaim is
 * the only public entry point. It calls the private enum translators for each coded field and the
 * private extension builders for nested records. Each translator is an exhaustive when expression,
 * so adding a constant to an API enum breaks compilation until it is mapped here. The three list
 * builders catch any exception and return an empty list, so one malformed nested record empties
 * that list but does not stop the claim from being built.
 */
package app.mapping2

import app.claim.car.ClaimCarDeclaration
import app.claim.entity.ClaimActorEntity
import app.claim.entity.ClaimCompensation
import app.claim.entity.ClaimDocumentEntity
import app.claim.entity.ClaimEntity
import app.claim.entity.ClaimThirdPartyEntity
import app.claim.entity.ClaimWithRelations
import app.vehicle8.AnimalKind
import app.vehicle8.CameraCoverage
import app.vehicle8.CollisionType
import app.vehicle8.DamageType
import app.vehicle8.DamagedPart
import app.vehicle8.RepairStatus
import app.vehicle8.VehicleState
import app.vehicle8.Visibility
import claim.model.ClaimOutcome
import claim.model.ClaimState
import claim.model.ClaimStep
import claim.model.CoverageLevel
import claim.model.DamageCause
import claim.model.DocumentType
import claim.model.PartyRole
import claim.model.RepairLocation
import claim.model.RequestStatus
import claim.model.ThirdPartyType
import claim.model.VoucherStatus
import fr.melrovik.database.business.address.AddressEntity
import fr.melrovik.melrovikApi.frontOffice.models.ClaimCarDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.DisasterCaseDto
import fr.melrovik.melrovikApi.frontOffice.models.EAccidentType
import fr.melrovik.melrovikApi.frontOffice.models.EClaimAnimalType
import fr.melrovik.melrovikApi.frontOffice.models.ETordaTra
import fr.melrovik.melrovikApi.frontOffice.models.EDamageType
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseActorCategory
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseClosingReason
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseNature
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseResponsability
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseSituation
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseStatus
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseSurveyMode
import fr.melrovik.melrovikApi.frontOffice.models.EFileStatus
import fr.melrovik.melrovikApi.frontOffice.models.EFileType
import fr.melrovik.melrovikApi.frontOffice.models.EGoodOwner
import fr.melrovik.melrovikApi.frontOffice.models.ERepairsStatus
import fr.melrovik.melrovikApi.frontOffice.models.EThirdPartyCategory
import fr.melrovik.melrovikApi.frontOffice.models.EVehicleSituation
import fr.melrovik.melrovikApi.frontOffice.models.EBravoNorArea
import mimetype.MimeTypeMapper

/**
 * Stateless singleton, so its functions can be called in any order; only toClaim is visible
 * outside.
 */
object DisasterCaseMapper {
    /**
     * One-to-one mapping where only the names differ. A null input stays null rather than becoming
     * CollisionType.Unknown, so the stored value still shows that no accident type was given.
     */
    private fun toAccidentType(accidentType: EAccidentType?) = when(accidentType) {
        EAccidentType.Alone -> CollisionType.Alone
        EAccidentType.TwoVehicles -> CollisionType.TwoVehicles
        EAccidentType.ThreeVehiclesOrMore -> CollisionType.ThreeVehiclesOrMore
        EAccidentType.Animal -> CollisionType.Animal
        EAccidentType.Pedestrian -> CollisionType.Pedestrian
        EAccidentType.Good -> CollisionType.Good
        EAccidentType.Cyclist -> CollisionType.Cyclist
        EAccidentType.ParsingUnknown -> CollisionType.Unknown
        null -> null
    }

    /**
     * The parameter is non-nullable, so every actor gets a role. Leasing, Repairer, Doctor, Other,
     * Owner and Tenant have no PartyRole counterpart and fall into PartyRole.Unknown together with
     * ParsingUnknown, so these categories cannot be told apart after mapping.
     */
    private fun toActorCategory(actorCategory: EDisasterCaseActorCategory) = when(actorCategory) {
        EDisasterCaseActorCategory.Expert -> PartyRole.Expert
        EDisasterCaseActorCategory.Leasing -> PartyRole.Unknown
        EDisasterCaseActorCategory.Repairer -> PartyRole.Unknown
        EDisasterCaseActorCategory.Doctor -> PartyRole.Unknown
        EDisasterCaseActorCategory.Other -> PartyRole.Unknown
        EDisasterCaseActorCategory.Owner -> PartyRole.Unknown
        EDisasterCaseActorCategory.CertifiedGarage -> PartyRole.CertifiedGarage
        EDisasterCaseActorCategory.NonCertifiedGarage -> PartyRole.NonCertifiedGarage
        EDisasterCaseActorCategory.InsuredVehiclePassenger -> PartyRole.Passenger
        EDisasterCaseActorCategory.ThirdPartyCompany -> PartyRole.ThirdPartyCompany
        EDisasterCaseActorCategory.Lawyer -> PartyRole.Lawyer
        EDisasterCaseActorCategory.Usher -> PartyRole.Usher
        EDisasterCaseActorCategory.Tenant -> PartyRole.Unknown
        EDisasterCaseActorCategory.Syndicate -> PartyRole.Syndicate
        EDisasterCaseActorCategory.Witness -> PartyRole.Witness
        EDisasterCaseActorCategory.Driver -> PartyRole.Driver
        EDisasterCaseActorCategory.ParsingUnknown -> PartyRole.Unknown
    }

    /**
     * A null input returns null, and ParsingUnknown returns AnimalKind.Unknown, so an unset value
     * and an unparsed one stay distinct.
     */
    private fun toAnimalType(animalType: EClaimAnimalType?) = when(animalType) {
        EClaimAnimalType.Wild -> AnimalKind.Wild
        EClaimAnimalType.Domestic -> AnimalKind.Domestic
        EClaimAnimalType.ParsingUnknown -> AnimalKind.Unknown
        null -> null
    }

    /**
     * Every step keeps its name except Abandon, which becomes ClaimStep.Discontinued. Code
     * matching on the local step must look for Discontinued, not Abandon.
     */
    private fun toSituation(value: EDisasterCaseSituation) = when(value) {
        EDisasterCaseSituation.WaitingForContractVouchers -> ClaimStep.WaitingForContractVouchers
        EDisasterCaseSituation.WaitingForVouchers -> ClaimStep.WaitingForVouchers
        EDisasterCaseSituation.WaitingForVouchersValidation -> ClaimStep.WaitingForVouchersValidation
        EDisasterCaseSituation.WaitingForTalmeLin -> ClaimStep.WaitingForTalmeLin
        EDisasterCaseSituation.WaitingForExpertSelection -> ClaimStep.WaitingForExpertSelection
        EDisasterCaseSituation.WaitingForExpertReport -> ClaimStep.WaitingForExpertReport
        EDisasterCaseSituation.WaitingForCustomerInvoice -> ClaimStep.WaitingForCustomerInvoice
        EDisasterCaseSituation.WaitingForCustomerInvoiceValidation -> ClaimStep.WaitingForCustomerInvoiceValidation
        EDisasterCaseSituation.WaitingForRepairQuote -> ClaimStep.WaitingForRepairQuote
        EDisasterCaseSituation.WaitingForRepairQuoteValidation -> ClaimStep.WaitingForRepairQuoteValidation
        EDisasterCaseSituation.WaitingForRepairInvoice -> ClaimStep.WaitingForRepairInvoice
        EDisasterCaseSituation.WaitingForCompanyDecision -> ClaimStep.WaitingForCompanyDecision
        EDisasterCaseSituation.WaitingForOpponentCompanyDecision -> ClaimStep.WaitingForOpponentCompanyDecision
        EDisasterCaseSituation.CompensationPending -> ClaimStep.CompensationPending
        EDisasterCaseSituation.WaitingForCustomerDecision -> ClaimStep.WaitingForCustomerDecision
        EDisasterCaseSituation.WaitingForRepairConfirmation -> ClaimStep.WaitingForRepairConfirmation
        EDisasterCaseSituation.ImmediateCompensationDone -> ClaimStep.ImmediateCompensationDone
        EDisasterCaseSituation.DelayedCompensationDone -> ClaimStep.DelayedCompensationDone
        EDisasterCaseSituation.Abandon -> ClaimStep.Discontinued
        EDisasterCaseSituation.ParsingUnknown -> ClaimStep.Unknown
    }

    /**
     * Doublon becomes Duplicate and Canceled becomes Cancelled. The other statuses keep their
     * names.
     */
    private fun toStatus(value: EDisasterCaseStatus) = when(value) {
        EDisasterCaseStatus.Opened -> ClaimState.Opened
        EDisasterCaseStatus.Pending -> ClaimState.Pending
        EDisasterCaseStatus.Closed -> ClaimState.Closed
        EDisasterCaseStatus.Refused -> ClaimState.Refused
        EDisasterCaseStatus.Abandon -> ClaimState.Abandon
        EDisasterCaseStatus.Doublon -> ClaimState.Duplicate
        EDisasterCaseStatus.Canceled -> ClaimState.Cancelled
        EDisasterCaseStatus.Declared -> ClaimState.Declared
        EDisasterCaseStatus.OpeningAnomaly -> ClaimState.OpeningAnomaly
        EDisasterCaseStatus.ParsingUnknown -> ClaimState.Unknown
    }

    /**
     * Null passes through as null. Doublon maps to ClaimOutcome.Duplicate, in the same way as the
     * status translator.
     */
    private fun toClosingReason(closingReason: EDisasterCaseClosingReason?) = when(closingReason) {
        EDisasterCaseClosingReason.CompensationDone -> ClaimOutcome.CompensationDone
        EDisasterCaseClosingReason.DelegatedToInsurer -> ClaimOutcome.DelegatedToInsurer
        EDisasterCaseClosingReason.Refused -> ClaimOutcome.Refused
        EDisasterCaseClosingReason.NoFollowUp -> ClaimOutcome.NoFollowUp
        EDisasterCaseClosingReason.Doublon -> ClaimOutcome.Duplicate
        EDisasterCaseClosingReason.ParsingUnknown -> ClaimOutcome.Unknown
        null -> null
    }

    /**
     * Maps each area in order, keeping the list size and any duplicates. A null list returns null,
     * but the only caller passes lordeVan.orEmpty(), so in practice it always receives a list.
     */
    private fun toLordeVan(damagesArea: List<ETordaTra>?) = damagesArea?.map { area ->
        when (area) {
            ETordaTra.Windshield -> DamagedPart.Windshield
            ETordaTra.Headlights -> DamagedPart.Headlights
            ETordaTra.RearLights -> DamagedPart.RearLights
            ETordaTra.RearWindow -> DamagedPart.RearWindow
            ETordaTra.SideWindows -> DamagedPart.SideWindows
            ETordaTra.TopWindow -> DamagedPart.TopWindow
            ETordaTra.OutsideMirrors -> DamagedPart.OutsideMirrors
            ETordaTra.FrontBumper -> DamagedPart.FrontBumper
            ETordaTra.RearBumper -> DamagedPart.RearBumper
            ETordaTra.FrontLeftWing -> DamagedPart.FrontLeftWing
            ETordaTra.FrontRightWing -> DamagedPart.FrontRightWing
            ETordaTra.RearLeftWing -> DamagedPart.RearLeftWing
            ETordaTra.RearRightWing -> DamagedPart.RearRightWing
            ETordaTra.LeftWing -> DamagedPart.LeftWing
            ETordaTra.RightWing -> DamagedPart.RightWing
            ETordaTra.Top -> DamagedPart.Top
            ETordaTra.Inside -> DamagedPart.Inside
            ETordaTra.Under -> DamagedPart.Under
            ETordaTra.All -> DamagedPart.All
            ETordaTra.ParsingUnknown -> DamagedPart.Unknown
        }
    }

    /**
     * Both Undefined and ParsingUnknown become DamageType.Unknown, so the two cannot be told apart
     * afterwards.
     */
    private fun toDamageType(damageType: EDamageType?)= when(damageType) {
        EDamageType.Impact -> DamageType.Impact
        EDamageType.Crack -> DamageType.Crack
        EDamageType.Broken -> DamageType.Broken
        EDamageType.Scratch -> DamageType.Scratch
        EDamageType.Undefined -> DamageType.Unknown
        EDamageType.Other -> DamageType.Other
        EDamageType.ParsingUnknown -> DamageType.Unknown
        null -> null
    }

    /**
     * A null result matters here: toFiles skips any file whose status maps to null.
     */
    private fun toFileStatus(value: EFileStatus?) = when(value) {
        EFileStatus.Missing -> VoucherStatus.Missing
        EFileStatus.Waiting -> VoucherStatus.Waiting
        EFileStatus.Validated -> VoucherStatus.Validated
        EFileStatus.ParsingUnknown -> VoucherStatus.Unknown
        null -> null
    }

    /**
     * Unlike the other translators, ParsingUnknown yields null instead of an Unknown value.
     * RibThirdParty, RibGarage, ConfidentialFiles and InvoiceGarage also yield null. Because
     * toFiles drops files whose type is null, these documents never reach the local claim.
     */
    private fun toFileType(value: EFileType?): DocumentType? = when (value) {
        EFileType.DetailedDisasterDeclaration -> DocumentType.DetailedDisasterDeclaration
        EFileType.AccidentReport -> DocumentType.AccidentReport
        EFileType.DamagePhoto -> DocumentType.DamagePhoto
        EFileType.ComplaintOnline -> DocumentType.ComplaintOnline
        EFileType.Record -> DocumentType.Record
        EFileType.Certificate -> DocumentType.Certificate
        EFileType.ExpertFiles -> DocumentType.ExpertFiles
        EFileType.RepairQuote -> DocumentType.RepairQuote
        EFileType.RepairInvoice -> DocumentType.RepairInvoice
        EFileType.RibThirdParty -> null
        EFileType.RibGarage -> null
        EFileType.ConfidentialFiles -> null
        EFileType.InvoiceGarage -> null
        EFileType.Unspecified -> DocumentType.Unspecified
        EFileType.ParsingUnknown -> null
        null -> null
    }

    /**
     * The owner type of a damaged good is stored as a Visibility. Null stays null.
     */
    private fun toGoodOwner(goodOwnerType: EGoodOwner?) = when (goodOwnerType) {
        EGoodOwner.Public -> Visibility.Public
        EGoodOwner.Private -> Visibility.Private
        EGoodOwner.ParsingUnknown -> Visibility.Unknown
        null -> null
    }

    /**
     * Builds the claim's incident location from the DTO's top-level fields, and it is the only
     * address here that sets country. Actor and third-party addresses leave it out.
     */
    private fun DisasterCaseDto.toAddressEntity() = AddressEntity(
        town = town,
        zipCode = zipCode,
        country = country,
        address = address,
    )

    /**
     * The parameter is non-nullable, so every claim gets a DamageCause.
     * ThirdPartyLiabilityPropertyDamage is renamed to ThirdPartyLiabilityPropertyMaterial.
     */
    private fun toNature(nature: EDisasterCaseNature) = when (nature) {
        EDisasterCaseNature.PreDeclaration -> DamageCause.PreDeclaration
        EDisasterCaseNature.BrokenGlass -> DamageCause.BrokenGlass
        EDisasterCaseNature.AttemptedTheft -> DamageCause.AttemptedTheft
        EDisasterCaseNature.Theft -> DamageCause.Theft
        EDisasterCaseNature.DamagesWithThirdParties -> DamageCause.DamagesWithThirdParties
        EDisasterCaseNature.DamagesWithoutThirdParties -> DamageCause.DamagesWithoutThirdParties
        EDisasterCaseNature.Storm -> DamageCause.Storm
        EDisasterCaseNature.Fire -> DamageCause.Fire
        EDisasterCaseNature.Vandalism -> DamageCause.Vandalism
        EDisasterCaseNature.ForceOfNature -> DamageCause.ForceOfNature
        EDisasterCaseNature.WaterDamage -> DamageCause.WaterDamage
        EDisasterCaseNature.Explosion -> DamageCause.Explosion
        EDisasterCaseNature.PersonalAccident -> DamageCause.PersonalAccident
        EDisasterCaseNature.Flood -> DamageCause.Flood
        EDisasterCaseNature.Landslide -> DamageCause.Landslide
        EDisasterCaseNature.ThirdPartyLiabilityBodilyInjury -> DamageCause.ThirdPartyLiabilityBodilyInjury
        EDisasterCaseNature.ThirdPartyLiabilityPropertyDamage -> DamageCause.ThirdPartyLiabilityPropertyMaterial
        EDisasterCaseNature.Drought -> DamageCause.Drought
        EDisasterCaseNature.ClimaticEvent -> DamageCause.ClimaticEvent
        EDisasterCaseNature.ParsingUnknown -> DamageCause.Unknown
        // Natures without a local counterpart
        EDisasterCaseNature.CivilLiability -> DamageCause.Unknown
        EDisasterCaseNature.Attack -> DamageCause.Unknown
        EDisasterCaseNature.Property -> DamageCause.Unknown
        EDisasterCaseNature.Electrical -> DamageCause.Unknown
        EDisasterCaseNature.Others -> DamageCause.Unknown
    }

    /**
     * Undefined and ParsingUnknown both collapse to RepairStatus.Unknown. Null stays null.
     */
    private fun toRepairsStatus(repairStatus: ERepairsStatus?) = when (repairStatus) {
        ERepairsStatus.Done -> RepairStatus.Done
        ERepairsStatus.GarageDropped -> RepairStatus.GarageDropped
        ERepairsStatus.Todo -> RepairStatus.Todo
        ERepairsStatus.Undefined, ERepairsStatus.ParsingUnknown -> RepairStatus.Unknown
        null -> null
    }

    /**
     * Percentages become coverage levels; for example, _50 becomes CoverageLevel.Half. Undefined
     * maps to null, the same as an absent value, while ParsingUnknown maps to
     * CoverageLevel.Unknown. A null stored value therefore cannot show whether the responsibility
     * was undefined or missing.
     */
    private fun toResponsability(value: EDisasterCaseResponsability?) = when (value) {
        EDisasterCaseResponsability._0 -> CoverageLevel.None
        EDisasterCaseResponsability._50 -> CoverageLevel.Half
        EDisasterCaseResponsability._100 -> CoverageLevel.Full
        EDisasterCaseResponsability.Undefined -> null
        EDisasterCaseResponsability.ParsingUnknown -> CoverageLevel.Unknown
        null -> null
    }

    /**
     * Survey modes become repair locations: DistantSurvey becomes Remote, GarageDistantSurvey
     * becomes RemoteGarage, and ClassicSurvey becomes Garage.
     */
    private fun toSurveyMode(surveyMode: EDisasterCaseSurveyMode?) = when (surveyMode) {
        EDisasterCaseSurveyMode.DistantSurvey -> RepairLocation.Remote
        EDisasterCaseSurveyMode.GarageDistantSurvey -> RepairLocation.RemoteGarage
        EDisasterCaseSurveyMode.ClassicSurvey -> RepairLocation.Garage
        EDisasterCaseSurveyMode.ParsingUnknown -> RepairLocation.Unknown
        null -> null
    }

    /**
     * One-to-one mapping where the names match. Null stays null, so a third party can have a null
     * category.
     */
    private fun toThirdPartyCategory(thirdPartyCategory: EThirdPartyCategory?) = when (thirdPartyCategory) {
        EThirdPartyCategory.DriverOpposingVehicle -> ThirdPartyType.DriverOpposingVehicle
        EThirdPartyCategory.PassengerOpposingVehicle -> ThirdPartyType.PassengerOpposingVehicle
        EThirdPartyCategory.Pedestrian -> ThirdPartyType.Pedestrian
        EThirdPartyCategory.Cyclist -> ThirdPartyType.Cyclist
        EThirdPartyCategory.Material -> ThirdPartyType.Material
        EThirdPartyCategory.InsuredVehiclePassenger -> ThirdPartyType.InsuredVehiclePassenger
        EThirdPartyCategory.Other -> ThirdPartyType.Other
        EThirdPartyCategory.ParsingUnknown -> ThirdPartyType.Unknown
        null -> null
    }

    /**
     * Undefined and ParsingUnknown both become VehicleState.Unknown. Null stays null.
     */
    private fun toVehicleSituation(vehicleSituation: EVehicleSituation?) = when (vehicleSituation) {
        EVehicleSituation.Travelling -> VehicleState.Travelling
        EVehicleSituation.Parked -> VehicleState.Parked
        EVehicleSituation.ParsingUnknown, EVehicleSituation.Undefined -> VehicleState.Unknown
        null -> null
    }

    /**
     * One-to-one mapping onto CameraCoverage. Null stays null.
     */
    private fun toBravoNorArea(bravoNorArea: EBravoNorArea?) = when (bravoNorArea) {
        EBravoNorArea.Outer5OrVisionOrSensors -> CameraCoverage.Outer5OrVisionOrSensors
        EBravoNorArea.Inner5 -> CameraCoverage.Inner5
        EBravoNorArea.ParsingUnknown -> CameraCoverage.Unknown
        null -> null
    }

    /**
     * The try wraps the whole map, so an exception from any single actor discards every actor, not
     * just the failing one.
     */
    private fun DisasterCaseDto.toActors(claimId: String): List<ClaimActorEntity> = try {
        actors.map {
            // Country is not passed, unlike the claim-level address built by toAddressEntity.
            val location = AddressEntity(
                town = it.town,
                zipCode = it.zipCode,
                address = it.address,
            )

            // Blank names count as absent, so the join adds no stray spaces. For example,
            // firstname "  " with name "Durand" gives "Durand", and two nulls give an empty
            // string.
            val firstname = it.firstname?.ifBlank { null }
            val lastname = it.name?.ifBlank { null }

            ClaimActorEntity(
                claimId = claimId,
                type = toActorCategory(it.category),
                location = location,
                name = listOfNotNull(firstname, lastname).joinToString(" "),
                email = it.email,
                phoneNumber = it.phoneNumber
            )
        }
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * lordeVan is passed through orEmpty, so the result is an empty list rather than null when
     * the DTO has no areas.
     */
    private fun ClaimCarDeclarationDto.toCarDeclaration() = ClaimCarDeclaration(
        lordeVan = toLordeVan(lordeVan.orEmpty()),
        damageType = toDamageType(this.damageType),
        itemsStolen = itemsStolen,
        otherDamages = otherDamages,
        vehicleSituation = toVehicleSituation(this.vehicleSituation),
        repairsStatus = toRepairsStatus(this.repairsStatus),
        bravoNorArea = toBravoNorArea(this.bravoNorArea),
        accidentType = toAccidentType(this.accidentType),
        isChainAccident = isChainAccident,
        animalType = toAnimalType(this.animalType),
        goodOwnerType = toGoodOwner(this.goodOwnerType),
        isAccidentReportCompleted = isAccidentReportCompleted,
        isPoliceInvolved = isPoliceInvolved,
        isVehicleAbleToTravel = isVehicleAbleToTravel
    )

    /**
     * Only a strictly positive amount creates a compensation. Null, 0.0, negative values and NaN
     * all yield null, because NaN > 0.0 is false. An amount of 120.5 yields
     * ClaimCompensation(status = Done, value = 120.5).
     */
    private fun DisasterCaseDto.toIndemnity() = indemnityAmount?.takeIf { it > 0.0 }?.let {
        ClaimCompensation(
            status = RequestStatus.Done,
            value = it
        )
    }

    /**
     * A null files list is treated as empty. Files that are not convertible are skipped one by one
     * through mapNotNull, whereas an exception discards the whole list.
     */
    private fun DisasterCaseDto.toFiles(claimId: String): List<ClaimDocumentEntity> = try {
        files.orEmpty().mapNotNull {
            // The type is checked before the status, and the labelled return skips just this file.
            // A file needs both a mappable type and a mappable status to be kept.
            val type = toFileType(it.type) ?: return@mapNotNull null
            val status = toFileStatus(it.status) ?: return@mapNotNull null

            // The document keeps the DTO file id as its identifier and is linked to the claim
            // through claimId. The content type is converted by MimeTypeMapper.fromMimeType.
            ClaimDocumentEntity(
                identifier = it.id,
                claimId = claimId,
                category = type,
                status = status,
                uploadDate = it.date,
                url = it.url,
                mimeType = MimeTypeMapper.fromMimeType(it.contentType),
                name = it.name,
            )
        }
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * As with actors, one failing third party empties the whole list. The address also omits
     * country.
     */
    private fun DisasterCaseDto.toThirdParties(claimId: String): List<ClaimThirdPartyEntity> = try {
        thirdParties.map {
            // firstname and lastname are read without a safe call, so the DTO types them as
            // non-null strings here. Blank parts are dropped before joining with a space,
            // following the same rule as actors.
            ClaimThirdPartyEntity(
                claimId = claimId,
                category = toThirdPartyCategory(it.category),
                registrationNumber = it.registrationNumber,
                name = listOfNotNull(it.firstname.ifBlank { null }, it.lastname.ifBlank { null }).joinToString(" "),
                location = AddressEntity(
                    town = it.town,
                    zipCode = it.zipCode,
                    address = it.address,
                )
            )
        }
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * Public entry point. The DTO's _id becomes the claim id and is passed to each child builder
     * as the foreign key. carDeclaration is mapped only when present and otherwise stays null.
     * Nature, status and situation always produce a value, while the other coded fields may be
     * null.
     */
    fun toClaim(from: DisasterCaseDto) = ClaimWithRelations(
        claimEntity = ClaimEntity(
            id = from._id,
            reference = from.reference,
            updatedAt = from.updatedAt,
            contractId = from.contract.id,
            contractType = from.contract.type.value,
            contractProduct = from.contract.product,
            contractReference = from.contract.reference,
            location = from.toAddressEntity(),
            incidentDate = from.date,
            declarationDate = from.declarationDate,
            causes = from.circumstances,
            damages = from.damageDescription,
            carDeclaration = from.carDeclaration?.toCarDeclaration(),
            compensation = from.toIndemnity(),
            expertiseMode = toSurveyMode(from.surveyMode),
            nature = toNature(from.nature),
            status = toStatus(from.status),
            situation = toSituation(from.situation),
            responsibility = toResponsability(from.responsability),
            closingReason = toClosingReason(from.closingReason),
        ),
        documents = from.toFiles(from._id),
        actors = from.toActors(from._id),
        thirdParties = from.toThirdParties(from._id)
    )
}
