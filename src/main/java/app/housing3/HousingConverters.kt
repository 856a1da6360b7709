/*
 * Room type converters that store a HousingOption list in one column as a comma-joined string of
 * enum names.
 */
package app.housing3

import androidx.room.TypeConverter

internal class HousingConverters {

    @TypeConverter
    fun toCommaSeparated(value: List<HousingOption>?): String? {
        // A null list and an empty list both become null, so an empty list reads back as null.
        return if (value == null || value.isEmpty()) null else value.joinToString(",") { it.name }

    }

    @TypeConverter
    fun fromCommaSeparated(value: String?): List<HousingOption>? {
        // valueOf throws IllegalArgumentException on any unknown or blank token; for example,
        // "Veranda," splits into a trailing empty token.
        return if (value == null || value.isEmpty()) null else value.split(",")
            .map { HousingOption.valueOf(it) }
    }

}
