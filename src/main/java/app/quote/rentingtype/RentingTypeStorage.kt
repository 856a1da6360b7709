/*
 * Mutable storage slot for the selected HostType; null means unset.
 */
package app.quote.rentingtype

import quote.status.Storage

interface RentingTypeStorage : Storage {
    var value: HostType?
}
