/*
 * Runs a block; on IllegalArgumentException, finishes the Activity and returns true.
 */
package app.util

import android.app.Activity

inline fun Activity.tryOrFinish(argsProvider: () -> Unit): Boolean {
    return try {
        argsProvider()
        false
    } catch (_: IllegalArgumentException) {
        finish()
        true
    }
}
