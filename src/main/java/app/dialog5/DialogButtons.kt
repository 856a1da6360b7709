/*
 * Builds a dialog's vertical button area from up to two optional actions. displayButtons wraps
 * each non-null text in a composable lambda around LoadingButton, carrying its tag, colors,
 * loading and enabled flags and click handler, then hands both lambdas to layoutButtonRow. That
 * layout draws them in a full-width, horizontally padded, centered column, primary first, with a
 * gap only between two buttons.
 */
package app.dialog5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import clickable.zones.testTag

/**
 * A button is shown only when its text is non-null, so passing both texts as null leaves an empty
 * padded column. With the defaults, each shown button is enabled and not loading.
 */
@Composable
fun displayButtons(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = Dimens.contentPadding,
    primaryText: String? = null,
    secondaryText: String? = null,
    primaryColors: ButtonColors = DialogButtonDefaults.primaryColors(),
    secondaryColors: ButtonColors = DialogButtonDefaults.secondaryColors(),
    secondaryEnabled: Boolean = true,
    primaryEnabled: Boolean = true,
    secondaryLoading: Boolean = false,
    primaryLoading: Boolean = false,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    primaryTag: String = "primary_button",
    secondaryTag: String = "secondary_button"
) = layoutButtonRow(
    modifier = modifier,
    horizontalPadding = horizontalPadding,
    primaryButton = primaryText?.let {
        {
            // The inner braces make this a composable lambda rather than an immediate call; let
            // yields null for a null primaryText, so layoutButtonRow gets no primary slot.
            LoadingButton(
                modifier = Modifier.testTag(primaryTag),
                buttonText = primaryText,
                colors = primaryColors,
                isLoading = primaryLoading,
                enabled = primaryEnabled,
                onClick = onPrimaryClick
            )
        }
    },
    secondaryButton = secondaryText?.let {
        {
            // Same shape as the primary slot but with the secondary parameters; passing only
            // secondaryText gives a single button with no spacer above it.
            LoadingButton(
                modifier = Modifier.testTag(secondaryTag),
                buttonText = secondaryText,
                colors = secondaryColors,
                isLoading = secondaryLoading,
                enabled = secondaryEnabled,
                onClick = onSecondaryClick
            )
        }
    }

)

/**
 * Stacks the optional primary and secondary buttons in a column,
 * separated by [spacing] when both are shown.
 */
@Composable
fun layoutButtonRow(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = Dimens.contentPadding,
    spacing: Dp = 16.dp,
    primaryButton: (@Composable () -> Unit)? = null,
    secondaryButton: (@Composable () -> Unit)? = null
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = horizontalPadding),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    primaryButton?.invoke()
    // For example, with both slots set and the default spacing, the column holds primary, a 16.dp
    // spacer, then secondary; with only one slot the spacer is skipped, so no stray gap appears.
    if (primaryButton != null && secondaryButton != null)
        Spacer(Modifier.height(spacing))
    secondaryButton?.invoke()
}
