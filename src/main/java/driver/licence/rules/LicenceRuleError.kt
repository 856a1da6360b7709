package driver.licence.rules

import app.disaster8.TextSource

/**
 * Carries no message; its code is exposed only as text through text.
 */
sealed class LicenceError(private val code: String) : Throwable(), TextSource {
    object RecentLicenceError : LicenceError("E0133001")

    override val text: String get() = code
}
