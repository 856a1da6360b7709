/*
 * Maps a store name to its DataStore file by appending the ".preferences_pb" suffix.
 */
package app.data.preferences

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

fun Context.preferencesDataStoreFile(name: String): File {
    return this.dataStoreFile("$name.preferences_pb")
}
