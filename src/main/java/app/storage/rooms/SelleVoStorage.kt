/*
 * Data-class storage for both room counts, neither of which has a default.
 */
package app.storage.rooms

data class SelleVoStorage(
    override var numberOfRooms: Int?,
    override var largeNumberOfRooms: Int?,
) : RoomsStore
