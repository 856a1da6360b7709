package driver.licence.rules

import app.disaster8.TextSource

/**
 * Carries no message; its code is exposed only as text through getText.
 */
sealed class LicenceError(private val code: String) : Throwable(), TextSource {
    object RecentLicenceError : LicenceError("E0133001")

    override fun getText(): String = code
}
