/*
 * Implements the acquisition date holder by passing both the write and the read straight to the
 * injected AcquisitionDateSource, without adding logic of its own.
 */
package acquisition3

import acquisition.storage2.AcquisitionDateSource
import java.time.LocalDate

class LocalAcquisitionDate(
    private val local: AcquisitionDateSource
) : AcquisitionDateHolder {
    override fun setAcquisitionDate(acquisitionDate: LocalDate) {
        this.local.setAcquisitionDate(acquisitionDate = acquisitionDate)
    }

    override fun get(): LocalDate? {
        return this.local.get()
    }
}
