/*
 * Holds a label, an icon resource and a click callback for the dialog's secondary button, and
 * renders them through ButtonWithColors with secondary colors.
 */
package app.contract.management2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import clickable.zones.testTag
import app.dialog5.AppButtonDefaults
import app.dialog5.ButtonWithColors
import app.theme.AppColors

class SecondaryButtonContent(
    private val buttonColor: Int,
    private val text: String,
    val onClick: () -> Unit
) {

    @Composable
    fun Content() {
        // The test tag lets UI tests find this button, and the label also serves as its
        // accessibility description.
        ButtonWithColors(
            modifier = Modifier.fillMaxWidth()
                .testTag("secondary_button"),
            iconSize = 16.dp,
            iconRes = buttonColor,
            onClick = onClick,
            text = text,
            contentDescription = text,
            buttonColors = AppButtonDefaults.secondaryColors(contentColor = AppColors.buttonContent),
        )

    }
}
