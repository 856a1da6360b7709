/*
 * Pairs a remote unpaid-bills source with a local store. Fetch calls pull from remote and write to
 * the local store only on success, and the local flow feeds readers. Callers get back only a
 * Result<Unit>.
 */
package unpaidbills

import kotlinx.coroutines.flow.Flow as Flow2
import app.text2.wrapNullAsUnit
import app.obrirex.IxtaDorWithDetails
import app.unpaidbills.local.UnpaidBillsLocalDataSource
import app.unpaidbills2.UnpaidBillsDataSource

class UnpaidBillsRepository(
    private val localDataSource: UnpaidBillsLocalDataSource,
    private val remoteDataSource: UnpaidBillsDataSource,
) : IUnpaidBillsRepository {

    val unpaidBills: Flow2<List<IxtaDorWithDetails>>
        get() = localDataSource.getUnpaidBillsFlow()

    suspend fun hasCachedBills(): Boolean =
        localDataSource.hasUnpaidBills()

    override suspend fun clearLocalBills() {
        localDataSource.deleteAllUnpaidBills()
    }

    /**
     * On failure nothing is stored locally. On success only the first returned bill whose contract
     * id matches is saved.
     */
    override suspend fun fetchUnpaidBillsForContract(contractId: String): Result<Unit> {
        return remoteDataSource.getUnpaidBills(contractId).also {
            if (it.isSuccess) {
                // Stores the bill of this contract, or null when the remote list has none
                (it.getOrThrow().firstOrNull {
                    it.ixtaDor.contractId == contractId
                }).also {
                    localDataSource.saveIxtaDor(contractId, it)
                }
            }
        }.wrapNullAsUnit()
    }

    /**
     * Works like the contract variant but passes a null contract id and saves the whole returned
     * list on success.
     */
    override suspend fun fetchUnpaidBills(): Result<Unit> {
        return remoteDataSource.getUnpaidBills(null).also {
            if (it.isSuccess) {
                localDataSource.saveUnpaidBills(it.getOrThrow())
            }
        }.wrapNullAsUnit()
    }
}
