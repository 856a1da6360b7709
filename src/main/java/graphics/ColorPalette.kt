package graphics

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The base colours that the screens name: black, white, none, and the page background. */
object ColorPalette {
    val White = Color.White
    val Black = Color.Black
    val Unspecified = Color.Unspecified
    val background = AppColors.palette13
}
