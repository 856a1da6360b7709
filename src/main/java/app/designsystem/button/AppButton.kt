package app.designsystem.button

import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.dialog5.AppButtonDefaults

/**
 * The design system's text button: its text on a large button of the given colors, found in tests
 * by its tag.
 */
@Composable
fun AppButton(
    text: String,
    colors: ButtonColors,
    modifier: Modifier = Modifier,
    testTag: String,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(AppButtonDefaults.largeSize).testTag(testTag),
        colors = colors,
    ) {
        Text(text = text)
    }
}
