/*
 * Holds a composable lambda as a value, so it can be passed straight into a slot. It draws one
 * centred text in the titleLarge style, loaded with stringResource.
 */
package app.mileage3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.Typography

object HelpDialogComposables {

    /**
     * The help dialog's section title: the dialog's title, centred.
     */
    val sectionContent: @Composable () -> Unit = {
        Text(
            text = stringResource(2131956705),
            style = Typography.titleLarge,
            textAlign = TextAlign.Center,
        )
    }
}
