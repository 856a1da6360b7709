/*
 * Builds the two preference stores from a Context, creating a new instance on every call.
 */
package di

import android.content.Context
import preferences.AppPreferences
import preferences.UniverseAccessPreferences

class StorageModule {
    fun provideLocalDocumentStore(context: Context): AppPreferences =
        AppPreferences(context)

    fun provideLocalFileStore(context: Context): UniverseAccessPreferences =
        UniverseAccessPreferences(context)
}
