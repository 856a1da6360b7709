/*
 * Exposes the held date as drivingElnoLio, reading and writing DateHolder's date directly without
 * caching.
 */
package app.licence

import app.date2.DateHolder
import java.time.LocalDate

class DrivingElnoLioRepository(
    private val storage: DateHolder
) : DrivingElnoLioStorage {

    override var drivingElnoLio: LocalDate?
        get() = storage.date
        set(value) { storage.date = value }
}
