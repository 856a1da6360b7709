package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's colours by role, taken from the palette.
 */
class AppThemeColors(
    val primary: Color = AppColors.palette27,
    val accent: Color = AppColors.Accent.accent1,
    val background: Color = AppColors.palette13,
    val secondaryBackground: Color = AppColors.palette14,
    val contentBackground: Color = AppColors.palette13,
    val headerBackground: Color = AppColors.palette01,
    val headerContent: Color = AppColors.palette19,
    val surface: Color = AppColors.palette13,
    val onSurface: Color = AppColors.palette19,
    val text: Color = AppColors.palette19,
    val textSecondary: Color = AppColors.palette18,
    val link: Color = AppColors.palette06,
)

/**
 * The app's theme: `AppTheme { ... }` lays the palette, type and shapes over MaterialTheme, and
 * `AppTheme.colors` gives the colours by role.
 */
object AppTheme {
    val colors = AppThemeColors()

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        MaterialTheme(
            colors = lightColors(
                primary = colors.primary,
                secondary = colors.accent,
                background = colors.background,
                surface = colors.surface,
                onSurface = colors.onSurface,
                onBackground = colors.text,
            ),
            shapes = shapes,
            content = content,
        )
    }
}

/** The background of an information toast. */
val Colors.infoBackground: Color get() = AppColors.palette01

/** The close button's tint on an information toast. */
val Colors.infoCloseTint: Color get() = AppColors.palette18
