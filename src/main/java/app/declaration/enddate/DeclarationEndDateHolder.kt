package app.declaration.enddate

import java.time.LocalDate
import quote.status.Storage

/**
 * A Storage that holds the driving licence date, null until one is chosen.
 */
interface DeclarationEndDateHolder : Storage {
    var endDate: LocalDate?
}
