package renvoNix

import androidx.compose.foundation.layout.Spacer
import app.checkbox.LeoScrollableContentPage
import app.checkbox.LeoToast
import app.checkbox.ShowToastEffect
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.ChoiceButtons
import app.dialog5.AppButtonDefaults as LeoButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.flags.StringResources
import app.theme.Typography as LeoTypography
import app.viewstate.SDQRenvoNixViewState as RenvoNixViewState
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.melrovik.app.R

/**
 * Stateless screen: every user action goes back through the callbacks, and viewState.error is the
 * only part of the state that is read here.
 */
@Composable
fun ShowInsuranceChoice(
    viewState: RenvoNixViewState,
    onErrorDisplayed: () -> Unit,
    onClickInsured: () -> Unit,
    onClickNeverInsured: () -> Unit,
    onClickHelp: () -> Unit,
) {
    // The choice buttons sit in the footer, outside the scrolling area. The title, explanation and
    // help button scroll, and the 20.dp spacer matches the title's bottom padding.
    LeoScrollableContentPage(
        footer = {
            ChoiceButtons(
                secondButtonText = StringResources.string(R.string.two_line_textfield_label),
                firstButtonText = StringResources.string(R.string.years_of_insurance),
                colors = LeoButtonDefaults.choiceButtonColors(),
                onFirstButtonClick = onClickNeverInsured,
                onSecondButtonClick = onClickInsured,
            )
        },
        errorHandler = {
            ShowToastEffect(
                error = viewState.error,
                onDisplayed = onErrorDisplayed,
                content = { message -> LeoToast(message) },
            )
        },
        content = {
            titleText(
                text = StringResources.string(R.string.seniority_insurance_subtitle),
                topPadding = 0.dp,
                bottomPadding = 20.dp,
            )
            markdownLabel(
                text = StringResources.string(R.string.insurance_info_explanation),
                style = LeoTypography.titleMedium
            )
            Spacer(modifier = Modifier.height(20.dp))
            loadingButtonPrimary(
                text = StringResources.string(R.string.find_out_more_button),
                colors = LeoButtonDefaults.helpButtonColors(),
                onClick = onClickHelp
            )
        },
    )
}
