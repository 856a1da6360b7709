/*
 * Draws a full-width Material 3 button at AppButtonDefaults' large height that swaps its label for
 * a spinner while loading. It also supplies the primary and secondary color sets the button uses.
 * The spinner is half the button's large size and takes the content color that Button provides
 * from colors. enabled alone decides the disabled look; loading does not disable the button.
 */
package app.dialog5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography

/**
 * A full-width Material 3 button that shows a progress indicator instead of its text while
 * [isLoading]; clicks are ignored while it loads.
 */
@Composable
fun LoadingButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    colors: ButtonColors = DialogButtonDefaults.primaryColors(),
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The button stays enabled while loading, so it keeps its enabled colors; the guard in onClick
    // is what drops the click.
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier.fillMaxWidth().height(AppButtonDefaults.largeSize),
        enabled = enabled,
        colors = colors,
    ) {
        if (isLoading) {
            // LocalContentColor here is the content color Button sets from colors, so the spinner
            // matches the text it replaces.
            CircularProgressIndicator(
                modifier = Modifier.size(AppButtonDefaults.largeSize / 2),
                color = LocalContentColor.current,
                strokeWidth = 2.dp,
            )
        } else {
            // The text uses bodyMedium whatever the colors, so only the colors differ between
            // primary and secondary buttons.
            Text(text = buttonText, style = Typography.bodyMedium)
        }
    }
}

/**
 * The colours of a dialog's primary and secondary buttons, from the palette of AppButtonDefaults'
 * filled and outlined buttons.
 */
object DialogButtonDefaults {
    @Composable
    fun primaryColors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = AppColors.palette27,
        contentColor = AppColors.palette13,
        disabledContainerColor = AppColors.palette14,
        disabledContentColor = AppColors.palette16,
    )

    /**
     * Secondary uses palette13, the primary's content color, as its container; both sets share the
     * same disabled pair.
     */
    @Composable
    fun secondaryColors(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = AppColors.palette13,
        contentColor = AppColors.palette19,
        disabledContainerColor = AppColors.palette14,
        disabledContentColor = AppColors.palette16,
    )
}
