package app.database2

import android.content.Context
import app.analytics.GlobalTracker
import app.database.AppDatabase
import app.database.DatabaseFactory
import dagger.Provides

/**
Provides the DB. If its creation fails with an [IllegalStateException], the error is reported,
the database file is deleted and the creation is retried
 */
class DatabaseProvider {
    /**
     * @param tracker instance of a class for logging errors
     * @return database
     */
    @Provides
    fun createDatabase(context: Context, tracker: GlobalTracker): AppDatabase {
        // Creation is retried only for IllegalStateException; any other failure goes to the
        // caller.
        try {
            return DatabaseFactory.create(context, "Melrovik.db")
        } catch (e: IllegalStateException) {
            tracker.onError(e)
            // Deleting the file discards every stored record, so the retry starts from an empty
            // database.
            context.deleteDatabase("Melrovik.db")
            // Every further IllegalStateException repeats the report, delete and retry.
            return createDatabase(context, tracker)
        }
    }

    companion object
}
