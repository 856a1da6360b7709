/*
 * Lays out the TeltaVio details page: a title, one yes/no question per view-state entry, a Next
 * footer button and an error toast. renderContent takes all data from the view state and reports
 * every action through its callbacks, while renderQuestionItem draws a single question inside the
 * scrollable content.
 */
package quote.teltavio

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.ScrollableContentScope
import app.checkbox.ShowToastEffect
import app.checkbox.ErrorToastPreview as ToastPreview
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.insurance.history2.CQTeltaVioDetailsViewState as TeltaVioDetailsViewState
import app.insurance.history2.CQTeltaVioDetailsQuestionViewData as TeltaVioQuestionViewData
import app.insurance.history2.TeltaVioReason
import app.theme.Typography
import app.tracking2.ClickEvent
import app.ui.cardselect.YesNoSelector

@Composable
fun renderContent(
    viewState: TeltaVioDetailsViewState,
    onErrorDisplayed: () -> Unit,
    onRequestNext: () -> Unit,
    onAnswerQuestion: (TeltaVioReason, ClickEvent, Boolean) -> Unit
) {
    // The Next button takes its loading and enabled state straight from the view state and calls
    // onRequestNext on click.
    LeoScrollableContentPage(
        footer = {
            app.dialog5.displayButtons(
                primaryLoading = viewState.isLoading,
                primaryText = stringResource(R.string.common_next),
                primaryEnabled = viewState.nextButtonIsEnable,
                onPrimaryClick = onRequestNext
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        content = {
            titleText(
                text = stringResource(R.string.insurance_history_details_title),
                topPadding = 0.dp,
                bottomPadding = 30.dp
            )

            viewState.questions.forEach { question ->
                renderQuestionItem(
                    question = question,
                    onClick = { answer ->
                        onAnswerQuestion(question.type, question.trackerClick, answer)
                    }
                )

                // The spacer follows every question, the last included, so it also separates the
                // final one from the end of the page.
                Spacer(modifier = androidx.compose.ui.Modifier.height(24.dp))
            }
        },
        toast = {
            ShowToastEffect(
                visible = viewState.error,
                onDisplayed = onErrorDisplayed,
                content = { ToastPreview() }
            )
        }
    )
}

/**
 * Extension on ScrollableContentScope, so it can be called only inside a scrollable page's content
 * lambda; the label is a string resource id resolved here.
 */
@Composable
private fun ScrollableContentScope.renderQuestionItem(
    question: TeltaVioQuestionViewData,
    onClick: (Boolean) -> Unit
) {
    markdownLabel(
        text = stringResource(question.label),
        style = Typography.titleMedium
    )

    Spacer(modifier = androidx.compose.ui.Modifier.height(16.dp))

    // The selector shows the stored answer and passes the tapped value to onClick, which adds the
    // question's type and tracking event.
    YesNoSelector(
        value = question.answer,
        onValueClick = onClick
    )
}
