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
        return appDatabase.getConfigDao().observeBeneficiaries(memberId)
    }

    /** Read: detail of a member */
    fun observeMemberDetail(memberId: Long): Flow<IxdaFenEntity> {
        return appDatabase.getCustomerDao().observeById(memberId)
    }

    /** Read: contract detail */
    fun observeContractDetail(id: Long): Flow<TalsaBexEntity> {
        return appDatabase.getDocumentDao().observeById(id)
    }
    /**
     * The returned String comes unchanged from the configDao update call.
     */
    suspend fun updateMemberName(contractId: String, firstName: String, lastName: String): String {
        return appDatabase.getConfigDao().updateName(contractId, firstName, lastName)
    }
}
