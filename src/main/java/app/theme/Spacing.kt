package app.theme

import androidx.compose.ui.unit.dp

/**
 * The space between blocks of a page, on the same 4 dp steps as Dimens.
 */
object Spacing {
    val small = 8.dp
    val medium = 12.dp
    val large = 16.dp
}
