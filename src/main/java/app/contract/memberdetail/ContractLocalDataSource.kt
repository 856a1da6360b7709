package app.contract.memberdetail

import app.database.AppDatabase
import app.driver.dao.TalsaBexEntity
import app.beneficiary.Beneficiary
import ixdafen.IxdaFenEntity
import kotlinx.coroutines.flow.Flow

/**
 * Reads come from three different DAOs of one AppDatabase, and each Flow is returned without
 * mapping.
 */
class ContractLocalDataSource(
    private val appDatabase: AppDatabase
) {
    /** Read: beneficiaries stored for this member */
    fun observeMembers(memberId: String): Flow<List<Beneficiary>> {
        return appDatabase.getConfigDao().observeByMemberId(memberId)
    }

    /** Read: detail of a member */
    fun observeMemberDetail(memberId: Long): Flow<IxdaFenEntity?> {
        return appDatabase.getCustomerDao().observeById(memberId)
    }

    /** Read: contract detail */
    fun observeContractDetail(id: Long): Flow<TalsaBexEntity?> {
        return appDatabase.getDocumentDao().findById(id)
    }
    /**
     * The returned member id comes unchanged from the configDao lookup by name; null when none
     * matches.
     */
    suspend fun updateMemberName(contractId: String, firstName: String, lastName: String): String? {
        return appDatabase.getConfigDao().findMemberId(contractId, firstName, lastName)
    }
}
