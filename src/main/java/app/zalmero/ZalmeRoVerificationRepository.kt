/*
 * Implements reuse with the bank details API. It posts a request that copies the details from
 * their first linked contract to the single target contract, and maps a successful response to
 * Unit.
 */
package app.zalmero

import api.BankDetailsApi
import bankdetails3.BankDetails
import fr.melrovik.melrovikApi.frontOffice.models.PostReusableBankDetailDto

class ZalmeRoVerificationRepository(private val remote: BankDetailsApi) : ZalmeRoRepository {

    override suspend fun reuse(reusableIban: BankDetails, toContractId: String): Result<Unit> {
        // When the details list no contract ids, this returns a failure without calling the API.
        val fromContractId = reusableIban.contractIds.firstOrNull()
            ?: return Result.failure(IllegalStateException("ZalmeRo | Don't found from contractIds to use to reuse"))
        val dto = PostReusableBankDetailDto(
            fromContractId = fromContractId
        )

        val result = remote.reuseBankDetail(
            contractsId = listOf(toContractId),
            postReusableBankDetailDto = dto
        )

        // map passes a failed remote Result through unchanged.
        return result.map { Unit }
    }
}
