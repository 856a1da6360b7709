package app.insurance.termination

import C.d_2
import R.b
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.ToastPreview
import fr.melrovik.app.R

object ComposableSingletons {

    val emptyContent: @Composable () -> Unit = { ToastPreview() }

    val textFieldSelectContent: @Composable d_2.() -> Unit = { b(stringResource(R.string.vsf_year)) }

    /**
     * Renders the label for a single insurer option.
     */
    val insurerPickerContent: @Composable (InsurerChoice) -> Unit = { InsurerLabel(it) }

    /**
     * Preview-only state: every callback is a no-op, so interactions change nothing.
     */
    val reasonPickerPreview: @Composable () -> Unit = {
        showContent(
            state = InsuranceTerminationViewState(
                selectedReason = ClaimReason.Claim,
                insurer = InsurerViewState(InsurerChoice.Groupama),
                paid = UnpaidViewState(paid = true),
            ),
            onResetError = {},
            onSelectReason = {},
            onInsuranceSelected = {},
            onInsuranceToggled = {},
            onConfirmChoice = {},
        )
    }
}
