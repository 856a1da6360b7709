/*
 * Renders the deletion confirmation screen: the success content from ConfirmationComposables,
 * centered in a scroll area, above a footer whose OK button calls onBack.
 */
package app.deletion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.ScrollWithFooter
import app.dialog5.loadingButtonPrimary
import fr.melrovik.app.R

@Composable
fun ConfirmationContent(onBack: () -> Unit = {}) {
    ScrollWithFooter(
        footer = {
            loadingButtonPrimary(
                text = stringResource(R.string.general_ok),
                onClick = onBack,
            )
        },
        verticalArrangement = Arrangement.Center,
        scrollableContent = ConfirmationComposables.content
    )
}
