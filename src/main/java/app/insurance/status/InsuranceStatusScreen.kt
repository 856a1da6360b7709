/*
 * Renders the insurance status question from an InsuranceStatusViewState. The screen shows a
 * title, a prompt and a yes/no selector, and when the answer is yes it adds two period cards. The
 * footer hosts a toast effect that shows InsuranceStatusComposables.content while technicalError
 * is true and calls onTechnicalErrorDisplayed. Every click is passed straight to the caller's
 * callbacks, so all displayed state comes from viewState.
 */
package app.insurance.status

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ShowToastEffect
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.theme.Typography
import app.ui.cardselect.CardSelectable
import app.ui.cardselect.YesNoSelector

/**
 * Asks whether the user is insured and, if so, for how long.
 */
@Composable
fun Screen(viewState: InsuranceStatusViewState,
           onClickInsuredOrNot: (Boolean) -> Unit,
           onClickLessThanOneYear: () -> Unit,
           onClickMoreThanOneYear: () -> Unit,
           onTechnicalErrorDisplayed: () -> Unit) {
    // Horizontal padding is zero. The footer holds only the toast effect, and the lambda after it
    // is the scrolling body.
    scrollWithFooterContent(horizontalPadding = 0.dp, footer = {
        ShowToastEffect(visible =  viewState.technicalError,
                onDisplayed = onTechnicalErrorDisplayed,
                content = InsuranceStatusComposables.content)
    }) {
        // title is a string resource id, resolved here.
        val text = stringResource(id = viewState.title)
        titleText(topPadding = 0.dp, bottomPadding = 32.dp, text = text)
        Text(text = stringResource(id = R.string.eqPrepertyInsuranceStatus))
        Spacer(modifier = Modifier.height(20.dp))
        // Only a positive answer is shown as selected
        val insuredOrNot = (viewState.insured == true).takeIf { it }
        // insuredOrNot is true only when insured is true. Both false and null become null, so the
        // selector gets the same value for a "no" answer and for no answer yet.
        YesNoSelector(value = insuredOrNot,
                onValueClick = onClickInsuredOrNot)
        // The period choices appear only for a true answer. A null or false answer hides them.
        if (viewState.insured == true) {
            Spacer(modifier = Modifier.height(32.dp))
            Text(text = stringResource(id = R.string.statusChoosePeriod), style = Typography.titleSmall)
            Spacer(modifier = Modifier.height(20.dp))
            // Neither card keeps a chosen period. The choice reaches the caller only through these
            // callbacks.
            RetryButton(title = R.string.statusLessThanOneYear,
                    onClick = onClickLessThanOneYear)
            Spacer(modifier = Modifier.height(16.dp))
            RetryButton(title = R.string.statusMoreThanOneYear,
                    onClick = onClickMoreThanOneYear)
        }
    }
}

@Composable
private fun RetryButton(@StringRes title: Int, onClick: () -> Unit) {
    // selected is always false, so the card never shows itself as chosen. The label is resolved
    // from the resource id and drawn as markdown.
    CardSelectable(selected = false,
            content = {
                markdownLabel(text = stringResource(id = title))
            }, modifier = Modifier.fillMaxWidth(),
            onClick = onClick)
}
