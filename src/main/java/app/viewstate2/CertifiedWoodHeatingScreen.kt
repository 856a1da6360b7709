/*
 * Lays out the certified wood heating question: a title, an explanation and a yes/no selector in a
 * scrolling column, with an error toast in the footer. It holds no state of its own; each answer
 * goes out through onIsCertifiedChange, and the toast's display is reported through
 * onTechnicalErrorDisplayed.
 */
package app.viewstate2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter
import app.checkbox.ErrorToastMessage
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.ui.cardselect.YesNoSelector
import fr.melrovik.app.R

@Composable
fun CertifiedWoodHeatingScreen(
    viewState: LoadingErrorViewState,
    onIsCertifiedChange: (Boolean) -> Unit,
    onTechnicalErrorDisplayed: () -> Unit,
) {
    ScrollWithFooter(
        horizontalPadding = 0.dp,
        bottomContent = {
            ShowToastEffect(
                visible = viewState.hasTechnicalError,
                onDisplayed = onTechnicalErrorDisplayed,
                content = { ErrorToastMessage() }
            )
        }
    ) {
        titleText(
            text = stringResource(id = R.string.certified_wood_heating),
            topPadding = 0.dp,
            bottomPadding = 20.dp
        )

        Text(
            text = stringResource(id = R.string.certified_wood_heating_explanation)
        )

        // Padding of 20dp on every side of an empty spacer gives a 40dp gap.
        Spacer(modifier = Modifier.padding(20.dp))

        YesNoSelector(
            value = null,
            onValueClick = onIsCertifiedChange
        )

        Spacer(modifier = Modifier.padding(20.dp))
    }
}
