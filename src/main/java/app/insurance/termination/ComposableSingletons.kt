/*
 * Holds reusable composable lambdas as single shared instances: a toast preview, a year label for
 * a box-scoped select field, an insurer label renderer that takes an InsurerChoice, and a full
 * termination screen preview.
 */
package app.insurance.termination

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.ErrorToastPreview as ToastPreview
import fr.melrovik.app.R

object ComposableSingletons {

    val emptyContent: @Composable () -> Unit = { ToastPreview() }

    val textFieldSelectContent: @Composable BoxScope.() -> Unit = { Text(stringResource(R.string.vsf_year)) }

    val insurerPickerContent: @Composable (InsurerChoice) -> Unit = { drawInsurerLabel(it) }

    /**
     * Renders the screen with fixed sample state (Claim, Groupama, unpaid checked) and no-op
     * callbacks, so it needs no view model or tracker.
     */
    val reasonPickerPreview: @Composable () -> Unit = {
        InsuranceTerminationScreen(
            viewState = InsuranceTerminationViewState(
                reason = ClaimReason.Claim,
                insurer = InsurerViewState(InsurerChoice.Groupama),
                unpaid = UnpaidViewState(value = true),
            ),
            onTechnicalErrorDisplayed = {},
            onClickReasonPicker = {},
            onInsurerSelected = {},
            onUnpaidRegularizedClick = {},
            onNextClick = {},
        )
    }
}
