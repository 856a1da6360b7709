/*
 * Models an icon as either an in-memory bitmap with no description, or a drawable resource with a
 * content-description string and optional color filter.
 */
package app.uicore.text

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.ColorFilter

sealed class Icon {

    data class Bitmap(
            val bitmap: android.graphics.Bitmap,
    ) : Icon()

    data class Drawable(
        @DrawableRes val id: Int,
        @StringRes val contentDescription: Int,
        val colorFilter: ColorFilter? = null,
    ) : Icon()
}
