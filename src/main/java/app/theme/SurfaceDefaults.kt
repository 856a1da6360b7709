package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object SurfaceDefaults {

val iconSize = Dp(56f)

// The variants keep Material's defaults.
private val enabledColors =
    lightColors(
        primary = AppColors.palette02,
        secondary = AppColors.palette06,
        background = AppColors.palette13,
        surface = AppColors.palette14,
        error = AppColors.palette28,
        onPrimary = AppColors.palette13,
        onSecondary = AppColors.palette19,
        onBackground = AppColors.palette19,
        onSurface = AppColors.palette19,
        onError = AppColors.palette13,
    )
/**
 * Like enabledColors, the variants, the error colour and the colour on it keep Material's
 * defaults.
 */
private val disabledColors =
    darkColors(
        primary = AppColors.palette06,
        secondary = AppColors.palette13,
        background = AppColors.palette20,
        surface = AppColors.palette04,
        onPrimary = AppColors.palette20,
        onSecondary = AppColors.palette13,
        onBackground = AppColors.palette13,
        onSurface = AppColors.palette13,
    )

/**
 * The surface's theme: with [enabled] (false when omitted) the dark colours, else the light ones;
 * the content in the theme's surface content colour, full alpha, titleMedium.
 */
@Composable
fun surface(
    enabled: Boolean = false,
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colors = if (enabled) disabledColors else enabledColors,
        shapes = shapes,
    ) {
        CompositionLocalProvider(
            LocalContentColor provides MaterialTheme.colors.onSurface,
            LocalContentAlpha provides 1.0f,
            LocalTextStyle provides Typography.titleMedium,
        ) {
            content()
        }
    }
}

fun contentColor(colors: Colors): Color {
    // Only isLight decides the colour.
    return if (colors.isLight) AppColors.palette01 else AppColors.palette05
}

fun iconColor(colors: Colors): Color {
    // Same colour whatever the colours' state.
    return AppColors.palette18
}

fun trailingColor(colors: Colors): Color {
    // Same choice on isLight as contentColor, but between different palette entries.
    return if (colors.isLight) AppColors.palette18 else AppColors.palette17
}
}
