/*
 * Decides whether to prompt for an in-app store review and launches it. With the default config,
 * the prompt is allowed on every call. When the helper check is enabled, it is allowed at most
 * once per hard-coded app version, and not at all once the launch callback has stored the
 * submitted flag in preferences.
 */
package app.review

import android.content.ActivityNotFoundException
import androidx.fragment.app.FragmentActivity
import app.logging.Logger
import preferences.AppPreferences
import storereview.StoreReviewLauncher

class StoreReviewHelper(
        private val config: StoreKitConfig = DefaultStoreKitConfig(),
        private val sharedPreference: AppPreferences? = null,
) {

    interface StoreKitConfig {
        fun isStoreKitAvailable(): Boolean

        @Suppress("BooleanPropertyNaming")
        fun isHelperCheckEnabled(): Boolean
    }

    class DefaultStoreKitConfig : StoreKitConfig {
        override fun isStoreKitAvailable(): Boolean {
            return true
        }

        override fun isHelperCheckEnabled(): Boolean {
            return false
        }
    }

    /**
     * Without store kit the result is always false. With the helper check disabled it is always
     * true and preferences are never touched. Otherwise the version is written before the flag is
     * read, so a second call for the same version returns false. With no AppPreferences,
     * lastSeenVersion is null and the flag defaults to false, so every call returns true.
     */
    private fun shouldRequestReview(): Boolean {
        if (!config.isStoreKitAvailable()) {
            return false
        }
        if (!config.isHelperCheckEnabled()) {
            return true
        }

        val lastSeenVersion = sharedPreference?.getString(KEY_VERSION, "")
        if (APP_VERSION == lastSeenVersion) {
            return false // Already checked for this version
        }

        sharedPreference?.putString(KEY_VERSION, APP_VERSION)
        return !(sharedPreference?.getBoolean(KEY_REVIEW_SUBMITTED, false) ?: false)
    }

    fun requestReview(activity: FragmentActivity?) {
        if (!shouldRequestReview()) {
            return
        }
        // This check runs after shouldRequestReview, so with the helper check on, a null activity
        // still marks this version as seen.
        if (activity == null) {
            return
        }
        try {
            // The trailing lambda records the submission, which turns later helper-checked calls
            // false.
            StoreReviewLauncher.launchReview(activity, fallbackOnPlayStore = false) {
                sharedPreference?.putBoolean(KEY_REVIEW_SUBMITTED, true)
            }
        } catch (e: ActivityNotFoundException) {
            Logger.logError(
                    TAG,
                    "Oups. Can't launch store review. " +
                            "You're probably using a Huawei app version on a Huawei phone but you have Play Services. " +
                            "You're supposed to use a Google app version.",
                    e
            )
        }
    }

    companion object {
        private val TAG = StoreReviewHelper::class.java.simpleName

        /**
         * Compared with the stored version, so changing it allows one more helper-checked prompt
         * unless a submission is recorded.
         */
        private const val APP_VERSION = "5.9.4"
        private const val KEY_VERSION = "storeKitHelperAppVersion"
        private const val KEY_REVIEW_SUBMITTED = "storeKitReviewHasAlreadyBeenSubmitted"
    }
}
