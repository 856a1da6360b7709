/*
 * Implements the unpaid-bill store on the database's subscription DAO, which every call uses.
 * Writes that touch both bill headers and their lines run inside appDatabase.runSuspend, so the
 * two are written in one run.
 */
package app.unpaidbills.local

import kotlinx.coroutines.flow.Flow
import app.database.AppDatabase
import app.obrirex.IxtaDorWithDetails

class UnpaidBillsLocalDataSource(
  private val appDatabase: AppDatabase
) : IUnpaidBillsLocalDataSource {

  override suspend fun deleteAllUnpaidBills() {
    appDatabase.getSubscriptionDao().clear()
  }

  override fun getUnpaidBillsFlow(): Flow<List<IxtaDorWithDetails>> {
    return appDatabase.getSubscriptionDao().observeContracts()
  }

  override suspend fun saveUnpaidBills(unpaidBills: List<IxtaDorWithDetails>) {
    // Replaces the stored bills of these contracts and their lines in one database run
    appDatabase.runSuspend {
      val subscriptionDao = appDatabase.getSubscriptionDao()
      // Old headers of every contract in the list are removed first, so stale headers for these
      // contracts are not kept.
      subscriptionDao.deleteContracts(
        contractIds = unpaidBills.map { it.ixtaDor.contractId }
      )
      subscriptionDao.saveUnpaidBills(unpaidBills.map { it.ixtaDor })
      unpaidBills.forEach { ixtaDorWithDetails ->
        subscriptionDao.deleteBills(
          contractId = ixtaDorWithDetails.ixtaDor.contractId,
          ids = ixtaDorWithDetails.ixtaDorLines.map { it.id }
        )
        subscriptionDao.saveIxtaDorLines(ixtaDorWithDetails.ixtaDorLines)
      }
    }
  }

  override suspend fun hasUnpaidBills(): Boolean {
    return appDatabase.getSubscriptionDao().hasPendingBills()
  }

  override suspend fun saveIxtaDor(
    contractId: String,
    ixtaDorWithDetails: IxtaDorWithDetails?
  ) {
    appDatabase.runSuspend {
      val subscriptionDao = appDatabase.getSubscriptionDao()

      // Null means the contract has no unpaid bill, so its stored bills are cleared instead of
      // saved.
      if (ixtaDorWithDetails == null) {
        subscriptionDao.clearContractBills(contractId = contractId)
      } else {
        // Unlike saveUnpaidBills, this saves the header without first deleting the contract's
        // earlier headers.
        subscriptionDao.saveUnpaidBills(listOf(ixtaDorWithDetails.ixtaDor))
        subscriptionDao.deleteBills(
          contractId = ixtaDorWithDetails.ixtaDor.contractId,
          ids = ixtaDorWithDetails.ixtaDorLines.map { it.id }
        )
        subscriptionDao.saveIxtaDorLines(ixtaDorWithDetails.ixtaDorLines)
      }
    }
  }
}
