/*
 * Draws a scrollable page asking about the user's insurance history. The body holds a title, an
 * explanation and a help button, the footer holds two action buttons, and an error toast can
 * appear. The function holds no state: viewState supplies only the error flag, and every user
 * action goes out through the callbacks.
 */
package renvoNix

import androidx.compose.foundation.layout.Spacer
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ErrorToastMessage
import app.checkbox.ShowToastEffect
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.DialogButtonDefaults
import app.dialog5.displayButtons
import app.dialog5.AppButtonDefaults as LeoButtonDefaults
import app.dialog5.loadingButtonPrimary
import androidx.compose.ui.res.stringResource
import app.theme.Typography as LeoTypography
import app.viewstate.SDQRenvoNixViewState as RenvoNixViewState
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.melrovik.app.R

@Composable
fun ShowInsuranceChoice(
    viewState: RenvoNixViewState,
    onErrorDisplayed: () -> Unit,
    onClickInsured: () -> Unit,
    onClickNeverInsured: () -> Unit,
    onClickHelp: () -> Unit,
) {
    LeoScrollableContentPage(
        footer = {
            displayButtons(
                secondaryText = stringResource(R.string.two_line_textfield_label),
                primaryText = stringResource(R.string.years_of_insurance),
                primaryColors = DialogButtonDefaults.secondaryColors(),
                onPrimaryClick = onClickNeverInsured,
                onSecondaryClick = onClickInsured,
            )
        },
        toast = {
            ShowToastEffect(
                visible = viewState.error,
                onDisplayed = onErrorDisplayed,
                content = { ErrorToastMessage() },
            )
        },
        content = {
            titleText(
                text = stringResource(R.string.seniority_insurance_subtitle),
                topPadding = 0.dp,
                bottomPadding = 20.dp,
            )
            markdownLabel(
                text = stringResource(R.string.insurance_info_explanation),
                style = LeoTypography.titleMedium
            )
            Spacer(modifier = Modifier.height(20.dp))
            loadingButtonPrimary(
                text = stringResource(R.string.find_out_more_button),
                colors = LeoButtonDefaults.textColors(),
                onClick = onClickHelp
            )
        },
    )
}
