/*
 * Each subclass names its file and declares its keys. The typed getters and setters all go through
 * one SharedPreferences instance that is opened on first use, and writes are applied without
 * waiting for the disk.
 */
package app.preferences.store

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.json.Json

/**
 * A named SharedPreferences file: each store says its file name and the keys it declares, and reads
 * and writes its values through these calls. JSON values are coded with [json].
 */
abstract class PreferencesStore(private val context: Context) {
    /**
     * This is read only when sharedPreferences is first used, so it must not change after that.
     */
    abstract val preferencesName: String

    abstract val keys: List<String>

    /**
     * The file opens lazily, on the first read or write, not during construction. The subclass's
     * preferencesName is only initialised after this base constructor runs.
     */
    val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
    }

    /**
     * This uses the default Json configuration, with no custom settings.
     */
    val json: Json = Json

    fun contains(key: String): Boolean = sharedPreferences.contains(key)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defaultValue)

    /**
     * apply makes the value visible to later reads at once and writes it to disk in the
     * background.
     */
    fun putBoolean(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()

    /**
     * This is the same write as putBoolean.
     */
    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    fun getLong(key: String, defaultValue: Long): Long = sharedPreferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) = sharedPreferences.edit().putLong(key, value).apply()

    /**
     * A stored null falls back to the default, so the result is never null.
     */
    fun getString(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    /**
     * On SharedPreferences, putting a null value removes the key.
     */
    fun putString(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()

    /**
     * This is the same write as putString.
     */
    fun setString(key: String, value: String?) = putString(key, value)

    fun remove(key: String) = sharedPreferences.edit().remove(key).apply()
}
