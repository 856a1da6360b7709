/*
 * Contract for clearing cached unpaid bills and refreshing them from remote.
 */
package unpaidbills

interface IUnpaidBillsRepository {
    suspend fun clearLocalBills()
    suspend fun fetchUnpaidBillsForContract(contractId: String): Result<Unit>
    suspend fun fetchUnpaidBills(): Result<Unit>

}
