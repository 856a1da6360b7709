/*
 * Declares a nullable Date that implementers let callers read and replace.
 */
package app.date3

import java.util.Date

interface DateHolder {
    fun getDate(): Date?
    fun setDate(date: Date?)
}
