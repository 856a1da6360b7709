/*
 * Implements ContractDataSource by reading contracts through the DAO from getContractDao() and
 * keeping the date in TransferDateAccessor.transferDate. findContract yields null when getById
 * does, saveDate(null) stores null, and getDate returns whatever was last stored.
 */
package app.contract10

import app.contract18.ContractEntity
import app.database.AppDatabase
import java.time.LocalDate
import transferdate.TransferDateAccessor

class ContractRepository(
    private val storage: TransferDateAccessor,
    private val appDatabase: AppDatabase
) : ContractDataSource {
    override fun findContract(contractId: String): ContractEntity? {
        return appDatabase
            .getContractDao()
            .getById(contractId)
            ?.contract
    }

    override fun saveDate(date: LocalDate?) {
        storage.transferDate = date
    }

    override fun getDate(): LocalDate? {
        return storage.transferDate
    }
}
