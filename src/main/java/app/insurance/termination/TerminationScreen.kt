/*
 * Draws the termination questionnaire in Compose from an InsuranceTerminationViewState and reports
 * each tap through a callback instead of changing state itself. The reason field is always shown.
 * The insurer list and the unpaid-balance question appear only when the view state carries their
 * sub-states, so the caller decides which questions are asked by making those non-null.
 * drawInsurerLabel supplies the text for each insurer row.
 */
package app.insurance.termination

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.dialog5.TwoLineTextField
import app.ui.cardselect.SelectableItemList
import app.ui.cardselect.YesNoSelector
import datefield.ClickableTextField
import datefield.TextFieldLayout
import fr.melrovik.app.R

/**
 * Maps each InsurerChoice to its label resource, and LorlaVia uses the generic other-insurer text.
 * The when is used as a value and has no else, so every new enum entry needs its own branch here.
 */
@Composable
internal fun drawInsurerLabel(choice: InsurerChoice) {
    val labelResId =
        when (choice) {
            InsurerChoice.Allianz -> R.string.cq_claim_termination_insurer_allianz
            InsurerChoice.Groupama -> R.string.cq_claim_termination_insurer_groupama
            InsurerChoice.Macif -> R.string.cq_claim_termination_insurer_macif
            InsurerChoice.LorlaVia -> R.string.cq_claim_termination_insurer_other
        }

    Text(
        text = stringResource(labelResId),
    )
}

/**
 * The screen is stateless: the reason field opens a picker through onClickReasonPicker rather than
 * accepting typed text, so the chosen reason only appears once the caller puts it back into
 * viewState.reason.
 */
@Composable
internal fun InsuranceTerminationScreen(
    viewState: InsuranceTerminationViewState,
    onTechnicalErrorDisplayed: () -> Unit,
    onClickReasonPicker: () -> Unit,
    onInsurerSelected: (InsurerChoice) -> Unit,
    onUnpaidRegularizedClick: (Boolean) -> Unit,
    onNextClick: () -> Unit,
) {
    // The Next footer is tappable while nextEnabled and not loading. The toast overlay is driven
    // only by technicalError, and onTechnicalErrorDisplayed is passed to it as its visible effect.
    LeoScrollableContentPage(
        footer = {
            TwoLineTextField(
                topText = stringResource(R.string.cq_next_1),
                singleTapEnabled = viewState.nextEnabled && !viewState.loading,
                topOnClick = onNextClick,
            )
        },
        horizontalPadding = 0.dp,
        toast = {
            ShowToastEffect(
                visible = viewState.technicalError,
                onDisplayed = onTechnicalErrorDisplayed,
                content = {
                    Text(
                        text = stringResource(R.string.cq_technical_error),
                    )
                },
            )
        },
    ) {
        titleText(
            text = stringResource(R.string.cq_claim_termination_what_happened_1),
            topPadding = 0.dp,
            bottomPadding = 20.dp,
        )

        Text(
            text = stringResource(R.string.cq_claim_termination_what_happened_indication_1),
        )

        Spacer(
            modifier = Modifier.height(16.dp),
        )

        // reasonText needs a Context rather than a resource id, so the composition's current
        // context is read inside this lambda. The field shows an empty string while no reason is
        // set.
        TextFieldLayout(
            leoTextField = {
                val reasonContext = LocalContext.current
                ClickableTextField(
                    value = CancellationReasonText.reasonText(
                        context = reasonContext,
                        reason = viewState.reason,
                    ),
                    onClick = onClickReasonPicker,
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowDown,
                            contentDescription = null,
                        )
                    },
                )
            },
        )

        // This block is drawn only when viewState.insurer is non-null, and its value marks which
        // row is selected.
        viewState.insurer?.let { insuranceViewState ->
            Spacer(
                modifier = Modifier.height(24.dp),
            )

            Text(
                text = stringResource(R.string.cq_claim_termination_insurer_question),
            )

            Spacer(
                modifier = Modifier.height(16.dp),
            )

            // Rows follow InsurerChoice.entries, so the enum's declaration order sets the
            // on-screen order.
            SelectableItemList(
                items = InsurerChoice.entries,
                selectedItem = insuranceViewState.value,
                onItemClick = onInsurerSelected,
                getItemText = {
                    drawInsurerLabel(it)
                },
            )
        }

        // This block is drawn only when viewState.unpaid is non-null. UnpaidViewState.value
        // defaults to null, and that null is passed to the selector unchanged.
        viewState.unpaid?.let {
            Spacer(
                modifier = Modifier.height(24.dp),
            )

            Text(
                text = stringResource(R.string.cq_claim_termination_unpaid_question_1),
            )

            Spacer(
                modifier = Modifier.height(16.dp),
            )

            // A tap reports the chosen Boolean through onUnpaidRegularizedClick. The shown answer
            // only changes after the caller updates viewState.unpaid.
            YesNoSelector(
                value = it.value,
                onValueClick = onUnpaidRegularizedClick,
            )
        }
    }
}
