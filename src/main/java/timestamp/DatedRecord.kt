/*
 * Marks a record that carries a mutable date, which may be absent.
 */
package timestamp

import java.util.Date

interface DatedRecord {
    var date: Date?
}
