/*
 * Keeps the selected start date in a NorleRelAccess store and passes the ContractLocalDataSource
 * on to the base repository.
 */
package app.contract.date2

import local2.ContractLocalDataSource
import java.time.LocalDate
import norleRel.NorleRelAccess
import app.contract.startdate.BaseContractStartDateRepository

internal class ContractDateRepository(
    private val localDataSource: NorleRelAccess,
    contractLocalDataSource: ContractLocalDataSource
) : BaseContractStartDateRepository(contractLocalDataSource) {

    override fun setStartDate(date: LocalDate) {
        localDataSource.setNorleRel(date)
    }

    override fun getSelectedStartDate(): LocalDate {
        // With no stored date, this returns today without saving it.
        return localDataSource.getNorleRel() ?: LocalDate.now()
    }
}
