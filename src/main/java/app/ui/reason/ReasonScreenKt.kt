/*
 * Draws the cancellation reason screen as a full-width column holding a title, a subtitle and the
 * selectable list of reasons from the view state. Below it an error toast appears while the view
 * state reports an error. Selections go to onChoiceSelected, and the toast's displayed callback
 * goes to onConfirm.
 */
package app.ui.reason

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cancellation.CancellationReason
import app.cancellation.CTReasonTypeChoiceViewState as ReasonChoiceViewState
import app.checkbox.ShowToastEffect
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.suggestion.TypeChoiceList
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import fr.melrovik.app.R

/**
 * onChoiceSelected defaults to null, so the choice list receives a null onSelect when no handler
 * is given, as in the preview.
 */
@Composable
fun ReasonScreen(
    viewState: ReasonChoiceViewState,
    onChoiceSelected: ((CancellationReason) -> Unit)? = null,
    onConfirm: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.palette08),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Title
        titleText(
            text = stringResource(id = R.string.cancellation_reason_screen_title)
        )

        // Subtitle
        markdownLabel(
            modifier = Modifier.padding(horizontal = Dimens.paddingMedium),
            text = stringResource(id = R.string.cancellation_reason_screen_subtitle),
            style = Typography.titleMedium
        )

        // Choices
        TypeChoiceList(
            typeChoices = viewState.typeChoices,
            onSelect = onChoiceSelected
        )

    }

    // The toast sits after the Column rather than inside it, and its visibility follows
    // viewState.hasError. onConfirm is wired only here, as the toast's onDisplayed callback.
    ShowToastEffect(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp),
        visible = viewState.hasError,
        onDisplayed = onConfirm,
        content = ReasonScreenSingletons.dialogButtonsContent
    )
}
