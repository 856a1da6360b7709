/*
 * Converts between nullable epoch-millisecond timestamps and Date values, and between nullable
 * string lists and JSON text through the shared codec; a null input gives null.
 */
package date.converters

import app.serialization.JsonCodec
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import java.io.IOException
import java.util.Date

/**
 * Converters both ways for dates and lists of strings
 */
object Converters {
    /**
     * Builds the Date from milliseconds since the epoch, so 0 gives the epoch instant.
     */
    @JvmStatic
    fun toDate(timestamp: Long?): Date? = timestamp?.let { Date(it) }

    @JvmStatic
    fun toTimestamp(date: Date?): Long? = date?.time

    fun encodeStrings(list: List<String>?): String? {
        return list?.let {
            try {
                val codec = JsonCodec.get()
                codec.encodeToString(list)
            } catch (exception: IOException) {
                null
            }
        }
    }

    /**
     * Reads the text as a JSON array of strings.
     */
    fun decodeStrings(str: String?): List<String>? {
        return str?.let {
            try {
                val codec = JsonCodec.get()
                codec.decodeFromString<List<String>>(str)
            } catch (exception: IOException) {
                null
            }
        }
    }


}
