/*
 * Declares the app's settings operations: two toggles that can be written and four flags that can
 * be read.
 */
package settings.local

interface SettingsContract {
    fun setNotificationsEnabled(enable: Boolean)
    fun setAnalyticsEnabled(enable: Boolean)
    fun isNotificationsEnabled() : Boolean
    fun isAnalyticsEnabled() : Boolean
    fun isDebugEnabled() : Boolean
    fun isRemindersEnabled() : Boolean
}
