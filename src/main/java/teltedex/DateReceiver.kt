/*
 * Accepts a chosen date and exposes the context that the receiver belongs to.
 */
package teltedex

import app.drivinglicence2.DrivingElnoLioContext
import java.time.LocalDate

interface DateReceiver {
    val context: DrivingElnoLioContext
    fun setDate(value: LocalDate)
}
