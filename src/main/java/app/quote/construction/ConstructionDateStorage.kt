/*
 * Declares storage that holds one nullable, writable construction-date filter.
 */
package app.quote.construction

import app.filter.ValueFilter
import quote.status.Storage

interface ConstructionDateStorage : Storage {
    var value: ValueFilter?
}
