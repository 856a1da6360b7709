/*
 * Parses the stored preferences proto from a stream and turns protobuf parse failures into
 * DataStore's CorruptionException, keeping the cause attached.
 */
package app.data.preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.InputStream

internal class PreferencesSerializer {

    companion object {

        @Throws(CorruptionException::class)
        fun readFrom(input: InputStream): PreferencesProto.PreferenceMap {
            return try {
                PreferencesProto.PreferenceMap.parseFrom(input)
            } catch (e: InvalidProtocolBufferException) {
                // Only InvalidProtocolBufferException is converted; any other exception from
                // parseFrom propagates unchanged.
                throw CorruptionException("Unable to parse preferences proto.", e)
            }
        }

    }

}
