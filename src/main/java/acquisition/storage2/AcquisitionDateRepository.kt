/*
 * Keeps an acquisition date by passing each write and each read straight to a DateBinding, with no
 * caching or checks of its own.
 */
package acquisition.storage2

import app.date.model.DateBinding
import java.time.LocalDate

class AcquisitionDateRepository(private val storage: DateBinding) : AcquisitionDateSource {

    override fun setAcquisitionDate(acquisitionDate: LocalDate) {
        storage.setDate(acquisitionDate)
    }

    override fun get(): LocalDate? {
        return storage.getDate()
    }
}
