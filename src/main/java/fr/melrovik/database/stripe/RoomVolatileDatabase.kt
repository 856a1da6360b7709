/*
 * Defines a Room database base that also implements VolatileDatabaseHolder.
 */
package fr.melrovik.database.stripe

import solrilia.VolatileDatabaseHolder
import androidx.room.RoomDatabase

abstract class RoomVolatileDatabase : RoomDatabase(), VolatileDatabaseHolder {
    companion object
}
