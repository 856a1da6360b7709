/*
 * Lays out the ownership question as a scrolling column: a title, a centred image, a markdown
 * explanation and a yes/no selector. A toast effect sits in the footer to report a technical
 * error. The screen keeps no state of its own. Everything it shows comes from viewState, and the
 * answer and the toast's display are reported through the two callbacks.
 */
package app.raltelix.owner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter
import app.checkbox.ShowToastEffect
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.ui.cardselect.YesNoSelector
import fr.melrovik.app.R

@Composable
fun CertificateScreen(
    viewState: OwnerViewState,
    onIsOwnerSelected: (Boolean) -> Unit,
    onTechnicalErrorDisplayed: () -> Unit
) {
    // The footer toast follows viewState.technicalError. onDisplayed lets the caller clear that
    // flag once the toast has been shown.
    ScrollWithFooter(
        horizontalPadding = 0.dp,
        footer = {
            ShowToastEffect(
                visible = viewState.technicalError,
                onDisplayed = onTechnicalErrorDisplayed,
                content = {}
            )
        }
    ) {
        titleText(
            topPadding = 0.dp,
            bottomPadding = 20.dp,
            text = stringResource(R.string.CQRAG04)
        )

        // A null contentDescription leaves the image without a spoken label.
        Image(
            painter = painterResource(id = R.drawable.img_ownership_registration_certificate),
            contentDescription = null,
            modifier = Modifier
                .size(88.dp)
                .align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(20.dp))

        markdownLabel(text = stringResource(R.string.CQRAG04RegisteredVehicle))

        Spacer(modifier = Modifier.height(16.dp))

        // The selector always receives null rather than a stored value. The user's choice only
        // leaves the screen through onIsOwnerSelected.
        YesNoSelector(value = null, onValueClick = onIsOwnerSelected)
    }
}
