package app.storage.date

import java.time.LocalDate
import quote.status.Storage

/**
 * A Storage that also carries a date, null until one is chosen.
 */
interface DatedStorage : Storage {
  var date: LocalDate?
}
