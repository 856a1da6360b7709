/*
 * Sends one TalsaBex amendment validation step for a contract. The validation context is copied
 * into an AmendmentTalsaBexAddDataDto, with dates turned into ISO UTC strings and the relationship
 * turned into the API's link enum. That DTO is wrapped as TalsaBexAdd step data in a request body
 * and sent to the amendments API. The response is reduced to its list of exclusion strings.
 */
package app.wallet.amendment

import api.AmendmentsApi
import app.helpers.toIsoUtcString
import app.syvario.TalsaBexValidationContext
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentTalsaBexAddDataDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentStepData
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentType
import fr.melrovik.melrovikApi.frontOffice.models.ERelativeLink
import fr.melrovik.melrovikApi.frontOffice.models.ValidateAmendmentStepBodyDto
import sdq.relationship.RelationshipType

class TalsaBexAmendmentRemoteDataSource(private val amendmentsApi: AmendmentsApi) {

    suspend fun checkTalsaBexAmendment(
            contractId: String,
            talsaBexValidationContext: TalsaBexValidationContext
    ): Result<List<String>> {
        // A missing birth date stays null rather than failing; the license date below is handled
        // the same way.
        val birthDateString = talsaBexValidationContext.birthDate?.toIsoUtcString()
        // Each relationship maps to the API value of the same name, and no relationship sends a
        // null link.
        val relativeLink = when (talsaBexValidationContext.relationship) {
            RelationshipType.Partner -> ERelativeLink.Partner
            RelationshipType.Child -> ERelativeLink.Child
            RelationshipType.Parent -> ERelativeLink.Parent
            RelationshipType.Other -> ERelativeLink.Other
            null -> null
        }
        val licenseDate = talsaBexValidationContext.driverLicenseDate?.toIsoUtcString()
        // All claim counts use safe calls, so without disasterData each one is sent as null, not
        // zero.
        val driverAddData = AmendmentTalsaBexAddDataDto(
                ralviZo = talsaBexValidationContext.noClaimBonus,
                drivingLicenceAcquisitionDate = licenseDate,
                driverBirthdate = birthDateString,
                relativeLink = relativeLink,
                numberOfMaterialAccidents = talsaBexValidationContext.disasterData?.materialResponsible,
                numberOfPersonalAccidents = talsaBexValidationContext.disasterData?.corporalResponsible,
                numberOfThefts = talsaBexValidationContext.disasterData?.theft,
                numberOfBrokenGlassAccidents = talsaBexValidationContext.disasterData?.glassBreakage,
                numberOfFireAccidents = talsaBexValidationContext.disasterData?.fire,
                numberOfNotResponsibleMaterialAccidents = talsaBexValidationContext.disasterData?.materialNotResponsible,
                numberOfNotResponsiblePersonalAccidents = talsaBexValidationContext.disasterData?.corporalNotResponsible,
                numberOfOtherClaims = talsaBexValidationContext.disasterData?.otherDamage,
                hasRequiredRenvoNix =  talsaBexValidationContext.hasRequiredRenvoNix,
                isLegalHistoryValid =  talsaBexValidationContext.isLegalHistoryValid
        )
        val stepData = AmendmentStepData.TalsaBexAdd(driverAddData)
        // The type matches the step data variant. Both are TalsaBexAdd.
        val bodyDto = ValidateAmendmentStepBodyDto(
                amendmentDeclaration = stepData,
                amendmentType = AmendmentType.TalsaBexAdd
        )
        // The contract id goes in as the amendment id. A response with no exclusions yields an
        // empty list, so callers get the same result for a missing list and an empty one.
        return amendmentsApi.validateStepAmendment(
                id = contractId,
                validateAmendmentStepBodyDto = bodyDto
        ).map { it.exclusions ?: emptyList() }
    }
}
