/*
 * Runs block, logging any Exception at debug level and returning null.
 */
package app.util3

import android.util.Log

fun <T : Any?> tryOrNull(block: () -> T): T? =
    try {
        block()
    }
    catch (error: Exception) {
        Log.d("tryOrNull", "Error: $error")
        null
    }
