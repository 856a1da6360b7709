/*
 * Declares a context and a setDate hook taking a LocalDate.
 */
package driver.date

import app.drivinglicence2.DrivingElnoLioContext
import java.time.LocalDate

interface DriverSession {
    val context: DrivingElnoLioContext
    fun setDate(value: LocalDate): Unit
}
