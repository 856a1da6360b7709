/*
 * Shows a screen for choosing a cancellation reason, driven by state from a PurchaseController,
 * and reports views and clicks to an optional EventHandler. The controller and tracker are set
 * only through create; if the controller is missing, the fragment renders nothing and collects no
 * state. While the fragment is resumed, onViewCreated follows the state and registers the fragment
 * only when it is not loading. FragmentContent draws the reason list and, when the state holds a
 * dialog, a suggestion dialog. The three private helpers map each dialog type to its tracking
 * events.
 */
package app.suggestion

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.cancellation.CancellationReason
import app.cancellation.CTReasonTypeChoiceViewState as ReasonChoiceViewState
import app.cancellation.SuggestionDialogType
import app.purchase2.PurchaseController
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.tracking3.ContractTracker
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.ui.reason.ReasonScreen
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class CTReasonTypeFragment : BaseFragment() {

    /**
     * Both fields are plain properties filled by create, not read from the arguments Bundle, so
     * they stay null for an instance built any other way.
     */
    private var viewModel: PurchaseController? = null
    private var tracker: EventHandler? = null

    companion object {
        fun create(viewModel: PurchaseController, tracker: EventHandler?): CTReasonTypeFragment {
            val fragment = CTReasonTypeFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is cancelled when the view drops below RESUMED and restarts on each
            // resume. Register and unregister calls therefore happen only while the fragment is
            // resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Toggles the fragment registration with the loading state
                viewModel?.observeState()?.collect { uiState: ReasonChoiceViewState ->
                    if (uiState.isLoading) unregisterFragment(this@CTReasonTypeFragment)
                    else registerFragment(this@CTReasonTypeFragment)
                }
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Keyed on Unit, this runs once when the content first composes, not on every
        // recomposition, so the screen view is tracked once.
        LaunchedEffect(Unit) { tracker?.track(TrackerView.ReasonScreenView) }
        val uiState by viewModel.observeState().collectAsState()

        ReasonScreen(
            viewState = uiState,
            onChoiceSelected = { reason: CancellationReason ->
                (tracker as? ContractTracker)
                    ?.reason = reason
                tracker?.track(ClickEvent.SelectReason.withValue(ContractTracker.toReasonLabel(reason)))
                this.viewModel?.onFailure(reason)
            },
            onConfirm = viewModel::onClose
        )

        // The effect is keyed on the dialog value, so the shown event fires once per distinct
        // dialog. If the state switches to another dialog type, the event fires again.
        uiState.dialog?.let { dialog ->
            LaunchedEffect(dialog) { trackDialogShown(dialog) }
            showSuggestionDialog(
                dialog = dialog,
                onPrimaryAction = viewModel::onRestore,
                secondaryButtonAction = {
                    trackDialogCancel(dialog)
                    viewModel.onRetry()
                },
                onDismiss = {
                    trackDialogDismiss(dialog)
                    viewModel.onCancel()
                },
            )
        }
    }

    private fun trackDialogShown(dialog: SuggestionDialogType) {
        tracker?.track(
            event = when (dialog) {
                // The when is exhaustive over SuggestionDialogType, so adding a dialog type forces
                // a choice of view event here. The two suggestion types share one event.
                SuggestionDialogType.BriroNoSuggestion -> TrackerView.FormulaCardShown
                SuggestionDialogType.EldeTecSuggestion,
                SuggestionDialogType.CarSwapSuggestion -> TrackerView.SuggestionPopupShown

                SuggestionDialogType.EligibilityErrorCompliance -> TrackerView.EligibilityErrorShown
                SuggestionDialogType.EligibilityErrorSolvency -> TrackerView.SolvencyErrorShown
                SuggestionDialogType.SeniorityExclusion -> TrackerView.ExclusionPopupShown
            }
        )
    }

    // Only the suggestion dialogs track this action
    private fun trackDialogCancel(dialog: SuggestionDialogType) {
        when (dialog) {
            SuggestionDialogType.BriroNoSuggestion -> tracker?.track(ClickEvent.FormulaCardSwapOff)
            SuggestionDialogType.EldeTecSuggestion,
            SuggestionDialogType.CarSwapSuggestion -> tracker?.track(ClickEvent.SuggestionSwapOff)

            // For these three dialogs the secondary button still calls onRetry, but no click event
            // is recorded.
            SuggestionDialogType.EligibilityErrorCompliance,
            SuggestionDialogType.EligibilityErrorSolvency,
            SuggestionDialogType.SeniorityExclusion -> Unit
        }
    }

    /**
     * Called before onCancel. Each error dialog has its own close event, while both suggestion
     * types report SuggestionPopupClose.
     */
    private fun trackDialogDismiss(dialog: SuggestionDialogType) {
        tracker?.track(
            event = when (dialog) {
                SuggestionDialogType.BriroNoSuggestion -> ClickEvent.FormulaCardClose
                SuggestionDialogType.EldeTecSuggestion,
                SuggestionDialogType.CarSwapSuggestion -> ClickEvent.SuggestionPopupClose

                SuggestionDialogType.EligibilityErrorCompliance -> ClickEvent.EligibilityErrorClose
                SuggestionDialogType.EligibilityErrorSolvency -> ClickEvent.SolvencyErrorClose
                SuggestionDialogType.SeniorityExclusion -> ClickEvent.ExclusionPopupClose
            }
        )
    }
}
