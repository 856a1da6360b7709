/*
 * Builds the property delegate that supplies one preferences DataStore per delegate instance. It
 * passes the corruption handler, the migrations factory and the scope unchanged to the singleton
 * holder.
 */
package app.data.preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The default scope runs store work on the IO dispatcher under a SupervisorJob, so one failed
 * child coroutine does not cancel its siblings.
 */
fun preferencesDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    return PreferenceDataStoreSingleton(
        name,
        corruptionHandler,
        produceMigrations,
        scope
    )
}
