/*
 * Wraps the Material Switch so every use gets the same thumb and track colors for both states,
 * while modifier, checked state and callback pass straight through.
 */
package app.checkbox

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors

@Composable
fun Switch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
) {
    // The checked track is palette20 at 0.38 alpha, so it shows as a faded form of the checked
    // thumb color.
    Switch(
        colors = SwitchDefaults.colors(
            checkedThumbColor = AppColors.palette20,
            checkedTrackColor = AppColors.palette20.copy(alpha = 0.38f),
            uncheckedThumbColor = AppColors.palette14,
            uncheckedTrackColor = AppColors.palette12
        ),
        modifier = modifier,
        checked = checked,
        onCheckedChange = onCheckedChange
    )
}
