/*
 * Storage that holds the chosen amenity types, null when unset.
 */
package amenities2

import quote.status.Storage

interface AmenitiesStorage : Storage {
    var types: List<AmenityType>?
}
