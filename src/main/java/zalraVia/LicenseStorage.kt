/*
 * Adds a read-write nullable Boolean to Storage; the view model reads it to seed state and writes
 * it on each click.
 */
package zalraVia

import quote.status.Storage

interface LicenseStorage : Storage {
    var value: Boolean?
}
