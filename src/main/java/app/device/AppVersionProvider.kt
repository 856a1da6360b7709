/*
 * Returns a fixed AppVersion from two hardcoded strings, built anew on every call.
 */
package app.device

import app.version.AppVersion

object AppVersionProvider {

    fun createVersionInfo(): AppVersion {
        return AppVersion(
            "5.9.4",
            "865",
        )
    }
}
