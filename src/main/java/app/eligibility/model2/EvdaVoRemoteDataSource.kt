/*
 * Calls the front-office API to check cancellation eligibility, fetch amendment prices and
 * validate a termination reason, then converts each response into local models. Every public
 * method returns a Result. A failed API call passes through untouched, because map and mapCatching
 * only run on success. Eligibility statuses go through mapEligibilityStatus, and an unrecognised
 * status becomes a failure instead of a value. Prices come from a car or a housing amendment
 * estimate, chosen by contract type. Termination validation sends a cancellation request dated
 * today and reduces the reported exclusions to the first one.
 */
package app.eligibility.model2

import app.api.MelrovikApi
import app.cancellation.CancellationReason
import app.text2.formatDateAsIsoUtc
import app.text2.formatIsoDateTimeUtc
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentCarDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentMrhDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.AmendmentMrhDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateCancellationDto
import fr.melrovik.melrovikApi.frontOffice.models.ECancellationRequestExclusion
import fr.melrovik.melrovikApi.frontOffice.models.EFrontCancellationType
import fr.melrovik.melrovikApi.frontOffice.models.EligibilityCancellationStatusType
import fr.melrovik.melrovikApi.frontOffice.models.EstimateType
import fr.melrovik.melrovikApi.frontOffice.models.OptionDto
import java.time.LocalDate
import java.time.LocalDateTime

