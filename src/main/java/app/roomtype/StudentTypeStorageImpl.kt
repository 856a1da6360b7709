/*
 * Keeps the chosen room type in a mutable property only.
 */
package app.roomtype

/**
 * Persists [RoomType] in memory.
 */
data class StudentTypeStorageImpl(override var value: RoomType?) : StudentTypeStorage {

    override fun setType(type: RoomType?) {
        value = type
    }
}
