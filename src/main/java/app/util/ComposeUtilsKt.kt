/*
 * Finds the Activity behind a Compose context by unwrapping ContextWrapper layers, failing with a
 * caller-built message when there is none.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberActivity(errorMessage: () -> String): Activity {
    val context = LocalContext.current
    // The result is cached per context, so the search and the message run again only when the
    // context changes.
    return remember(context) {
       context.findActivity() ?: throw IllegalArgumentException(errorMessage())
    }
}

internal fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
