package app.contract.management2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import clickable.zones.testTag
import app.dialog5.AppButtonDefaults
import app.dialog5.Button
import app.theme.AppColors

/**
 * Holds no state. Content() must be called from a composition.
 */
class SecondaryButtonContent(
    private val buttonColor: Int,
    private val text: String,
    val onClick: () -> Unit
) {

    @Composable
    fun Content() {
        // The "secondary_button" tag lets UI tests find this button. The visible text is also used
        // as its accessibility label.
        Button(
            modifier = Modifier.fillMaxWidth()
                .testTag("secondary_button"),
            includeFontPadding = 16.dp,
            color = buttonColor,
            onClickComponent = onClick,
            textComponent = text,
            accessibilityLabelComponent = text,
            colors = AppButtonDefaults.secondaryColors(contentColor = AppColors.secondaryButtonContent),
        )

    }
}
