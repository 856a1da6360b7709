/*
 * In-memory DateAccessor whose date stays null until a caller sets it.
 */
package app.dates

import java.util.Date

class DateHolder : DateAccessor {
    override var date: Date? = null
}
