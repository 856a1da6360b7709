/*
 * Keeps the current birth date in a DatedRecord and gets the minimum, maximum and default dates by
 * subtracting configured years from now. The default first tries a JSON date stored under the
 * "defaultBirthDate" preference key, so setBirthDate followed by saveBirthDate makes that date the
 * next default. When preferences are null, nothing is saved and the default is always computed.
 */
package app.birthdate3

import android.text.TextUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import preferences.UniverseAccessPreferences
import timestamp.DatedRecord
import java.util.Calendar
import java.util.Date
import kotlin.reflect.typeOf

open class BirthDateLocalDataSourceImpl(
    private val storage:DatedRecord,
    private val data: BirthDateConfig,
    private val preferences: UniverseAccessPreferences?
) : BirthDateLocalDataSource {

    override fun getBirthDate(): Date? {
        return storage.date
    }


    /**
     * Subtracting minAge years gives the later of the two bounds whenever minAge is below maxAge,
     * e.g. 18 gives today minus 18 years.
     */
    override fun getMinBirthDate(): Date {
        return Calendar.getInstance()
        .apply { add(Calendar.YEAR, -data.minAge) }
        .time
    }

    override fun getMaxBirthDate(): Date {
        return Calendar.getInstance()
            .apply { add(Calendar.YEAR, -data.maxAge) }
            .time
    }

    override fun getDefaultBirthDate(): Date {
        return preferences?.let { preferences ->
            val defaultBirthDate =
                preferences.sharedPreferences.getString("defaultBirthDate", null)
            // A missing, empty or undecodable string yields null, which falls through to the
            // computed default.
            if (!TextUtils.isEmpty(defaultBirthDate) && defaultBirthDate != null) try {
                val json = preferences.json
                val serializer: KSerializer<Any?> = json.serializersModule.serializer(typeOf<Date>())
                return@let json.decodeFromString(serializer, defaultBirthDate) as Date?
            } catch (e: SerializationException) {
                null
            } else null

        }
            ?: Calendar.getInstance()
                .apply { add(Calendar.YEAR, -data.defaultAge) }
                .time
    }

    override fun setBirthDate(birthDate: Date) {
        storage.date = birthDate
    }


    override fun saveBirthDate() {
        var birthDateJSON: String? = null
        storage.date?.also{ birthDate ->
            preferences?.also {pref->
                try {
                    birthDateJSON = pref.json.encodeToString(pref.json.serializersModule.serializer(typeOf<Date>()), birthDate)
                } catch (e: SerializationException) {
                    // A date that cannot be serialized is stored as null
                }
                // Runs only when a date is set and preferences exist; if encoding failed, null is
                // written under the key.
                pref.putString("defaultBirthDate", birthDateJSON)

            }
        }
    }
}
