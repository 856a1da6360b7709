/*
 * Storage that also keeps a nullable count of previous insurers.
 */
package app.quote.previousinsurercount

import quote.status.Storage

interface PreviousInsurerCountStorage : Storage {
    var nbOfInsurers: Int?
}
