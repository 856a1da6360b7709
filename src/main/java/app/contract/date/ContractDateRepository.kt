/*
 * Stores the chosen contract start date as a move-in date in a MoveInDateStore and reads it back
 * from there.
 */
package app.contract.date

import app.contract.startdate.BaseContractStartDateRepository
import java.time.LocalDate
import local2.ContractLocalDataSource
import moveindate.MoveInDateStore

class ContractDateRepository(
    private val localDataSource: MoveInDateStore,
    contractLocalDataSource: ContractLocalDataSource,
) : BaseContractStartDateRepository(contractLocalDataSource) {
    override fun setStartDate(date: LocalDate) {
        localDataSource.setMoveInDate(date)
    }

    /**
     * Falls back to today's date when no move-in date is stored, so this never returns null.
     */
    override fun getSelectedStartDate(): LocalDate = localDataSource.getMoveInDate() ?: LocalDate.now()
}
