/*
 * Contract for storing one acquisition date and reading it back, possibly unset.
 */
package acquisition3

import java.time.LocalDate

interface AcquisitionDateHolder {
    fun setAcquisitionDate(acquisitionDate: LocalDate)
    fun get(): LocalDate?
}
