package datefield

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults as MaterialTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.theme.Typography

/**
 * The look of the outlined TextField in TextFieldKt: its text style and colours.
 */
object AppTextFieldDefaults {
    val textStyle = Typography.titleMedium
    val textColor = AppColors.palette19
    val borderColor = AppColors.palette16
    val iconColor = AppColors.palette18
    val placeholderColor = AppColors.palette18.copy(alpha = 0.5f)

    /**
     * [enabled] picks the background: white when enabled, light grey when not. The disabled colours
     * are the ones Material uses while the field is disabled.
     */
    @Composable
    fun colors(
        enabled: Boolean,
        disabledTextColor: Color = textColor.copy(alpha = 0.5f),
        disabledBorderColor: Color = borderColor.copy(alpha = 0.5f),
        disabledTrailingIconColor: Color = iconColor.copy(alpha = 0.5f),
        disabledPlaceholderColor: Color = placeholderColor.copy(alpha = 0.5f),
    ): TextFieldColors = MaterialTextFieldDefaults.outlinedTextFieldColors(
        textColor = textColor,
        disabledTextColor = disabledTextColor,
        backgroundColor = if (enabled) AppColors.palette13 else AppColors.palette14,
        cursorColor = textColor,
        errorCursorColor = AppColors.palette28,
        focusedBorderColor = AppColors.palette02,
        unfocusedBorderColor = borderColor,
        disabledBorderColor = disabledBorderColor,
        errorBorderColor = AppColors.palette28,
        trailingIconColor = iconColor,
        disabledTrailingIconColor = disabledTrailingIconColor,
        placeholderColor = placeholderColor,
        disabledPlaceholderColor = disabledPlaceholderColor,
    )
}
