package app.database

import android.content.Context
import fr.melrovik.database.business.RoomAppDatabase
import q2.Room

object DatabaseFactory {
    /**
     * Uses applicationContext so the database never holds on to an Activity.
     */
    fun create(context: Context, databaseName: String?) =
        Room.databaseBuilder(
            context.applicationContext,
            RoomAppDatabase::class.java,
            databaseName
        )
            .c()
            .e()
            .d().apply {
                O().s1()
            } as AppDatabase
}
