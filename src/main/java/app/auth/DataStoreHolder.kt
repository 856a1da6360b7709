/*
 * Gives each Context one shared preferences DataStore, which AuthDataStore reads and writes.
 */
package app.auth

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "alohomoraDatas"
)
