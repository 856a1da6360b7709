/*
 * Shows a contract-management screen driven by a view model's state flow, sends the user's choices
 * back to it and records analytics along the way. newInstance injects the view model and an
 * optional tracker, and FragmentContent draws nothing without a view model. Each collected state
 * is rendered. When the state holds a dialog, a view event is tracked once per distinct dialog and
 * a status dialog is shown whose button callbacks go through tracking helpers to view model calls.
 * Back navigation is handed to the view model and goes no further.
 */
package app.contract.management2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.housing2.AnalyticsParam
import app.housing2.ContractModification
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import analytics.EventHandler
import contract.management.ContractAction
import contract.management.ContractDialog
import contract.management2.ContractManagementEvents
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class ContractManagementFragment : BaseFragment() {

    /**
     * Set only in newInstance; while it is null, FragmentContent returns before drawing or
     * tracking anything.
     */
    private var viewModel: ContractManagementEvents? = null
    /**
     * Every tracking call goes through ?., so a null tracker only skips analytics, and the view
     * model calls after it still run.
     */
    private var tracker: EventHandler? = null

    companion object {
        /**
         * Both fields are assigned inside apply after the no-argument constructor runs, not passed
         * as constructor arguments.
         */
        fun newInstance(viewModel: ContractManagementEvents, tracker: EventHandler?): ContractManagementFragment {
            return ContractManagementFragment().apply {
                this@apply.viewModel = viewModel
                this@apply.tracker = tracker
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // This early return also skips the screen-view event below.
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once while this composable stays in
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.contractManagementView())
        }

        // Each new value emitted by state recomposes this content with it.
        val viewState by viewModel.state.collectAsState()
        ShowContent(viewState) { onContractActionSelected(it) }

        // The dialog block exists only while the current state's dialog is non-null.
        viewState.dialog?.let { dialog ->
            LaunchedEffect(dialog) {
                // The effect is keyed on the dialog, so it runs again only when an unequal dialog
                // arrives; recomposing with the same dialog does not track a second view.
                dispatchDialogEffect(dialog)
            }
            // The four lambdas are positional: secondary, tertiary, dismiss, confirm. Reordering
            // them changes which view model call each slot triggers.
            StatusDialog(dialog, { onDialogSecondary(dialog, viewModel) }, { onDialogTertiary(dialog, viewModel) }, { dismissDialogAction(viewModel) }, { onDialogConfirm(dialog, viewModel) })
        }
    }

    /**
     * Tracks the click first, then forwards the action to the view model.
     */
    private fun onContractActionSelected(action: ContractAction) {
        tracker?.track(
            ClickEvent.contractActionClick(),
            AnalyticsParam.StringParam(
                AnalyticsParam.AnalyticsKey.Value,
                // Maps the selected action to its tracked modification type
                when (action) {
                    // The when is used as a value and has no else branch, so every ContractAction
                    // needs a branch here. For example, AlveNex is reported as CarSwap.
                    ContractAction.CarAddressModification -> ContractModification.AddressModification
                    ContractAction.AlveNex -> ContractModification.CarSwap
                    ContractAction.BriroNo -> ContractModification.BriroNo
                    ContractAction.EldeTec -> ContractModification.EldeTec
                    ContractAction.Beneficiaries -> ContractModification.Beneficiaries
                    ContractAction.DriversList -> ContractModification.DriversList
                    ContractAction.Dalbeno -> ContractModification.Dalbeno
                }.value
            )
        )
        // Runs even when the tracker is null.
        viewModel?.onActionClicked(contractManagementActionType = action)
    }

    /**
     * This getter has a side effect: each read calls onBackPressed on the view model.
     * NoPropagation keeps the back event from going further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBackPressed()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The style is a message dialog with only the first button shown and the offline alert text.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(R.string.impact_offline_alert)
            .build(navigationContext)
    }

    /**
     * Dismissing the dialog is treated the same as pressing back.
     */
    private fun dismissDialogAction(viewModel: ContractManagementEvents) {
        viewModel.onBackPressed()
    }

    /**
     * Only InfoDialog and ReinstateDialog record a confirm click, but onHelpClicked runs for every
     * dialog type.
     */
    private fun onDialogConfirm(dialogType: ContractDialog, viewModel: ContractManagementEvents) {
        when (dialogType) {
            ContractDialog.InfoDialog -> tracker?.track(ClickEvent.infoDialogConfirmClick())
            ContractDialog.ReinstateDialog -> tracker?.track(ClickEvent.reinstateDialogConfirmClick())
            else -> {
                /*no-op*/
            }
        }
        viewModel.onHelpClicked()
    }

    /**
     * The secondary slot records a primary-click event and then calls onPrimaryAction.
     */
    private fun onDialogSecondary(dialogType: ContractDialog, viewModel: ContractManagementEvents) {
        trackDialogAction(dialogType)
        viewModel.onPrimaryAction()
    }

    /**
     * The tertiary slot records a secondary-click event and then clears the pending action.
     */
    private fun onDialogTertiary(dialogType: ContractDialog, viewModel: ContractManagementEvents) {
        trackDialogClick(dialogType)
        viewModel.clearAction()
    }

    private fun trackDialogAction(dialogType: ContractDialog) {
        when (dialogType) {
            // ReinstateDialog, InfoDialog, SuccessState and both pending-amendment types fall
            // through to else, so they record no primary click.
            ContractDialog.RemovalConfirmation -> tracker?.track(ClickEvent.removalConfirmationPrimaryClick())
            ContractDialog.ReviewDialog -> tracker?.track(ClickEvent.reviewDialogPrimaryClick())
            ContractDialog.ArchiveDialog -> tracker?.track(ClickEvent.archiveDialogPrimaryClick())
            ContractDialog.WarningDialog -> tracker?.track(ClickEvent.warningDialogPrimaryClick())
            ContractDialog.ConfirmDialog -> tracker?.track(ClickEvent.confirmDialogPrimaryClick())
            ContractDialog.CancelDialog -> tracker?.track(ClickEvent.cancelDialogPrimaryClick())
            ContractDialog.IdleState -> tracker?.track(ClickEvent.idleStatePrimaryClick())
            ContractDialog.LoadingState -> tracker?.track(ClickEvent.loadingStatePrimaryClick())
            else -> {
                /*no-op*/
            }
        }
    }

    /**
     * Pending-amendment dialogs are matched by type with is, so any instance of them matches, and
     * they reuse the success-state secondary event.
     */
    private fun trackDialogClick(dialogType: ContractDialog) {
        when (dialogType) {
            ContractDialog.RemovalConfirmation -> tracker?.track(ClickEvent.removalConfirmationSecondaryClick())
            ContractDialog.ReviewDialog -> tracker?.track(ClickEvent.reviewDialogSecondaryClick())
            ContractDialog.ArchiveDialog -> tracker?.track(ClickEvent.archiveDialogSecondaryClick())
            ContractDialog.ReinstateDialog -> tracker?.track(ClickEvent.reinstateDialogSecondaryClick())
            ContractDialog.WarningDialog -> tracker?.track(ClickEvent.warningDialogSecondaryClick())
            ContractDialog.InfoDialog -> tracker?.track(ClickEvent.infoDialogSecondaryClick())
            ContractDialog.ConfirmDialog -> tracker?.track(ClickEvent.confirmDialogSecondaryClick())
            ContractDialog.CancelDialog -> tracker?.track(ClickEvent.cancelDialogSecondaryClick())
            ContractDialog.IdleState -> tracker?.track(ClickEvent.idleStateSecondaryClick())
            ContractDialog.LoadingState -> tracker?.track(ClickEvent.loadingStateSecondaryClick())
            ContractDialog.SuccessState -> tracker?.track(ClickEvent.successStateSecondaryClick())
            is ContractDialog.EldeTecPendingAmendment, is ContractDialog.ContractPendingAmendment -> tracker?.track(ClickEvent.successStateSecondaryClick())
            else -> {
                /*no-op*/
            }
        }
    }

    /**
     * Both pending-amendment types share a single pendingAmendmentView event. Types not listed
     * record no view.
     */
    private fun trackDialogView(dialogType: ContractDialog) {
        when (dialogType) {
            ContractDialog.RemovalConfirmation -> tracker?.track(TrackerView.removalConfirmationView())
            ContractDialog.ReviewDialog -> tracker?.track(TrackerView.reviewDialogView())
            ContractDialog.ArchiveDialog -> tracker?.track(TrackerView.archiveDialogView())
            ContractDialog.ReinstateDialog -> tracker?.track(TrackerView.reinstateDialogView())
            ContractDialog.WarningDialog -> tracker?.track(TrackerView.warningDialogView())
            ContractDialog.InfoDialog -> tracker?.track(TrackerView.infoDialogView())
            ContractDialog.ConfirmDialog -> tracker?.track(TrackerView.confirmDialogView())
            ContractDialog.CancelDialog -> tracker?.track(TrackerView.cancelDialogView())
            ContractDialog.IdleState -> tracker?.track(TrackerView.idleStateView())
            ContractDialog.LoadingState -> tracker?.track(TrackerView.loadingStateView())
            ContractDialog.SuccessState -> tracker?.track(TrackerView.successStateView())
            is ContractDialog.EldeTecPendingAmendment, is ContractDialog.ContractPendingAmendment -> tracker?.track(TrackerView.pendingAmendmentView())
            else -> {
                /*no-op*/
            }
        }
    }

    /**
     * Accepts null and does nothing then; FragmentContent only passes a non-null dialog.
     */
    private fun dispatchDialogEffect(dialogType: ContractDialog?) {
        dialogType?.let {
            trackDialogView(it)
        }
    }
}
