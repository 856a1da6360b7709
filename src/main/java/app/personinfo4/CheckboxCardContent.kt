/*
 * Shows the localized checkbox_option string as the body of the person-info checkbox card.
 */
package app.personinfo4

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

internal object CheckboxCardContent {
    @Composable
    fun renderCheckboxCard() {
        Text(text = stringResource(R.string.checkbox_option))
    }
}
