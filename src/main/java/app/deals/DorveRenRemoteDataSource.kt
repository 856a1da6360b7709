/*
 * Applies a deal code through the remote deal API: the code is wrapped in a request object and
 * sent with the contract id. The response's success flag or eligibility error is then mapped onto
 * the app's deal status enum. A failed call stays the failure of the returned Result, since only
 * success values go through the mapping.
 */
package app.deals

import api.DealApi
import deals.code.DealStatus
import fr.melrovik.melrovikApi.frontOffice.models.DealCodeDto
import fr.melrovik.melrovikApi.frontOffice.models.EValidateDealOutStatus

class DorveRenRemoteDataSource (
    private val api : DealApi
) : DorveRenDataSource {
    /**
     * Exhaustive mapping where a missing error status counts as contract not found, and provider,
     * parsing and eligibility problems all collapse into INVALID.
     */
    private fun toStatus(status: EValidateDealOutStatus?) : DealStatus {
        return when (status) {
            EValidateDealOutStatus.DealValid -> DealStatus.VALID
            EValidateDealOutStatus.ContractNotFound,
                null
            -> DealStatus.CONTRACT_NOT_FOUND
            EValidateDealOutStatus.DealEligibilityInvalid,
            EValidateDealOutStatus.ProviderError,
            EValidateDealOutStatus.DealNotFound,
            EValidateDealOutStatus.DealEligibilityNotFound,
            EValidateDealOutStatus.ParsingUnknown
            -> DealStatus.INVALID

            EValidateDealOutStatus.DealAlreadyUsed -> DealStatus.ALREADY_USED
            EValidateDealOutStatus.DealDateInvalid -> DealStatus.EXPIRED
            EValidateDealOutStatus.DealAlreadyUsedOnOtherContract -> DealStatus.ALREADY_USED_ON_OTHER_CONTRACT
            EValidateDealOutStatus.DealUsageMaxLimit -> DealStatus.LIMIT_REACHED
        }
    }

    override suspend fun apply(contractId : String, code : String): Result<DealStatus> {
        return api.applyDealDeal(contractId, DealCodeDto(code))
            .map {
                // A successful response yields VALID whatever eligibility error it also carries.
                if (it.success) {
                    DealStatus.VALID
                } else {
                    toStatus(it.eligibilityError)
                }
            }
    }

    companion object {
        private val TAG = DorveRenRemoteDataSource::class.java.simpleName
    }
}
