/*
 * Closed set of card bodies: either literal text or a string resource ID.
 */
package app.amendment

import androidx.annotation.StringRes

sealed class CardContent {
    data class Text(val value: String) : CardContent()
    data class InfoCard(@StringRes val resId: Int) : CardContent()
}
