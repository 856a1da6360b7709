/*
 * Holds shared colors and a text style for this package's text fields and builds Material
 * TextFieldColors from named color parameters whose defaults come from the app palette.
 * TextFieldContent calls colors for its default colors and reads cursorColor for its trailing icon
 * color.
 */
package datefield

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults as MaterialTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.theme.Typography

/**
 * The vals are computed once, when the object is first accessed, from the AppColors palette. In
 * colors, isDefaultColor only chooses the default textColor: palette14 when true, and palette15 at
 * 30% opacity when false.
 */
object TextFieldDefaults {
    /**
     * Palette16 at 30% opacity, used as the default containerColor in colors.
     */
    val faintColor = AppColors.palette16.copy(alpha = 0.3f)
    /**
     * Palette18 at half opacity, used as the default leadingIconColor in colors.
     */
    val mediumColor = AppColors.palette18.copy(alpha = 0.5f)
    /**
     * Plain titleMedium; TextFieldContent's default style is built directly from Typography at 28
     * sp and centred, not from this value.
     */
    val textStyle=Typography.titleMedium
    /**
     * Default trailingIconColor in colors, and the trailing icon color TextFieldContent uses when
     * readOnly is false.
     */
    val cursorColor = AppColors.palette19
    /**
     * Full-opacity palette18, used as the default errorTrailingIconColor in colors.
     */
    val focusColor = AppColors.palette18

    // Each parameter is handed to a fixed slot of Material's text field colors
    @Composable
    fun colors(
        isDefaultColor: Boolean,
        textColor: Color = if(isDefaultColor) AppColors.palette14 else AppColors.palette15.copy(alpha = 0.3f),
        disabledTextColor: Color = AppColors.palette02,
        containerColor: Color = faintColor,
        focusedIndicatorColor: Color = AppColors.palette27,
        unfocusedIndicatorColor: Color = AppColors.palette15.copy(alpha = 0.3f),
        disabledIndicatorColor: Color = AppColors.palette02,
        errorIndicatorColor: Color = AppColors.palette02,
        leadingIconColor: Color = mediumColor,
        disabledLeadingIconColor: Color = AppColors.palette18.copy(alpha = 0.2f),
        trailingIconColor: Color = cursorColor,
        disabledTrailingIconColor: Color = AppColors.palette18.copy(alpha = 0.2f),
        errorTrailingIconColor: Color = focusColor,
        errorCursorColor: Color = AppColors.palette18,
        supportingTextColor: Color = AppColors.palette18.copy(alpha = 0.2f),
    ): TextFieldColors = MaterialTextFieldDefaults.textFieldColors(
        textColor = trailingIconColor,
        disabledTextColor = disabledTrailingIconColor,
        backgroundColor = textColor,
        cursorColor = disabledIndicatorColor,
        errorCursorColor = errorIndicatorColor,
        focusedIndicatorColor = disabledTextColor,
        unfocusedIndicatorColor = containerColor,
        disabledIndicatorColor = unfocusedIndicatorColor,
        errorIndicatorColor = focusedIndicatorColor,
        trailingIconColor = errorTrailingIconColor,
        disabledTrailingIconColor = supportingTextColor,
        errorTrailingIconColor = errorCursorColor,
        placeholderColor = leadingIconColor,
        disabledPlaceholderColor = disabledLeadingIconColor
    )
}
