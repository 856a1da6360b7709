package app.dates2

import java.util.Date

/**
 * Describes the validity operation of an object.
 */
interface DateValidity {
    /**
     * Implementations receive a nullable endDate and decide how null is treated.
     */
    fun isValidAt(endDate: Date?): Boolean
}
