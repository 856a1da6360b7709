/*
 * Fetches a contract's bank details through ContractsApi.getRibContracts and maps the response's
 * owner and iban into BankDetailsInfo. A failure is passed through in the Result.
 */
package app.bankdetails.data

import api.ContractsApi
import bank.details.BankDetailsInfo

class BankDetailsRemoteDataSource(
    private val contractsApi: ContractsApi,
) : BankDetailsDataSource {

    override suspend fun getBankDetailsInfo(contractId: String): Result<BankDetailsInfo> {
        // fold hands back the original exception, so callers see the API's own error rather than a
        // new one.
        return contractsApi.getRibContracts(contractId)
            .fold(
                onSuccess = { response ->
                    Result.success(
                        BankDetailsInfo(
                            holder = response.owner,
                            obfuscatedIban = response.iban,
                        )
                    )
                },
                onFailure = {
                    Result.failure(it)
                }
            )
    }

    companion object {
        private val TAG = BankDetailsRemoteDataSource::class.java.simpleName
    }
}
