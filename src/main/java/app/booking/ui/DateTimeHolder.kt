/*
 * Exposes one mutable date-time, which may be null, for implementers to read and write.
 */
package app.booking.ui

import java.time.LocalDateTime

interface DateTimeHolder {
    var dateTime: LocalDateTime?
}
