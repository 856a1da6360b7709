/*
 * Storage contract holding one mutable, nullable date value.
 */
package app.storage.date2

import quote.status.Storage
import java.util.Date

interface DateStorage : Storage {
    var date: Date?
}
