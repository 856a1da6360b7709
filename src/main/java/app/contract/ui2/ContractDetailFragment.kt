/*
 * Shows a contract detail screen in Compose, driven by a ContractDetailBaseViewModel and an
 * optional EventHandler that are passed in through create. Once the view exists, onViewCreated
 * collects the view model's uiState and calls registerFragment or unregisterFragment depending on
 * the loading flag. FragmentContent collects the same state to draw ContractScreen, an error toast
 * and a status dialog, and each user callback reports to the tracker before it calls the view
 * model. Back handling depends on a lambda that the composition installs, which passes the
 * remembered bottom sheet state to BottomSheetBackPressHandler.
 */
package app.contract.ui2

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import analytics.EventHandler
import app.contract.model.ContractBottomAction
import app.contract.model.ContractDetailAction
import app.contract.model.ContractDetailOption
import dialog.MessageDialogBuilder
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import fr.melrovik.app.base.BackPressable
import ui.fragment.BaseFragment
import kotlinx.coroutines.launch
import app.navigation5.PropagationPolicy.PropagationMode
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.contract.management2.StatusDialog
import app.designsystem.dialog.IconDialog
import androidx.compose.ui.res.stringResource
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import fr.melrovik.app.base.BottomSheetBackPressHandler
import app.checkbox.ShowToastEffect
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import contractdetail.ContractDetailBaseViewModel
import fr.melrovik.app.R

class ContractDetailFragment : BaseFragment(), BackPressable {

    /**
     * Set only by create; while it is null, onViewCreated collects nothing and FragmentContent
     * draws nothing apart from its first tracking effect.
     */
    private var viewModel: ContractDetailBaseViewModel? = null
    private var tracker: EventHandler? = null
    /**
     * Stays null until FragmentContent first composes with a view model, so getBackPressCondition
     * returns null before that.
     */
    private var backPressCondition: (() -> Boolean)? = null

    override fun getBackPressCondition(): (() -> Boolean)? = backPressCondition

    override fun isEnabled(): Boolean = BottomSheetBackPressHandler.isBackPressAllowed(this)

    /**
     * Called from the backPressCondition lambda with the sheet state and scope remembered by the
     * current composition.
     */
    fun handleBackPress(sheetState: ModalBottomSheetState, scope: CoroutineScope): Boolean =
        BottomSheetBackPressHandler.handleBackPress(this, sheetState, scope)

