/*
 * Storage contract holding two mutable, nullable room counts.
 */
package app.storage.rooms

import quote.status.Storage

interface RoomsStore : Storage {
    var numberOfRooms: Int?
    var largeNumberOfRooms: Int?
}
