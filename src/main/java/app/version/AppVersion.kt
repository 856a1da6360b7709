/*
 * Holds an app's version name and version code, both as strings.
 */
package app.version

class AppVersion(
    val versionName: String,
    val versionCode: String,
)
