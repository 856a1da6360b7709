/*
 * Renders a scrollable page with two yes/no contract questions under a title pluralised by the
 * view state's year count. The composables keep no state of their own. Answers, button colours and
 * the error toast are all read from the view state, and each user action is only reported through
 * a callback. The screen therefore changes only when the caller supplies a new state.
 */
package app.preview2

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.markdownText
import app.checkbox.LeoScrollableContentPage
import app.checkbox.titleText
import app.dialog5.PrimaryActionRow
import app.checkbox.ShowToastEffect
import app.checkbox.ErrorToastMessage
import quote.insurance.HQClaimRenvoNixViewState as RenvoNixState
import app.theme.Typography
import app.ui.cardselect.CardSelectableRow as LeoCardSelectableRow
import app.ui.cardselect.YesNoSelector

/**
 * Stacks a title, a markdown description and a yes/no selector. checked is passed on as a nullable
 * value, so null reaches the selector as distinct from false. testIdPrefix becomes the selector's
 * test tag prefix, so each row needs its own.
 */
@Composable
private fun SelectableQuestionRow(
    @StringRes label: Int,
    @StringRes description: Int,
    checked: Boolean?,
    onCheckedChange: (Boolean) -> Unit,
    testIdPrefix: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(label),
            style = Typography.titleLarge,
        )

        Spacer(
            modifier = Modifier.height(8.dp)
        )

        markdownText(
            text = stringResource(description)
        )

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        LeoCardSelectableRow {
            YesNoSelector(
                value = checked,
                onValueClick = onCheckedChange,
                testTagPrefix = testIdPrefix,
            )
        }
    }
}

@Composable
fun ContractQuestionsContent(
    viewState: RenvoNixState,
    onClickNext: () -> Unit,
    onHasContractTerminatedByPreviousInsurerChange: (Boolean) -> Unit,
    onHasDisastersChange: (Boolean) -> Unit,
    onErrorDisplayed: () -> Unit,
    onClickHelp: () -> Unit,
) {
    // colorsEnabled follows isValid, but onClickNext is wired in directly, so the click reaches
    // the caller whatever isValid says. The toast shows while error is set and calls
    // onErrorDisplayed once displayed.
    LeoScrollableContentPage(
        footer = {
            PrimaryActionRow(
                textPrimary = stringResource(R.string.continue_cta),
                onClickPrimary = onClickNext,
                onClickHelp = onClickHelp,
                colorsEnabled = viewState.isValid
            )
        },
        toast = {
            ShowToastEffect(
                visible = viewState.error,
                onDisplayed = onErrorDisplayed,
                content = { ErrorToastMessage() }
            )
        },
    ) {
        // numYear is both the plural count and the format argument, so a value of 3 selects the
        // plural form and also prints 3 in the title.
        titleText(
            topPadding = 0.dp,
            bottomPadding = 20.dp,
            text = pluralStringResource(R.plurals.date_acquisition_question, viewState.numYear, viewState.numYear)
        )

        SelectableQuestionRow(
            label = R.string.contract_questions_event_text,
            description = R.string.contract_questions_event_description,
            checked = viewState.hasContractTerminatedByPreviousInsurer,
            onCheckedChange = onHasContractTerminatedByPreviousInsurerChange,
            testIdPrefix = "hasContractTerminatedByPreviousInsurer",
        )

        Spacer(
            modifier = Modifier.height(32.dp)
        )

        SelectableQuestionRow(
            label = R.string.contract_questions_disasters_text,
            description = R.string.contract_questions_disasters_description,
            checked = viewState.hasDisasters,
            onCheckedChange = onHasDisastersChange,
            testIdPrefix = "hasDisasters"
        )
    }
}
