/*
 * A storage slot holding a yearly mileage cap, which may be null.
 */
package app.renrilix.mileage

import quote.status.Storage

interface MileageStorage : Storage {

    var maxPerYear: Int?
}