    /**
     * The style comes from a MessageDialogBuilder set to show only the first button, with the
     * retry message text.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder().setShowFirstButton(true).setShowSecondButton(false)
            .setTextRes(R.string.contract_management_dialog_action_retry_message)
            .build(navigationContext)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view lifecycle reaches CREATED and is cancelled when
            // it falls below that, so it stops when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.CREATED) {
                launch {
                    viewModel?.uiState?.collect { state ->
                        val viewState = state
                        // This runs on every emission, so a state that switches loading on and off
                        // calls unregister and register each time.
                        if (viewState.loading) {
                            this@ContractDetailFragment.unregisterFragment()
                        } else {
                            this@ContractDetailFragment.registerFragment()
                        }
                    }
                }
            }
        }
    }

    @Composable
    @Suppress("LongMethod")
    override fun FragmentContent() {
        // Keyed on Unit, so the screen view is tracked once each time this enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) { tracker?.track(TrackerView.CONTRACT_MANAGEMENT_ONGOING_CONTRACT_VIEW) }
        viewModel?.let { vm ->
            val uiState by vm.uiState.collectAsState()
            val coroutineScope = rememberCoroutineScope()
            val sheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden
            )
            // Set once per composition so that back presses use this composition's sheet state and
            // scope rather than stale ones.
            LaunchedEffect(Unit) {
                backPressCondition = {
                    handleBackPress(sheetState, coroutineScope)
                }
            }

            ContractScreen(
                uiState,
                onModifyMembersClick = {
                    tracker?.track(ClickEvent.SHOW_OTHER_OPTION)
                    vm.onContractTypeClick()
                },
                onOptionSelected = { option ->
                    tracker?.track(
                        when (option) {
                            // The when has no else branch, so a new ContractDetailOption subtype
                            // needs its own ClickEvent here; the same holds for the action and
                            // footer mappings below.
                            ContractDetailOption.NoOption -> ClickEvent.SHOW_OPTION_NO
                            is ContractDetailOption.Mileage -> ClickEvent.SHOW_OPTION_MILEAGE
                        }
                    )
                    vm.onOptionSelected(option)
                },
                onDetailActionClick = { action ->
                    tracker?.track(
                        ClickEvent.SHOW_CONTRACT_ACTION.withValue(
                            when (action) {
                                // These strings go as the value of the single SHOW_CONTRACT_ACTION
                                // event, so one event covers all five detail actions.
                                ContractDetailAction.PaymentMethods -> "payment_method"
                                ContractDetailAction.ShowDocuments -> "documents"
                                ContractDetailAction.ShowPaymentSchedule -> "billing"
                                is ContractDetailAction.ShowProofs -> "proofs"
                                ContractDetailAction.Warranties -> "guarantees"
                            }
                        )
                    )
                    vm.onAction(action)
                }, onFooterActionClick = { bottomButtonAction ->
                    tracker?.track(
                        when (bottomButtonAction) {
                            is ContractBottomAction.Terminate -> ClickEvent.CONTRACT_TERMINATE_INTENTION
                        }
                    )
                    vm.onContractBottomAction(bottomButtonAction)
                    Unit
                }
            )

            // The toast is visible while uiState.hasError is true, and once it has been shown it
            // calls vm.clearErrors.
            ShowToastEffect(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(top = 10.dp),
                visible = uiState.hasError,
                onDisplayed = { vm.clearErrors() },
                content = {
                    IconDialog(
                        title = "",
                        icon = R.drawable.contract_detail_action_error_illustration,
                        message = stringResource(R.string.generic_oups_contextual_error_momentary),
                        primaryText = stringResource(R.string.contract_management_dialog_action_retry),
                        secondaryText = stringResource(R.string.app_btn_cancel),
                        onPrimary = { vm.onRetry() },
                        onSecondary = {},
                        onDismiss = {}
                    )
                }
            )

            // The dialog appears only while both contractDetailViewData and its
            // managementDialogType are non-null; the effect inside fires each time it enters
            // composition, which gives one pop-up view event per appearance.
            uiState.contractDetailViewData?.managementDialogType?.let { type ->
                LaunchedEffect(Unit) {
                    tracker?.track(TrackerView.CONTRACT_MANAGEMENT_POP_UP_VIEW)
                }
                // Both callbacks track the same click event, but confirming calls dismissPopup
                // while dismissing calls resetContractDetail.
                StatusDialog(
                    contractDialog = type,
                    onPrimary = {
                        tracker?.track(ClickEvent.DIALOG_CONTRACT_PREFERRED_CALL_ACTION)
                        vm.dismissPopup()
                    },
                    onDismiss = {
                        tracker?.track(ClickEvent.DIALOG_CONTRACT_PREFERRED_CALL_ACTION)
                        vm.resetContractDetail()
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This ties the view model's onCleared call to the destruction of the fragment instance,
        // not of its view.
        viewModel?.onCleared()
    }

    /**
     * This getter has a side effect: every read calls onBackPressed on the view model and then
     * reports NoPropagation, so the event goes no further.
     */
    override val leftPropagation: PropagationMode get() {
        viewModel?.onBackPressed()
        return PropagationMode.NoPropagation
    }

    companion object {
        /**
         * Only this factory sets viewModel and tracker, and only as plain fields, so an instance
         * built through the no-argument constructor keeps both null.
         */
        fun create(
            viewModel: ContractDetailBaseViewModel,
            tracker: EventHandler?
        ): ContractDetailFragment = ContractDetailFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            // The new fragment is attached as the view model's lifecycle owner before it is
            // returned, so that happens before any view is created.
            viewModel.attachLifecycleOwner(this)
        }
    }
}
