/*
 * Builds the app's Room database under the given name, dropping and recreating tables on an
 * upgrade or downgrade that has no migration, and returns it as AppDatabase.
 */
package app.database

import android.content.Context
import fr.melrovik.database.business.RoomAppDatabase
import androidx.room.Room

object DatabaseFactory {
    fun create(context: Context, databaseName: String?) =
        Room.databaseBuilder(
            context.applicationContext,
            RoomAppDatabase::class.java,
            databaseName
        )
            .fallbackToDestructiveMigration()
            .fallbackToDestructiveMigrationOnDowngrade()
            // The tabs read their contracts (ContractLocalDataSource.getContractList) on the main thread.
            .allowMainThreadQueries()
            .build().apply {
                // Reading writableDatabase makes Room open the file now, so table creation or
                // destructive migration runs here and not on the first query.
                openHelper.writableDatabase
            } as AppDatabase
}
