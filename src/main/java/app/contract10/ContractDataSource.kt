/*
 * Declares a contract lookup by id, plus saving and reading one nullable date.
 */
package app.contract10

import app.contract18.ContractEntity
import java.time.LocalDate

interface ContractDataSource {
    fun findContract(contractId: String): ContractEntity?
    fun saveDate(date: LocalDate?)
    fun getDate(): LocalDate?
}
