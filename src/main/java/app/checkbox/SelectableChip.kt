/*
 * Builds a full-width selectable row that pairs a radio indicator with caller content and styles
 * that content by selection state. selectableChip handles all clicks through the row's selectable
 * modifier with the RadioButton role. The private drawChip draws the radio button with onClick
 * null, so it is display-only and a tap anywhere in the row reaches onClick once. The caller owns
 * the checked state and must flip it in onClick, since nothing here stores it.
 */
package app.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography

/**
 * Draws the radio button in the app's selected and unselected colors; a null onClick leaves it
 * non-clickable so the parent row receives the tap.
 */
@Composable
private fun drawChip(
    checked: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    RadioButton(
        selected = checked,
        onClick = onClick,
        modifier = modifier,
        colors = RadioButtonDefaults.colors(
            selectedColor = AppColors.palette02,
            unselectedColor = AppColors.palette16
        )
    )
}

@Composable
fun selectableChip(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = Dimens.contentPadding,
    verticalPadding: Dp = 0.dp,
    selectedStyle: TextStyle = Typography.titleSmall,
    unselectedStyle: TextStyle = Typography.titleMedium,
    content: @Composable RowScope.() -> Unit
) {
    // Padding comes after selectable, so the touch and ripple area also covers the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(
                selected = checked,
                onClick = onClick,
                role = Role.RadioButton
            )
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        drawChip(
            checked = checked,
            onClick = null,
            modifier = Modifier.padding(end = 16.dp)
        )

        // Checked rows give content titleSmall and unchecked rows titleMedium by default, through
        // LocalTextStyle, so text inside that reads the local style picks this up without explicit
        // styling.
        CompositionLocalProvider(
            LocalTextStyle provides
                if (checked) {
                    selectedStyle
                } else {
                    unselectedStyle
                }
        ) {
            content()
        }
    }
}
