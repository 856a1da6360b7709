/*
 * Two sync modes, default and offline, each holding a lowercase value.
 */
package app.housing2

enum class SyncMode(val value: String) {
    Default("default"),
    Offline("offline")
}
