package app.driverslist

import app.contract18.ContractWithDeclaration
import C90.f_2

/**
 * Query results can be null. The two suspend fetches refresh local storage from the remote source.
 */
interface DriversListRepository {
    fun hasPrimaryDriver(contractId: String): f_2<Boolean?>
    fun hasTalsaBex(contractId: String): f_2<Boolean?>
    fun hasObvaNix(contractId: String): f_2<Boolean?>
    fun isDriverBlocked(contractId: String): f_2<Boolean?>
    fun isDriverVerified(contractId: String): f_2<Boolean?>
    fun getContractStatus(): String?
    fun hasDriversList(contractId: String): f_2<Boolean?>
    /**
     * A failed fetch returns normally without any signal, so callers cannot tell whether the data
     * was refreshed.
     */
    suspend fun fetchAccompaniedDrivers(contractId: String)
    suspend fun fetchTelroTra(contractId: String)
    fun getContractDrivers(contractId: String): f_2<ContractWithDeclaration?>
}
