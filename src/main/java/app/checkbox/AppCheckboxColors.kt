/*
 * Supplies a fixed checkbox color scheme and a card composable that uses it. The private object
 * answers the Material checkbox's color queries from the enabled flag and the toggle state. While
 * enabled, it animates toward the chosen color with a tween of 100 ms toward Off and 50 ms
 * otherwise; while disabled, it hands the color back without animating. The card reports its own
 * clicks as the inverse of checked, so the card and the box reach the caller through one callback.
 */
package app.checkbox

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.cardselect.ContentWidgets
import androidx.compose.animation.core.tween
import androidx.compose.material.CheckboxColors
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import app.theme.AppColors

/**
 * Holds no mutable state; every color is fixed when the object is created, and several fields
 * alias others instead of reading AppColors directly.
 */
private object AppCheckboxColors : CheckboxColors {
    private val checkedThumbColor = AppColors.palette02
    private val uncheckedTrackColor = AppColors.palette13
    private val disabledTrackColor = AppColors.palette13
    /**
     * Aliases checkedThumbColor, so changing that one palette entry also changes
     * disabledCheckedThumbColor and every state that uses either of them.
     */
    private val checkedTrackColor = checkedThumbColor
    private val uncheckedThumbColor = AppColors.palette13
    private val disabledUncheckedThumbColor = AppColors.palette13
    private val disabledCheckedThumbColor = checkedTrackColor
    private val disabledCheckedTrackColor = AppColors.palette16
    private val disabledUncheckedTrackColor = AppColors.palette16

    @Composable
    override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> {
        // Enabled On and Indeterminate share checkedTrackColor, and enabled Off uses
        // uncheckedThumbColor; disabled Off uses disabledUncheckedThumbColor, while disabled On
        // and Indeterminate use checkedTrackColor at ContentAlpha.disabled alpha.
        val thumbColor = if (enabled) {
            when (state) {
                ToggleableState.On, ToggleableState.Indeterminate -> checkedTrackColor
                ToggleableState.Off -> uncheckedThumbColor
            }
        } else {
            when (state) {
                ToggleableState.Off -> disabledUncheckedThumbColor
                else -> checkedTrackColor.copy(alpha = ContentAlpha.disabled)
            }
        }

        // A change while disabled jumps at once, because rememberUpdatedState only returns the
        // current value.
        return if (enabled) animateColorAsState(
            targetValue = thumbColor,
            animationSpec = tween(
                durationMillis = if (state == ToggleableState.Off) 100 else 50,
                delayMillis = 0
            )
        ) else rememberUpdatedState(thumbColor)
    }

    @Composable
    override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> {
        // Enabled On and Indeterminate draw disabledCheckedThumbColor, which holds the same value
        // as checkedThumbColor. When disabled, only Indeterminate gets the faded checked color;
        // disabled On and Off both draw disabledUncheckedTrackColor.
        val trackColor = if (enabled) {
            when (state) {
                ToggleableState.On, ToggleableState.Indeterminate -> disabledCheckedThumbColor
                ToggleableState.Off -> disabledCheckedTrackColor
            }
        } else {
            when (state) {
                ToggleableState.Indeterminate -> disabledCheckedThumbColor.copy(
                    alpha = ContentAlpha.disabled
                )
                else -> disabledUncheckedTrackColor
            }
        }

        return if (enabled) animateColorAsState(
            targetValue = trackColor,
            animationSpec = tween(
                durationMillis = if (state == ToggleableState.Off) 100 else 50,
                delayMillis = 0
            )
        ) else rememberUpdatedState(trackColor)
    }

    @Composable
    override fun checkmarkColor(state: ToggleableState): State<Color> {
        // The enabled flag is not an input here, so the checkmark always goes through
        // animateColorAsState. Off targets disabledTrackColor and the other states target
        // uncheckedTrackColor; both are read from the same palette entry, so the tween runs
        // between equal colors.
        val borderColor =
            if (state == ToggleableState.Off) disabledTrackColor else uncheckedTrackColor

        return animateColorAsState(
            targetValue = borderColor,
            animationSpec = tween(
                durationMillis = if (state == ToggleableState.Off) 100 else 50,
                delayMillis = 0
            )
        )
    }
}

/**
 * A card with a checkbox at its start and the content beside it; a tap anywhere on the card
 * toggles the box.
 */
@Composable
fun LeoCheckBoxCard(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    palette: Color = AppColors.palette13,
    content: @Composable () -> Unit,
) {
    // The click sends the negation of the current checked value, and the card keeps no state, so
    // the toggle only shows if the caller passes the new value back in as checked.
    ContentWidgets.card(
        modifier = modifier,
        containerColor = palette,
        onClick = { onCheckedChange(!checked) },
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Taps on the box itself and on the rest of the card reach the same callback with the
            // same new value.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = AppCheckboxColors,
            )
            Spacer(Modifier.width(12.dp))
            content()
        }
    }
}
