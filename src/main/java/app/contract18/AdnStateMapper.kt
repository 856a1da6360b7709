/*
 * Room converters that store an AdnState as its toString label and rebuild it through
 * AdnState.fromLabel.
 */
package app.contract18

import androidx.room.TypeConverter

class AdnStateMapper {
    @TypeConverter
    fun toLabel(value: AdnState): String {
        return value.toString()
    }

    @TypeConverter
    fun fromLabel(value: String) : AdnState {
        return AdnState.fromLabel(value)
    }
}
