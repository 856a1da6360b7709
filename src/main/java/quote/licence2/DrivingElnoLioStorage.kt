/*
 * Reads one nullable date and writes it; the setter takes only non-null dates.
 */
package quote.licence2

import java.time.LocalDate

interface DrivingElnoLioStorage {
    fun getDrivingElnoLio(): LocalDate?

    fun setDrivingElnoLio(drivingElnoLio: LocalDate)
}
