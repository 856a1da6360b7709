/*
 * Defines two button looks as enum constants whose composable methods supply colors, elevation and
 * text style; render reads all three from the style it receives.
 */
package app.dialog5

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography

enum class ButtonStyle {
    White {
        @Composable
        override fun buttonColors(): ButtonColors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.buttonBackground,
            contentColor = AppColors.buttonContent,
        )

        // render passes this as the default elevation, so White is raised by 4.dp.
        @Composable
        override fun strokeWidth(): Dp = 4.dp

        // The text takes LocalContentColor where it is read; inside a Material Button that is the
        // content color from buttonColors.
        @Composable
        override fun textStyle(): TextStyle = Typography.bodyMedium.copy(
            color = LocalContentColor.current,
        )
    },
    /**
     * Grey differs from White only in its 0.dp value, so it draws flat.
     */
    Grey {
        @Composable
        override fun buttonColors(): ButtonColors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.buttonBackground,
            contentColor = AppColors.buttonContent,
        )

        @Composable
        override fun strokeWidth(): Dp = 0.dp

        @Composable
        override fun textStyle(): TextStyle = Typography.bodyMedium.copy(
            color = LocalContentColor.current,
        )
    },
    ;

    @Composable
    abstract fun buttonColors(): ButtonColors

    @Composable
    abstract fun strokeWidth(): Dp

    @Composable
    abstract fun textStyle(): TextStyle
}
