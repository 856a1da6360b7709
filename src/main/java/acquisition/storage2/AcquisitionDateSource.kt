/*
 * Contract for writing an acquisition date and reading one back, where the read may be null.
 */
package acquisition.storage2

import java.time.LocalDate

interface AcquisitionDateSource {
    fun setAcquisitionDate(acquisitionDate: LocalDate)
    fun get(): LocalDate?
}
