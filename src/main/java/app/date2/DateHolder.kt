/*
 * Declares a mutable, nullable date that a Storage implementation exposes.
 */
package app.date2

import java.time.LocalDate
import quote.status.Storage

interface DateHolder : Storage {
    var date: LocalDate?
}
