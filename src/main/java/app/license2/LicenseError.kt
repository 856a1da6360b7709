/*
 * Licence errors that expose a fixed code string as their TextSource text.
 */
package app.license2

import app.disaster8.TextSource

sealed class LicenseError private constructor(private val code: String) : Throwable(), TextSource {

    object ExpiredLicenseError : LicenseError("E0308004")

    object InvalidLicenseError : LicenseError("E0308001")

    override val text: String get() {
        return code
    }
}
