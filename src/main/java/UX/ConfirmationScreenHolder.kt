/*
 * Lays out the confirmation screen from a view state. A scrollable body holds an icon, a title and
 * a Markdown description above a fixed footer with two buttons, and an error toast is drawn over
 * it. The icon and every text come from resource IDs in the state's view data. The composable
 * keeps no state of its own and only reports clicks and the toast's display through its callbacks.
 */
package UX

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter
import app.checkbox.ShowToastEffect
import app.checkbox.ErrorToast
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.DialogButtonDefaults as ButtonDefaults
import app.dialog5.displayButtons as DialogButtons
import app.theme.Typography
import resources.R
import school.insurance.MelvaVelConfirmationViewState
import school.insurance.ConfirmationViewData

/**
 * Every callback defaults to a no-op, so callers such as the preview can pass only a view state.
 */
@Composable
fun ConfirmationScreen(
    viewState: MelvaVelConfirmationViewState,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // While isFetchingDocuments is true, both footer buttons are disabled together. In the
    // fragment this stops a second certificate request, or a call to onCleared, from starting
    // during a fetch. The image has a null content description, so accessibility services treat it
    // as decorative.
    ScrollWithFooter(
        modifier = Modifier.fillMaxWidth(),
        scrollableContent = {
            // Image
            Image(
                painter = painterResource(viewState.viewData.loadingIcon),
                contentDescription = null,
                modifier = Modifier.size(88.dp).align(Alignment.CenterHorizontally),
            )

            Spacer(Modifier.height(10.dp))

            // Title Text
            titleText(
                horizontalPadding = 0.dp,
                text =
                    stringResource(viewState.viewData.successTitle),
            )

            Spacer(Modifier.height(30.dp))

            // Description — Markdown enabled
            markdownLabel(
                text = stringResource(viewState.viewData.successDescription),
                style = Typography.bodyMedium,
            )
        },

        footer = {
            DialogButtons(
                primaryText = stringResource(viewState.viewData.ctaText),
                secondaryText = stringResource(viewState.viewData.secondaryCtaText),
                primaryEnabled = !viewState.isFetchingDocuments,
                secondaryEnabled = !viewState.isFetchingDocuments,
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
                primaryColors = ButtonDefaults.primaryColors(),
                secondaryColors = ButtonDefaults.secondaryColors(),
            )
        },
    )

    // The toast is visible whenever hasFetchError is true. Its onDisplayed callback runs
    // onDismiss, which the fragment connects to the view model's clearLoading. The toast is a
    // sibling of ScrollWithFooter, so it is drawn over the body and footer and does not take space
    // in the layout.
    ShowToastEffect(modifier = Modifier.padding(horizontal = 10.dp).padding(top = 10.dp),
                    visible = viewState.hasFetchError,
                    onDisplayed = onDismiss,
                    content = {
                        ErrorToast(
                            message = { Text(stringResource(R.string.school_insurance_success_title)) },
                        )
                    })
}

/**
 * Only a view state is passed, so all three callbacks keep their no-op defaults.
 */
@Preview
@Composable
private fun ConfirmationScreenPreview() {
    // Built on ConfirmationViewData.DEFAULT so the preview needs no view model.
    ConfirmationScreen(
        viewState = MelvaVelConfirmationViewState(viewData = ConfirmationViewData.DEFAULT),
    )
}
