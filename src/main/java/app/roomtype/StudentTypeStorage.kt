/*
 * Holds the chosen room type, with null meaning none is set.
 */
package app.roomtype

import quote.status.Storage

interface StudentTypeStorage : Storage {
    val value: RoomType?
    fun setType(type: RoomType?)
}
