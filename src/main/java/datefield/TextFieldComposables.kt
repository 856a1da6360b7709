/*
 * Draws a single-line entry field with a shadow, large centred text by default and a clear icon,
 * delegating layout to the TextField called below. The text is shown uppercased. When readOnly is
 * true, neither typing nor the clear icon reaches the caller, because both callbacks are dropped
 * rather than the field being disabled.
 */
package datefield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults as MaterialTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.Typography
import app.resources.DialogStrings
import app.resources.IconResources

/**
 * The default colors come from this package's TextFieldDefaults.colors, not Material's, which is
 * imported under another name. The four positional arguments fill isDefaultColor, textColor,
 * disabledTextColor and containerColor. The trailingIconColor default reads readOnly from the same
 * call, so it is palette06 only when readOnly is true, and cursorColor otherwise.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextFieldContent(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = Typography.titleMedium.copy(fontSize = 28.sp, textAlign = TextAlign.Center),
    minHeight: Dp = 54.dp,
    shape: Shape = RoundedCornerShape(6.dp),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.colors(
        true,
        MaterialTheme.colors.surface,
        Color.Transparent,
        Color.Transparent,
        leadingIconColor = AppColors.palette16,
        trailingIconColor = if (readOnly) AppColors.palette06 else TextFieldDefaults.cursorColor,
    ),
) {
    // Only the displayed text is uppercased; onValueChange receives whatever the field reports, so
    // the caller's stored value can keep lower case. The shadow uses the field's own shape so the
    // elevation follows its rounded corners.
    TextField(
        value = value.uppercase(),
        onValueChange = { if (!readOnly) onValueChange(it) },
        modifier = modifier.shadow(elevation = 8.dp, shape = shape),
        textStyle = textStyle,
        shape = shape,
        enabled = enabled,
        colors = colors,
        contentPadding = MaterialTextFieldDefaults.textFieldWithoutLabelPadding(top = 8.dp, bottom = 8.dp),
        height = minHeight,
        leadingIcon = {},
        placeholder = {},
        // Clears the field when tapped
        trailingIcon = {
            Icon(
                painter = painterResource(IconResources.clear),
                contentDescription = stringResource(DialogStrings.clear),
                modifier = Modifier.clickable(onClick = {
                    if (!readOnly) onValueChange("")
                })
            )
        },
    )
}
