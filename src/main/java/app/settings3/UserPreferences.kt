/*
 * Wraps a UniverseAccessPreferences store with typed accessors for user flags, per-type consents
 * and the last network-monitoring snapshot. Several getters turn an absent value into null. The
 * boolean flags are checked with contains first, the longs use a -1 default, and the cache config
 * uses an empty default. saveNetworkMonitoring writes rx, tx, cache config and timestamp together.
 */
package app.settings3

import app.text2.epochMillisToLocalDateTime
import app.text2.localDateTimeToEpochMillis
import consent2.ConsentType
import java.time.LocalDateTime
import preferences.UniverseAccessPreferences

class UserPreferences(private val preferences: UniverseAccessPreferences) {
    companion object {
        private const val KEY_PRIVATE_MODE = "privateMode"
        private const val KEY_BIOMETRIC = "biometric"

        private const val KEY_NOTIF_PERMISSION_ASKED = "notificationPermissionAsked"

        private const val KEY_CONSENT_PREFIX = "userConsents_"

        private const val KEY_NETWORK_MONITORING_LAST_RX = "network_monitoring_last_rx"
        private const val KEY_NETWORK_MONITORING_LAST_TX = "network_monitoring_last_tx"
        private const val KEY_NETWORK_MONITORING_LAST_SESSION =
            "network_monitoring_last_session"
        private const val KEY_NETWORK_LAST_CACHE_CONFIG =
            "network_monitoring_last_cache_config"

        private const val KEY_HAS_BEEN_USER_UNIVERSE_ACCESSED =
            "hasBeenBradaRoAlreadyAccessed"
    }

    /**
     * Null means no choice has been stored. Because contains is checked first, the value returned
     * is normally the stored one rather than the default.
     */
    val biometric: Boolean?
        get() = if (preferences.contains(KEY_BIOMETRIC)) {
            preferences.getBoolean(KEY_BIOMETRIC, true)
        } else null

    /**
     * Removes only the universe-accessed, biometric and private-mode flags. The notification and
     * consent keys are kept.
     */
    fun clearUserFlags() {
        preferences.remove(KEY_HAS_BEEN_USER_UNIVERSE_ACCESSED)
        preferences.remove(KEY_BIOMETRIC)
        preferences.remove(KEY_PRIVATE_MODE)
    }

    /**
     * The cache config key is left in place, so networkCacheConfig still returns the last saved
     * value after this call.
     */
    fun clearNetworkMonitoring() {
        preferences.remove(KEY_NETWORK_MONITORING_LAST_RX)
        preferences.remove(KEY_NETWORK_MONITORING_LAST_TX)
        preferences.remove(KEY_NETWORK_MONITORING_LAST_SESSION)
    }

    /**
     * A stored empty string reads as null, just like a missing key.
     */
    val networkCacheConfig: String?
        get() = preferences.getString(KEY_NETWORK_LAST_CACHE_CONFIG, "")
            .takeIf { it.isNotEmpty() }

    /**
     * -1 marks a missing value, so any stored negative number also reads as null, while 0 is
     * returned as is.
     */
    val networkLastRx: Long?
        get() = preferences.getLong(
            KEY_NETWORK_MONITORING_LAST_RX,
            -1,
        ).takeIf { it >= 0 }
    /**
     * The session is stored as epoch millis and converted back to a LocalDateTime only when it is
     * non-negative.
     */
    val networkLastSession: LocalDateTime?
        get() = preferences.getLong(
            KEY_NETWORK_MONITORING_LAST_SESSION,
            -1
        ).takeIf { it >= 0 }
            ?.epochMillisToLocalDateTime()
    val networkLastTx: Long?
        get() = preferences.getLong(
            KEY_NETWORK_MONITORING_LAST_TX,
            -1,
        ).takeIf { it >= 0 }
    val hasBeenBradaRoAlreadyAccessed: Boolean?
        get() = if (preferences.contains(KEY_HAS_BEEN_USER_UNIVERSE_ACCESSED)) {
            preferences.getBoolean(KEY_HAS_BEEN_USER_UNIVERSE_ACCESSED, false)
        } else null
    val isNotificationPermissionAsked: Boolean
        get() = preferences.getBoolean(KEY_NOTIF_PERMISSION_ASKED, false)
    val isPrivateMode: Boolean
        get() = preferences.getBoolean(KEY_PRIVATE_MODE, false)

    /**
     * Each consent key is the prefix plus the type's sharedPrefKey. A type that was never set
     * reads as granted, because the default is true.
     */
    fun hasConsent(consent: ConsentType): Boolean =
        preferences.getBoolean(KEY_CONSENT_PREFIX + consent.sharedPrefKey, true)

    fun setBiometric(enable: Boolean) {
        preferences.putBoolean(KEY_BIOMETRIC, enable)
    }
    fun setHasBeenBradaRoAlreadyAccessed(value: Boolean) {
        preferences.putBoolean(KEY_HAS_BEEN_USER_UNIVERSE_ACCESSED, value)
    }
    fun setNotificationPermissionAsked(enable: Boolean) =
        preferences.putBoolean(KEY_NOTIF_PERMISSION_ASKED, enable)

    fun setConsent(consent: ConsentType, enable: Boolean) =
        preferences.putBoolean(KEY_CONSENT_PREFIX + consent.sharedPrefKey, enable)

    fun saveNetworkMonitoring(
        rxValue: Long,
        txValue: Long,
        cacheConfig: String,
        timestamp: Long = LocalDateTime.now().localDateTimeToEpochMillis()
    ) {
        preferences.putLong(KEY_NETWORK_MONITORING_LAST_RX, rxValue)
        preferences.putLong(KEY_NETWORK_MONITORING_LAST_TX, txValue)
        preferences.putString(
            KEY_NETWORK_LAST_CACHE_CONFIG,
            cacheConfig
        )
        preferences.putLong(KEY_NETWORK_MONITORING_LAST_SESSION, timestamp)
    }

    fun setPrivateMode(enable: Boolean) =
        preferences.putBoolean(KEY_PRIVATE_MODE, enable)
}
