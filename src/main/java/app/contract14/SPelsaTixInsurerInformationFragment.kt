/*
 * Shows an insurer contract-number form with a help bottom sheet and a skip-confirmation dialog.
 * Factory.newInstance injects the view model, dialog handler and tracker, and attaches the
 * fragment to the view model as lifecycle owner. FragmentContent collects the view model's uiState
 * into the form and wires each form callback to a tracking call and a view model method. After the
 * first composition, it stores a back callback that passes the live sheet state and scope to
 * BottomSheetBackPressHandler.
 */
package app.contract14

import analytics.EventHandler
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import app.dialog2.ButtonSpec
import app.pelsatix.PelsaTixSkipDialogHandler
import compose.showModalBottomSheetContainer as LeoBottomSheetLayout
import app.subscription.search2.SearchViewContext
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import insurer.InsurerInformationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

/**
 * Displays the PelsaTix insurer information flow.
 * This fragment:
 * - collects ViewModel state in compose
 * - handles all bottom sheet behaviour locally
 * - handles dialogs via handler
 * - controls back press manually
 */
class SPelsaTixInsurerInformationFragment : BaseFragment(), BackPressable {

    /**
     * All four fields start null. newInstance fills the first three, and backCallback is set only
     * once FragmentContent's effect has run.
     */
    private var viewModel: InsurerInformationViewModel? = null
    private var dialog: PelsaTixSkipDialogHandler? = null
    private var tracker: EventHandler? = null
    private var backCallback: (() -> Boolean)? = null

    /**
     * Returns null until the content has composed and registered its callback.
     */
    override fun getBackPressCondition(): (() -> Boolean)? {
        return backCallback
    }

    @Composable
    override fun FragmentContent() {

        // Without an injected view model, nothing is drawn and no back callback is registered.
        val vm = viewModel ?: return

        // report screen open to analytics
        LaunchedEffect(Unit) { tracker?.track(TrackerView.FACTORY.pelsaTixInsurerInformation()) }

        val state = vm.uiState.collectAsState()
        val scope = rememberCoroutineScope()

        // The sheet starts hidden, and skipHalfExpanded makes show() go straight to fully
        // expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // allow intercepting hardware / gesture back press
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.pelsaTixInsurerInformationForm())
            // The stored lambda captures this composition's sheetState and scope.
            // LaunchedEffect(Unit) runs on each entry into composition, so a later composition
            // replaces it.
            setBackCallback { shouldInterceptBack(sheetState, scope) }
        }

        LeoBottomSheetLayout(
            sheetContent = { CloseScreen(onClose = { hideSheet(scope, sheetState) }) },
            sheetState = sheetState,
            shouldShow = true,
        ) {
            // Typed text reaches the view model through updateContractNumber, which is why
            // onClickNext does not need to pass it on.
            ContractForm(
                viewState = state.value,
                onClickNext = { num -> onContractNumberEntered(vm, num) },
                onClickNo = { onInfoRequested(vm) },
                onClickHelp = { expandBottomSheet(scope, sheetState) },
                onClickInsurer = { name, contract, select, i -> updateContractFields(vm, name, contract, select, i) },
                onContractNumberChange = vm::updateContractNumber,
            )
        }
    }

    // ---------------------------------------------------------
    // Back handling
    // ---------------------------------------------------------

    fun shouldInterceptBack(sheetState: ModalBottomSheetState, scope: CoroutineScope): Boolean =
        BottomSheetBackPressHandler.handleBackPress(this, sheetState, scope)

    fun setBackCallback(callback: (() -> Boolean)?) {
        backCallback = callback
    }

    override fun isEnabled(): Boolean =
        BottomSheetBackPressHandler.isBackPressAllowed(this)

    // ---------------------------------------------------------
    // UI helpers
    // ---------------------------------------------------------

    private fun hideSheet(scope: CoroutineScope, sheet: ModalBottomSheetState) {
        // The scope comes from rememberCoroutineScope, so the animation is cancelled if the
        // content leaves composition.
        scope.launch { sheet.hide() }
    }

    private fun expandBottomSheet(scope: CoroutineScope, sheet: ModalBottomSheetState) {
        scope.launch { sheet.show() }
    }

    private fun onContractNumberEntered(vm: InsurerInformationViewModel, contract: String?) {
        // The entered value, which may be null, is only attached to the analytics event. onConfirm
        // works from the view model's own state.
        tracker?.track(ClickEvent.pelsaTixInsurerInformationConfirm().withValue(contract))
        vm.onConfirm()
    }

    private fun onInfoRequested(vm: InsurerInformationViewModel) {
        tracker?.track(ClickEvent.pelsaTixInsurerInformationSkip())

        // onReset runs only if the user presses the confirmation button. requireContext throws if
        // the fragment is not attached.
        dialog?.show(
            requireContext(),
            PelsaTixSkipDialogHandler.Case.PelsaTixSkipConfirmation(
                ButtonSpec.ButtonClickListener(vm::onReset)
            ),
            dialogHost()
        )
    }

    private fun updateContractFields(
        vm: InsurerInformationViewModel,
        insurer: String,
        text: String,
        policy: String,
        row: Int,
    ) {
        // SearchViewContext takes its arguments in a different order from this method's
        // parameters: insurer, row, text, policy. For example, ("A", "123", "X", 2) becomes
        // SearchViewContext("A", 2, "123", "X").
        vm.onResult(
            SearchViewContext(
                insurer, row, text, policy
            )
        )
    }

    companion object Factory {

        /**
         * Creates the fragment instance and injects runtime-dependent components.
         */
        fun newInstance(
            viewModel: InsurerInformationViewModel,
            sPelsaTixDialog: PelsaTixSkipDialogHandler,
            tracker: EventHandler,
        ) = SPelsaTixInsurerInformationFragment().apply {
            this.dialog = sPelsaTixDialog
            this.viewModel = viewModel
            this.tracker = tracker
            // Runs inside apply, so the lifecycle owner passed is the new fragment.
            viewModel.attachLifecycleOwner(this)
        }
    }
}
