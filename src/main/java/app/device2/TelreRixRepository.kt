/*
 * Derives subscription and eligibility state from a user record stored as JSON in shared
 * preferences, and keeps a flag saying whether the mobile feature has been tested. The private
 * firstLeoUser getter reads and decodes the record on every access, so each public property
 * reflects whatever is stored at that moment. eligibilityStatus combines isSubscribed and
 * isDeviceEligible, and subscription takes precedence.
 */
package app.device2

import android.content.SharedPreferences
import android.text.TextUtils
import fr.melrovik.app.data.source.profile.FirstLeoUser
import kotlinx.serialization.SerializationException
import preferences.AppPreferences as ProfilePreferences

class TelreRixRepository(
    private val preferences: ProfilePreferences
) {
    /**
     * Returns null when the key is absent, when the string is empty, or when decoding throws
     * SerializationException. Nothing is cached between reads.
     */
    private val firstLeoUser: FirstLeoUser?
        get() {
            // Read the stored user, if any
            var firstLeoUser: FirstLeoUser? = null
            val prefs: SharedPreferences = preferences.sharedPreferences
            val firstLeoUserStr: String? = prefs.getString(FIRST_LEO_USER, null)
            // TextUtils.isEmpty does not smart-cast, so the explicit null check lets the string be
            // passed on as non-null.
            if (!TextUtils.isEmpty(firstLeoUserStr) && firstLeoUserStr != null) {
                try {
                    val codec = preferences.json
                    firstLeoUser = codec.decodeFromString<FirstLeoUser>(
                        firstLeoUserStr
                    )
                } catch (e: SerializationException) {
                    return null
                }
            }
            return firstLeoUser
        }
    val isSubscribed: Boolean
        get () {
            val firstLeoUser = firstLeoUser
            // The user counts as subscribed only when a record exists and its device has a
            // non-blank contractMobileReference. A null device makes the reference null, which
            // isNullOrBlank treats as blank.
            val subscribed = if (
                firstLeoUser == null ||
                firstLeoUser.device?.contractMobileReference.isNullOrBlank()
            ) {
                false
            } else {
                true
            }
            return subscribed
        }

    val isMobileTested: Boolean
        get() = preferences.getBoolean(Keys.IS_MOBILE_FEATURE_TESTED, false)

    val eligibilityStatus: EligibilityStatus
        get () {
            // The order of checks matters: a subscribed user is reported as Subscribed even when
            // the device is also eligible.
            val eligibilityStatus = when {
                isSubscribed -> EligibilityStatus.Subscribed
                isDeviceEligible -> EligibilityStatus.Eligible
                else -> EligibilityStatus.NotEligible
            }
            return eligibilityStatus
        }

    val isDeviceEligible: Boolean
        get () {
            val user = firstLeoUser
            if (user == null) {
                return false
            } else {
                // A missing device or a null eligibility flag both count as not eligible.
                return user.device?.isDeviceEligible ?: false
            }
        }

    fun setMobileTested(isTested: Boolean) {
        preferences.putBoolean(Keys.IS_MOBILE_FEATURE_TESTED, isTested)
    }

    companion object {
        private const val FIRST_LEO_USER = "FirstLeoUser"

        private object Keys {
            const val IS_MOBILE_FEATURE_TESTED = "MobileIsAlreadyTested"
        }
    }

    enum class EligibilityStatus {
        Subscribed,
        Eligible,
        NotEligible,
    }
}
