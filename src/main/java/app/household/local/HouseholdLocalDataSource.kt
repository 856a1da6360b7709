/*
 * Saves and loads beneficiaries through the database's config DAO. Saving upserts the list first,
 * then calls deleteExceptMemberIds with the list's member ids.
 */
package app.household.local

import app.beneficiary.Beneficiary
import app.database.AppDatabase

class HouseholdLocalDataSource(private val appDatabase: AppDatabase) {

    suspend fun saveBeneficiaries(beneficiaries: List<Beneficiary>) {
        appDatabase.getConfigDao().apply {
            upsert(beneficiaries)
            deleteExceptMemberIds(beneficiaries.map { it.memberId })
        }
    }

    suspend fun loadBeneficiaries(contractId: String): List<Beneficiary> {
        return appDatabase.getConfigDao().getByContractId(contractId)
    }

}
