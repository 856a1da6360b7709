package app.personinfo4

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.resources.stringResource

/**
 * Label text used as the checkbox card's row content.
 */
internal object CheckboxCardContent {
    @Composable
    fun renderCheckboxCard() {
        Text(text = stringResource(Res.string.checkbox_option))
    }
}
