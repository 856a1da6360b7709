/*
 * Adapts the imported storage type to this package's interface by forwarding reads and writes of
 * its date property, with nothing stored here.
 */
package quote.licence2

import app.licence.DrivingElnoLioStorage as CQDrivingElnoLioStorage
import java.time.LocalDate

class LocalDrivingElnoLioStorage(private val local: CQDrivingElnoLioStorage) : DrivingElnoLioStorage {
    override fun getDrivingElnoLio(): LocalDate? = local.drivingElnoLio

    override fun setDrivingElnoLio(drivingElnoLio: LocalDate) {
        local.drivingElnoLio = drivingElnoLio
    }
}
