/*
 * Hosts the information form screen and puts a confirmation dialog in front of submission.
 * newInstance must supply the form view model and tracker; without a view model the content draws
 * nothing. The screen collects the view model's state and forwards each field edit to it. Next
 * opens a dialog naming the person, insurer and contract. Only confirming calls onSubmit, while
 * dismissing just closes the dialog.
 */
package pelsatix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.address.suggest.AddressSuggestion
import app.dialog7.ConfirmDialog
import app.dialog7.DismissTarget
import app.identity.form.FormViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import analytics.EventHandler
import app.domain.ValueErrorHolder
import app.text2.joinNonBlank
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class PelsaTixObnozoInformationFragment : BaseFragment() {
    private var viewModel: FormViewModel? = null

    private var dialog: AddressSuggestion? = null

    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Nothing is shown until newInstance has supplied the view model
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the view event is sent once when the content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.pelsaTixObnozoInformationView())
        }
        val viewState by viewModel.state.collectAsState()
        // remember keeps the dialog flag across recompositions, and changing it recomposes the
        // screen so that ConfirmDialog below appears or goes away.
        val confirmationDialog =
            remember { mutableStateOf(false) }

        fun isConfirmationDialogShown() = confirmationDialog.value

        fun setConfirmationDialogShown(value: Boolean) {
            confirmationDialog.value = value
        }

        fun showConfirmationDialog() = setConfirmationDialogShown(true)

        // Steps run in order: track the click, hide the dialog, then submit. This is the only
        // place submission starts, so it never happens without an explicit confirmation.
        fun onConfirmDialogConfirmed() {
            tracker?.track(ClickEvent.pelsaTixConfirmationConfirmed())
            setConfirmationDialogShown(false)
            viewModel.onSubmit()
        }

        // Every dismissal closes the dialog, but only the Negative target records a cancellation
        // click.
        fun onConfirmDialogButtonClicked(it: DismissTarget) {
            if (it == DismissTarget.Negative) {
                tracker?.track(ClickEvent.pelsaTixConfirmationCancelled())
            }
            setConfirmationDialogShown(false)
        }

        fun onPersonInfoFieldChanged(
            field: ValueErrorHolder<*, *>,
            value: Any?,
        ) {
            viewModel.onFieldChanged(field, value)
        }

        if (isConfirmationDialogShown()) {
            // The dialog text is built from the current viewState, so it shows the latest names,
            // insurer name and contract number.
            ConfirmDialog(
                title = stringResource(R.string.confirm),
                textContent =
                    stringResource(
                        R.string.pelsatix_info_page_confirmation_dialog_text,
                        listOf(viewState.firstname.value, viewState.lastname.value)
                            .joinNonBlank(),
                        viewState.insurerName,
                        viewState.contractNumber,
                    ),
                positiveText = stringResource(R.string.lets_go),
                onConfirmClick = { onConfirmDialogConfirmed() },
                onDismiss = { onConfirmDialogButtonClicked(it) },
            )
        }

        // Next only opens the dialog, and the view model is not told anything until the user
        // confirms.
        ObnozoInformationContent(
            viewState = viewState,
            onClickNext = { showConfirmationDialog() },
            onChangePersonInfoField = ::onPersonInfoFieldChanged,
        )
    }

    companion object Companion {
        /**
         * The dependencies are set through apply, and attachLifecycleOwner is given the new
         * fragment before it is returned.
         */
        fun newInstance(
            viewModel: FormViewModel,
            dialog: AddressSuggestion,
            tracker: EventHandler,
        ) =
            PelsaTixObnozoInformationFragment().apply {
                this.viewModel = viewModel
                this.dialog = dialog
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
    }
}