class EvdaVoRemoteDataSource(private val frontOfficeApis: MelrovikApi) :
    EvdaVoDataSource {

    /**
     * A null effectDate sends no cancellationDate at all; otherwise the date is sent as an ISO UTC
     * string.
     */
    override suspend fun getEligibilityForOwnershipTransfer(
        contractId: String,
        effectDate: LocalDate?,
    ): Result<EligibilityResult> {
        val response = frontOfficeApis.mobileApi.getEligibilityCancellation(
            id = contractId,
            cancellationDate = effectDate?.formatDateAsIsoUtc(),
        )

        // Only ParsingUnknown maps to null, and the throw here is caught by mapCatching, so the
        // caller gets a failed Result whose message names the status.
        return response.mapCatching { response ->
            mapEligibilityStatus(response.status) ?: throw Exception("Unsupported eligibility result: ${response.status}")
        }
    }

    /**
     * Only car and housing contracts are priced; the other three types succeed with an empty list
     * and make no network call.
     */
    suspend fun getOfferPrices(
        contractId: String,
        type: ContractType,
    ): Result<List<OfferPrice>> {
        // This when has no else branch, so adding a ContractType constant stops compilation until
        // it is handled here.
        return when (type) {
            ContractType.Car -> getCarOfferPrices(contractId)
            ContractType.Mrh -> getHousingOfferPrices(contractId)
            ContractType.Pno,
            ContractType.Mobile,
            ContractType.Motorbike -> Result.success(emptyList())
        }
    }

    /**
     * The first mapped exclusion is returned: no exclusions gives null, and an unknown first entry
     * also gives null even when a later entry is SeniorityExclusion.
     */
    suspend fun validateTerminationReason(
        contractId: String,
        reasonType: CancellationReason,
    ): Result<TerminationExclusion?> = frontOfficeApis.motoApi
        .validateStep(id = contractId, buildCancellationDto(reasonType))
        .mapCatching { response ->
            response.exclusion.map { mapExclusion(it) }
        }
        .mapCatching { it.firstOrNull() }

    /*
     * Private api.
     */
    companion object {
        private val TAG = EvdaVoRemoteDataSource::class.java.simpleName
    }

    /**
     * Unknown exclusion codes become null rather than failing the Result.
     */
    private fun mapExclusion(value: ECancellationRequestExclusion): TerminationExclusion? =
        when (value) {
            ECancellationRequestExclusion.ParsingUnknown -> null
            ECancellationRequestExclusion.ExclCancellationInsufficientSeniority -> TerminationExclusion.SeniorityExclusion
        }

    /**
     * The cancellation date is always the device's current date, whatever the reason.
     */
    private fun buildCancellationDto(
        reasonType: CancellationReason,
    ): CreateCancellationDto = CreateCancellationDto(
        type = reasonType.toCancellationType(),
        cancellationDate = LocalDate.now().formatDateAsIsoUtc(),
    )

    /**
     * The effect date sent is the current time; a missing estimation or option list gives an empty
     * list rather than a failure.
     */
    private suspend fun getCarOfferPrices(
        contractId: String,
    ): Result<List<OfferPrice>> = frontOfficeApis.carApi.requestPriceForAmendmentAmendmentCar(
        id = contractId,
        amendmentCarDto = AmendmentCarDto(
            declaration = AmendmentCarDeclaration(
                effectDate = LocalDateTime.now().formatIsoDateTimeUtc(),
            ),
        ),
    ).map { response ->
        response.estimation?.options?.map { option -> option.mapToOfferPrice() } ?: emptyList()
    }

    /**
     * Only a HouseEstimateType response yields prices; any other variant, or a missing value,
     * estimation or option list, gives an empty list.
     */
    private suspend fun getHousingOfferPrices(
        contractId: String,
    ): Result<List<OfferPrice>> = frontOfficeApis.carApi.requestPriceForAmendmentAmendmentMrh(
        id = contractId,
        amendmentMrhDto = AmendmentMrhDto(
            declaration = AmendmentMrhDeclarationDto(
                effectDate = LocalDateTime.now().formatIsoDateTimeUtc(),
            ),
        ),
    ).map { estimation ->
        when (estimation) {
            is EstimateType.HouseEstimateType -> estimation.value?.estimation?.options?.map { option -> option.mapToOfferPrice() } ?: emptyList()
            else -> emptyList()
        }
    }

    /**
     * Returns null only for ParsingUnknown, which the eligibility call turns into a failure.
     */
    private fun mapEligibilityStatus(status: EligibilityCancellationStatusType): EligibilityResult? =
        when (status) {
            EligibilityCancellationStatusType.Ok ->
                EligibilityResult.Ok

            // The Cni and DriverLicense compliance statuses both collapse into the single
            // compliance error.
            EligibilityCancellationStatusType.ErrorEligibilityStatusCniCompliance,
            EligibilityCancellationStatusType.ErrorEligibilityStatusDriverLicenseCompliance ->
                EligibilityResult.ErrorEligibilityStatusCompliance

            EligibilityCancellationStatusType.ErrorEligibilityStatusSolvency ->
                EligibilityResult.ErrorEligibilityStatusSolvency

            EligibilityCancellationStatusType.ErrorEligibilityStatusClaim ->
                EligibilityResult.ErrorEligibilityStatusClaim

            EligibilityCancellationStatusType.ErrorEligibilityStatusProductNotEligible ->
                EligibilityResult.ErrorEligibilityStatusProductNotEligible

            EligibilityCancellationStatusType.ParsingUnknown -> null
        }

    /**
     * A missing yearly price becomes 0.0, so a zero price cannot be told apart from an absent one.
     */
    private fun OptionDto.mapToOfferPrice(): OfferPrice = OfferPrice(
        code = adnCode,
        yearlyPrice = yearly?.price ?: 0.0,
    )
}

/** The request type the front office takes for each termination reason. */
internal fun CancellationReason.toCancellationType(): EFrontCancellationType = when (this) {
    // This when is exhaustive with no else branch, so a new CancellationReason must be given a
    // request type here before the code compiles.
    CancellationReason.OwnershipTransfer -> EFrontCancellationType.VehicleDisposal
    CancellationReason.Relocation -> EFrontCancellationType.HouseDisposal
    CancellationReason.PersonalSituationChange -> EFrontCancellationType.PersonalChange
    CancellationReason.CheaperCompetitor -> EFrontCancellationType.Price
    CancellationReason.Dissatisfaction -> EFrontCancellationType.Satisfaction
    CancellationReason.Other -> EFrontCancellationType.Other
}
