package app.storage.date

import java.time.LocalDate
import quote.status.Storage

/**
 * A Storage that also carries a date, which is never null.
 */
interface DatedStorage : Storage {
  var date: LocalDate
}
