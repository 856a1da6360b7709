package app.ui.cardselect

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import fr.melrovik.app.R

/** The look of a content text button: its card's colours and the icon above its text. */
interface ButtonSpec {
    @Composable
    fun containerColor(): Color

    @Composable
    fun contentColor(): Color

    @DrawableRes
    fun icon(): Int
}

object ButtonSpecDefaults {
    /** A white card with black text and a forward arrow. */
    val Default: ButtonSpec = object : ButtonSpec {
        @Composable
        override fun containerColor() = AppColors.palette13

        @Composable
        override fun contentColor() = AppColors.palette20

        override fun icon() = R.drawable.ic_arrow_forward
    }

    /** A pale yellow card with black text and a warning sign. */
    val Warning: ButtonSpec = object : ButtonSpec {
        @Composable
        override fun containerColor() = AppColors.palette07

        @Composable
        override fun contentColor() = AppColors.palette20

        override fun icon() = R.drawable.ic_warning
    }
}
