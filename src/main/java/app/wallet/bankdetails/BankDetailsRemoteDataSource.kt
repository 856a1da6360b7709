/*
 * Sends new bank details to a remote API and turns the response into a SydeTecResult. The IBAN and
 * owner go into one BankDetailsDto, sent with all contract ids in a single call on the I/O
 * context.
 */
package app.wallet.bankdetails

import api.BankDetailsApi
import coroutines.CoroutineContextProvider
import app.logging.Logger
import app.wallet.bankdetails.model.SydeTecResult
import fr.melrovik.melrovikApi.frontOffice.models.BankDetailsDto
import kotlinx.coroutines.withContext

class BankDetailsRemoteDataSource(
    private val api: BankDetailsApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : BankDetailsDataSource {

    companion object {
        private val TAG = BankDetailsRemoteDataSource::class.java.simpleName
    }

    override suspend fun updateBankDetails(
        contractIds: List<String>,
        owner: String,
        iban: String
    ): Result<SydeTecResult> {
        Logger.logVerbose(TAG, "Api: updateBankDetails")

        val bankDetailsDto = BankDetailsDto(
            iban = iban,
            owner = owner
        )

        return withContext(coroutineDispatchers.io()) {
            val apiResult = api.updateBankDetails(contractIds, bankDetailsDto)
            // A failed call is logged here and is still returned as a failure.
            apiResult.exceptionOrNull()?.let { error ->
                Logger.logError(TAG, "Api : updateBankDetails request error : ", error)
            }
            // map leaves a failure untouched, so only successful responses reach this mapping.
            apiResult.map { updateResult ->
                when {
                    // This is checked first, so a response with updated false yields NotUpdated
                    // even when errors is non-empty.
                    updateResult.updated.not() -> SydeTecResult.NotUpdated
                    updateResult.errors.isNotEmpty() -> SydeTecResult.Errors(updateResult.errors)
                    else -> SydeTecResult.Success
                }
            }
        }
    }
}
