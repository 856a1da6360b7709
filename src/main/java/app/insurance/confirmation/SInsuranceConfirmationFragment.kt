/*
 * Shows an insurance confirmation screen in Compose, with a modal bottom sheet of extra
 * information on top of it. The companion create method injects the view model, tracker and
 * pagination state, and FragmentContent renders nothing without that view model. The compliance
 * info click tracks events and shows the sheet, the sheet's button hides it again, and the next
 * click tracks the confirm event and calls the view model's start. Back presses use a callback
 * that FragmentContent installs on its first composition, so that callback stays null until the
 * content has been composed.
 */
package app.insurance.confirmation

import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import analytics.EventHandler
import android.content.Context
import app.bottomsheet.UnderstoodBottomSheet
import app.insurance.confirmation2.SInsuranceConfirmationViewData as ConfirmationViewData
import compose.showModalBottomSheetContainer as LeoBottomSheetLayout
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import insurance.confirmation.InsuranceConfirmationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import stepgroups.StepGroupsViewState
import ui.fragment.BaseFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope

class SInsuranceConfirmationFragment : BaseFragment(), BackPressable, BackPressedListener {

    /**
     * These fields are private and assigned only in create, so a fragment built any other way
     * keeps a null viewModel.
     */
    private var viewModel: InsuranceConfirmationViewModel? = null
    private var tracker: EventHandler? = null
    private var stepGroupsViewState: StepGroupsViewState? = null
    private var dismissCallback: (() -> Boolean)? = null
    /**
     * This view event is tracked when the content first appears, and it is also passed into the
     * sheet's click and view events.
     */
    private var sheetEvent: TrackerView = TrackerView.insuranceConfirmation()

    companion object {
        fun create(
            viewModel: InsuranceConfirmationViewModel,
            tracker: EventHandler,
            stepGroupsViewState: StepGroupsViewState?
        ) = SInsuranceConfirmationFragment().also {
            it.viewModel = viewModel
            it.tracker = tracker
            it.stepGroupsViewState = stepGroupsViewState
            // The view model gets this fragment as its lifecycle owner right after construction,
            // before the fragment is returned.
            viewModel.attachLifecycleOwner(it)
        }
    }

    /**
     * The click is tracked at once, but hiding runs in a coroutine because hide() suspends while
     * the sheet animates away.
     */
    private fun handleSheetButtonClick(scope: CoroutineScope, bottomSheetState: ModalBottomSheetState) {
        tracker?.track(ClickEvent.bottomSheetButton(this@SInsuranceConfirmationFragment.sheetEvent))
        scope.launch { bottomSheetState.hide() }
    }

    /**
     * The click event is tracked at once, and the sheet's view event is tracked inside the
     * coroutine just before show() suspends.
     */
    private fun handleDismissButtonClick(scope: CoroutineScope, bottomSheetState: ModalBottomSheetState) {
        tracker?.track(ClickEvent.dismissButton())
        scope.launch {
            tracker?.track(TrackerView.bottomSheetOf(this@SInsuranceConfirmationFragment.sheetEvent))
            bottomSheetState.show()
        }
    }

    private fun trackAndStart(vm: InsuranceConfirmationViewModel) {
        tracker?.track(ClickEvent.confirmButton())
        vm.start()
    }

    @Composable
    private fun renderSheetLayout(
        state: State<ConfirmationViewData>,
        scope: CoroutineScope,
        bottomSheetState: ModalBottomSheetState
    ) {
        // With null bottomSheetLayoutViewData the sheet content composes nothing.
        state.value.bottomSheetLayoutViewData?.let {
            UnderstoodBottomSheet(it) { handleSheetButtonClick(scope, bottomSheetState) }
        }
    }

    /**
     * The Boolean from the handler, called with this fragment as the BackPressable, is what the
     * installed dismiss callback returns.
     */
    fun shouldDismissSheet(
        bottomSheetState: ModalBottomSheetState,
        scope: CoroutineScope
    ) = BottomSheetBackPressHandler.handleBackPress(
        backPressable = this,
        bottomSheetState = bottomSheetState,
        bottomSheetCoroutineScope = scope,
    )

    fun updateDismissCallback(callback: (() -> Boolean)?) {
        dismissCallback = callback
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = this.viewModel ?: return
        val state = viewModel.state.collectAsState()
        val scope = rememberCoroutineScope()
        // Starting hidden with skipHalfExpanded set means show() opens the sheet fully rather than
        // halfway.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // Keyed on Unit, this runs once each time the content enters composition, and the callback
        // captures that composition's sheet state and scope.
        LaunchedEffect(Unit) {
            tracker?.track(sheetEvent)
            // Back presses are routed to the bottom sheet while this content is shown
            updateDismissCallback { shouldDismissSheet(bottomSheetState, scope) }
        }

        LeoBottomSheetLayout(
            sheetContent = { renderSheetLayout(state, scope, bottomSheetState) },
            sheetState = bottomSheetState,
            true,
        ) {
            showComplianceScreen(
                viewState = state.value,
                onClickComplianceInfo = {
                    handleDismissButtonClick(scope, bottomSheetState)
                },
                onClickNext = {
                    trackAndStart(viewModel)
                },
                pagination = stepGroupsViewState,
            )
        }
    }

    /**
     * Returns null until FragmentContent's effect has installed the callback.
     */
    override fun getBackPressCondition() = dismissCallback

    /**
     * Returns false for every pop strategy, including null.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?) = false

    /**
     * Builds a message dialog from a fixed text resource with both of its buttons hidden.
     */
    override fun getNavigationBarStyle(navigationContext: Context) = MessageDialogBuilder()
        .setTextRes(2131955112)
        .setShowFirstButton(false)
        .setShowSecondButton(false)
        .build(navigationContext)

    /**
     * Whether back handling is enabled is decided by the handler's check on this fragment.
     */
    override fun isEnabled() = BottomSheetBackPressHandler.isBackPressAllowed(this)
}
