/*
 * Adds a date accessor on top of the Storage contract.
 */
package app.contract20

import quote.status.Storage
import java.time.LocalDate

interface ContractValidityInfo: Storage {
    fun getDate(): LocalDate
}
