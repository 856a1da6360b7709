/*
 * Spacing sizes in dp. screenPadding takes the same 20 dp as contentPadding, so it changes with
 * it.
 */
package app.theme

import androidx.compose.ui.unit.dp

object Dimens {
    private val paddingXSmall = 4.dp
    val paddingSmall = 8.dp
    val paddingMedium = 12.dp
    val paddingLarge = 16.dp
    val iconPadding = 20.dp
    val contentPadding = 20.dp
    val screenPadding = contentPadding
}
