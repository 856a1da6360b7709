package fr.melrovik.database.stripe

import U40.VolatileDatabaseHolder
import androidx.room.RoomDatabase

/**
 * Room database whose only table stores StripeError rows.
 */
abstract class RoomVolatileDatabase : RoomDatabase(), VolatileDatabaseHolder {
    companion object
}
