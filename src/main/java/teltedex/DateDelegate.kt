/*
 * Forwards both the date and the context to the wrapped DriverSession, without keeping any state
 * of its own.
 */
package teltedex

import app.drivinglicence2.DrivingElnoLioContext
import driver.date.DriverSession
import java.time.LocalDate

class DateDelegate(private val local: DriverSession) : DateReceiver {
    override fun setDate(value: LocalDate) {
        local.setDate(value)
    }
    /**
     * Reads the session's context on each access, so it is never cached.
     */
    override val context: DrivingElnoLioContext get() = local.context
}
