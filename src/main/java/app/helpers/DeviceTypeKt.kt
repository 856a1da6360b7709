/*
 * Treats a device as a tablet when its smallest screen width is at least 600dp, read from
 * Compose's current configuration.
 */
package app.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun isTablet(): Boolean {
    val configuration = LocalConfiguration.current
    return configuration.smallestScreenWidthDp >= 600
}
