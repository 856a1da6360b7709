package app.util.dated

import java.util.Date

/**
 * Holds a second date (a start date beside the end date of app.date3.DateHolder); a null date is
 * valid both when reading and when setting.
 */
interface DateHolder {
    fun getDate2(): Date?
    fun setDate2(date2: Date?)
}
