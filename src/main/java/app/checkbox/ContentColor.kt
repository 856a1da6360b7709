package app.checkbox

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import app.theme.AppColors

object ContentColor {

    // Dark backgrounds get the light palette color, light ones the theme color.
    @Composable
    fun contentColorFor(color: Color): Color {
        // luminance() ranges from 0 to 1, and a value of exactly 0.5 takes the light branch.
        return if (color.luminance() < 0.5f) {
            AppColors.palette04
        } else {
            MaterialTheme.colors.onSurface
        }
    }

}
