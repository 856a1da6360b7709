/*
 * Holds one global switch, true by default, settable only inside the companion.
 */
package app.flags

interface FeatureFlags {

    companion object FeatureFlagsHolder {

        var enabled: Boolean = true
            private set
    }
}
