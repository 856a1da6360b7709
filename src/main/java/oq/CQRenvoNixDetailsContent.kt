/*
 * Renders the seniority questions page from a view state: a title, one yes/no question per entry,
 * a confirm footer and an error toast. The footer's loading and enabled flags come from the state,
 * and the toast shows while the state's error flag is set. Every answer click is passed on with
 * the question's type, its click tracking event and the chosen value, and all state changes are
 * left to the caller.
 */
package oq

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.ScrollableContentScope
import app.checkbox.ShowToastEffect
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.displayButtons as DialogButtons
import app.insurance.seniority.SeniorityAnswerType
import app.checkbox.ErrorToastMessage
import app.insurance.seniority.CQRenvoNixDetailsQuestionViewData as SeniorityDetailsQuestionViewData
import app.insurance.seniority.CQRenvoNixDetailsViewState as SeniorityDetailsViewState
import app.theme.Typography
import app.ui.cardselect.YesNoSelector
import app.tracking2.ClickEvent
import fr.melrovik.app.R

@Composable
fun SeniorityContent(
    viewState: SeniorityDetailsViewState,
    onErrorDisplayed: () -> Unit,
    onRequestNext: () -> Unit,
    onAnswerQuestion: (questionType: SeniorityAnswerType, trackerClick: ClickEvent, isYes: Boolean) -> Unit,
) {
    LeoScrollableContentPage(
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        footer = {
            DialogButtons(
                primaryLoading = viewState.isLoading,
                primaryText = stringResource(R.string.button_label_confirm),
                onPrimaryClick = onRequestNext,
                primaryEnabled = viewState.nextButtonIsEnable,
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
                topPadding = 0.dp,
                bottomPadding = 30.dp,
                text = stringResource(R.string.oc_seniority_page_title),
            )

            viewState.questions.forEach {
                // The lambda captures this question's type and tracker, so the caller can tell
                // which question was answered without any index bookkeeping.
                CQRenvoNixDetailsQuestion(
                    question = it,
                    onClick = { isYes ->
                        onAnswerQuestion(
                            it.type,
                            it.trackerClick,
                            isYes,
                        )
                    },
                )

                // Added after every question, the last one included, so the final question is also
                // followed by this gap.
                Spacer(modifier = Modifier.height(24.dp))
            }
        },
    )
}

@Composable
private fun ScrollableContentScope.CQRenvoNixDetailsQuestion(
    question: SeniorityDetailsQuestionViewData,
    onClick: (isYes: Boolean) -> Unit,
) {
    // The label is a string resource id, resolved here and rendered as markdown in the title
    // style.
    markdownLabel(
        text = stringResource(question.label),
        style = Typography.titleMedium,
    )

    Spacer(modifier = Modifier.height(16.dp))

    // Shows the stored answer and passes the tapped yes or no straight up, without changing any
    // state here.
    YesNoSelector(
        value = question.answer,
        onValueClick = { onClick(it) },
    )
}
