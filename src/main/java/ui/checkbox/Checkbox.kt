/*
 * Wraps the Material checkbox with fixed theme colors. Checked boxes use the primary color with an
 * onPrimary checkmark, while unchecked boxes use the extended theme's uncheckedColor. State,
 * callback, modifier and enabled pass straight through.
 */
package ui.checkbox

import androidx.compose.material.Checkbox as MaterialCheckbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.extendedColors

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The colors are read from MaterialTheme while composing, so they follow the current theme.
    MaterialCheckbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = MaterialTheme.colors.primary,
            uncheckedColor = MaterialTheme.extendedColors.uncheckedColor,
            checkmarkColor = MaterialTheme.colors.onPrimary,
        ),
    )
}
