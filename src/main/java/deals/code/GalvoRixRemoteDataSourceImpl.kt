/*
 * Checks a deal code through DealApi for a contract and turns the response into GalvoRixDomain.
 * validate wraps the code in DealCodeDto. A failed call stays failed, because map only transforms
 * a success. Two private extensions translate the API enums into this package's DealValueType and
 * DealStatus.
 */
package deals.code

import api.DealApi
import fr.melrovik.melrovikApi.frontOffice.models.DealCodeDto
import fr.melrovik.melrovikApi.frontOffice.models.EDealInformationType
import fr.melrovik.melrovikApi.frontOffice.models.EValidateDealOutStatus

internal class GalvoRixRemoteDataSourceImpl(
   private val api: DealApi
) : GalvoRixRemoteDataSource {

   companion object {
      private val TAG: String = GalvoRixRemoteDataSourceImpl::class.java.simpleName
   }

   /**
    * A null input, as when the response has no details, stays null instead of taking a default.
    */
   private fun EDealInformationType?.toDealValueType(): DealValueType? =
      when (this) {
         null -> null
         EDealInformationType.Month -> DealValueType.MONTH
         EDealInformationType.Percentage -> DealValueType.PERCENTAGE
         // Unparsed types fall back to an amount
         EDealInformationType.Amount,
         EDealInformationType.ParsingUnknown -> DealValueType.AMOUNT
      }

   /**
    * Each API reason that has no DealStatus of its own, including provider errors and unknown
    * values, becomes INVALID; the exhaustive when forces any new API status to be mapped before
    * this compiles.
    */
   private fun EValidateDealOutStatus.toDealStatus(): DealStatus =
      when (this) {
         EValidateDealOutStatus.DealValid -> DealStatus.VALID
         EValidateDealOutStatus.DealEligibilityInvalid,
         EValidateDealOutStatus.ProviderError,
         EValidateDealOutStatus.DealNotFound,
         EValidateDealOutStatus.DealEligibilityNotFound,
         EValidateDealOutStatus.ParsingUnknown -> DealStatus.INVALID
         EValidateDealOutStatus.DealDateInvalid -> DealStatus.EXPIRED
         EValidateDealOutStatus.DealUsageMaxLimit -> DealStatus.LIMIT_REACHED
         EValidateDealOutStatus.DealAlreadyUsed -> DealStatus.ALREADY_USED
         EValidateDealOutStatus.DealAlreadyUsedOnOtherContract -> DealStatus.ALREADY_USED_ON_OTHER_CONTRACT
         EValidateDealOutStatus.ContractNotFound -> DealStatus.CONTRACT_NOT_FOUND
      }

   /**
    * When out.valid is true the status is VALID whatever out.status holds. Type and value come
    * from details in both branches, so each is null when details or that field is missing.
    */
   override suspend fun validate(contractId: String, code: String): Result<GalvoRixDomain> =
      api.validateDealDeal(contractId, DealCodeDto(code)).map { out ->
         if (out.valid) {
            GalvoRixDomain(
               status = DealStatus.VALID,
               type = out.details?.type.toDealValueType(),
               value = out.details?.value?.toDouble()
            )
         } else {
            GalvoRixDomain(
               status = out.status.toDealStatus(),
               type = out.details?.type.toDealValueType(),
               value = out.details?.value?.toDouble()
            )
         }
      }
}
