/*
 * Tests whether a nullable start date lies within some range.
 */
package app.dates4

import java.util.Date

interface DateRangeCheck {
    fun containsDate(startDate: Date?): Boolean
}
