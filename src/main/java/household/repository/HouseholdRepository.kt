/*
 * Reads a contract's household beneficiaries from local storage and refreshes them from the remote
 * source, saving a successful fetch locally.
 */
package household.repository

import app.household.data.HouseholdRemoteDataSource
import app.household.local.HouseholdLocalDataSource
import app.text2.wrapNullAsUnit
import app.beneficiary.Beneficiary

class HouseholdRepository(
    private val localDataSource: HouseholdLocalDataSource, private val remoteDataSource: HouseholdRemoteDataSource
) {

    suspend fun loadMembers(contractId: String): List<Beneficiary> =
        localDataSource.loadBeneficiaries(contractId)

    suspend fun refreshHouseholdMembers(): Result<Unit> {
        val remote = remoteDataSource.fetchHouseholdMembers()
        // A failed fetch leaves local data untouched; the fetch result is returned either way.
        if (remote.isSuccess) {
            val remoteVal = remote.getOrThrow()
            localDataSource.saveBeneficiaries(remoteVal)
        }
        return remote.wrapNullAsUnit()
    }
}
