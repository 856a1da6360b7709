package quote.licence2

import java.time.LocalDate

/**
 * Pure delegation to local, adding no conversion, caching or null handling.
 */
class LocalDrivingElnoLioStorage(private val local: CQDrivingElnoLioStorage) : DrivingElnoLioStorage {
    override fun getDrivingElnoLio(): LocalDate? = local.getDrivingElnoLio()

    override fun setDrivingElnoLio(drivingElnoLio: LocalDate) {
        local.setDrivingElnoLio(drivingElnoLio)
    }
}
