/*
 * Exposes a fixed composable that shows the help section, for use as extra screen content.
 */
package app.status

import androidx.compose.runtime.Composable
import app.promo.HelpSection

object StatusScreenContent {
    val getContent: @Composable () -> Unit
        get() = content

    private val content : @Composable () -> Unit = {
        HelpSection()
    }

}
