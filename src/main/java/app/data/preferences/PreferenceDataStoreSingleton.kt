/*
 * Holds a single preferences DataStore behind a Kotlin read-only delegate and creates it on first
 * access using double-checked locking. The first call builds the store from the application
 * context. Later calls from any Context then return that same instance, so the migrations factory
 * runs only once.
 */
package app.data.preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

internal class PreferenceDataStoreSingleton(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    private val lock: Any = Any()

    /**
     * Volatile so that a store published inside the lock is visible to threads that read it on the
     * lock-free fast path.
     */
    @Volatile
    private var instance: DataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // The fast path returns the existing store. Otherwise the lock is taken and instance is
        // checked again, so two racing first callers create only one store.
        return instance ?: synchronized(lock) {
            if (instance == null) {
                // The application context is used so the file lambda captures it rather than
                // whatever possibly short-lived Context was passed as thisRef.
                val applicationContext: Context = thisRef.applicationContext
                val produceFile = {
                    applicationContext.preferencesDataStoreFile(name)
                }
                val migrations = produceMigrations(applicationContext)
                instance = PreferenceDataStoreFactory.create(
                    corruptionHandler,
                    migrations,
                    scope,
                    produceFile
                )
            }
            // This return inside synchronized leaves getValue directly with the store, whether
            // this thread created it or another one did.
            return instance!!
        }
    }

}
