/*
 * Serves bank details from a ReusableHolder cache and refreshes that cache from BankDetailsApi.
 */
package zalmero

import api.BankDetailsApi
import bankdetails3.BankDetails
import bankdetails3.BankDetailsMapper
import reusable.ReusableHolder

class ZalmeRoRepositoryImpl(
    private val localDataSource: ReusableHolder,
    private val remoteDataSource: BankDetailsApi
) : ZalmeRoRepository {

    override fun getBankDetails(): List<BankDetails> {
        return localDataSource.reusables
    }

    override suspend fun fetchAllBankDetails(): Result<List<BankDetails>> {
        // Responses are mapped through BankDetailsMapper; the cache is overwritten only on
        // success, so a failed Result leaves it unchanged.
        return remoteDataSource.getBankDetails().map { response ->
            response.map(BankDetailsMapper::toBankDetails)
        }.onSuccess {
            localDataSource.reusables = it
        }
    }

}
