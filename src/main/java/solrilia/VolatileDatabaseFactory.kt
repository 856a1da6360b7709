package solrilia

import android.content.Context
import androidx.room.Room
import fr.melrovik.database.stripe.RoomVolatileDatabase

object VolatileDatabaseFactory {
    fun createDatabase(context: Context, databaseName: String?): VolatileDatabaseHolder {
        // The application context keeps an Activity out of the database's lifetime. The built
        // database must implement VolatileDatabaseHolder, or the final cast throws.
        return Room.databaseBuilder(
            context.applicationContext,
            RoomVolatileDatabase::class.java,
            databaseName
        )
            .fallbackToDestructiveMigration()
            .fallbackToDestructiveMigrationOnDowngrade()
            // The app refreshes the Stripe error cache on its main thread when it starts.
            .allowMainThreadQueries()
            .build().also { roomDatabase ->
                // Runs once on the freshly built database before it is handed out
                roomDatabase.openHelper.writableDatabase
            } as VolatileDatabaseHolder
    }
}
