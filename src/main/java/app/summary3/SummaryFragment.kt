/*
 * Shows the summary screen inside a modal bottom sheet container, driven by the agreement view
 * model's UI state, and reports screen and click events to the tracker. The factory sets the view
 * model and tracker first. FragmentContent then collects the state and creates a hidden sheet
 * state. On its first composition it tracks the screen and registers a back-press lambda. The host
 * reads that lambda through getBackPressCondition, and both the lambda and isEnabled delegate to
 * BottomSheetBackPressHandler, passing this fragment.
 */
package app.summary3

import analytics.EventHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import app.agreement.AgreementViewModel
import app.bottomsheet.UnderstoodBottomSheet
import app.contract.summary.SSummaryViewState as ViewState
import compose.showModalBottomSheetContainer
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

/**
 * Fragment for the summary screen
 *
 * This fragment is responsible for displaying the summary screen and handling the bottom sheet state
 */
@OptIn(ExperimentalMaterialApi::class)
class SummaryFragment : BaseFragment(), BackPressable {
    private var viewModel: AgreementViewModel? = null
    private var tracker: EventHandler? = null
    /**
     * The same screen descriptor is used for the screen view event and for the sheet's hide and
     * click events.
     */
    private var screen = TrackerView.FACTORY.defaultScreen()

    /**
     * Stays null until the first composition's effect runs, so getBackPressCondition returns null
     * before then.
     */
    private var backPressHandler: (() -> Boolean)? = null

    /**
     * Factory for creating instances of SummaryFragment
     */
    companion object Factory {
        fun create(
            viewModel: AgreementViewModel,
            tracker: EventHandler
        ): SummaryFragment {
            val fragment = SummaryFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            // The view model is attached to this fragment's lifecycle before the fragment is
            // returned. viewModel and tracker are plain fields, so an instance not built here
            // composes nothing.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    /**
     * Composable content of the fragment
     *
     * This composable is responsible for displaying the summary screen and handling the bottom sheet state
     */
    @Composable
    override fun FragmentContent() {
        // Without a view model nothing is composed and no back-press handler is registered.
        val vm = viewModel ?: return
        val viewModelState = vm.uiState.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        val modalSheetState =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )

        // Keyed on Unit, so it runs once when the content enters composition, not on each
        // recomposition caused by state changes.
        LaunchedEffect(Unit) {
            tracker?.track(screen)
            // The lambda captures this composition's sheet state and scope, so a back press is
            // checked against the sheet that is actually on screen.
            setBackPressHandler { isBottomSheetDismissible(modalSheetState, coroutineScope) }
        }

        // shouldShow is always true here. Whether the sheet has any content depends on
        // bottomSheetLayoutViewData being non-null in the current state.
        showModalBottomSheetContainer(
            sheetContent = {
                val viewState: ViewState = viewModelState.value
                val bottomSheetLayoutViewData = viewState.bottomSheetLayoutViewData

                bottomSheetLayoutViewData?.let {
                    UnderstoodBottomSheet(
                        viewData = it,
                        onClick = {
                            coroutineScope.launch {
                                // Runs inside the composition scope because hide suspends while
                                // the sheet animates closed.
                                tracker?.track(ClickEvent.EVENT_195(screen))
                                modalSheetState.hide()
                            }
                        }
                    )
                }
            },
            sheetState = modalSheetState,
            shouldShow = true,
            content = {
                val viewState = viewModelState.value
                showSummaryScreen(
                    viewState = viewState,
                    onClickNext = { releaseResources() },
                    onChangeAgreed = { vm.setAgreed(it) },
                    onClickLearnMore = {
                        tracker?.track(ClickEvent.EVENT_107())

                        coroutineScope.launch {
                            // The hide event is tracked in the same coroutine, just before the
                            // sheet is shown.
                            tracker?.track(TrackerView.FACTORY.hideEvent(screen))
                            modalSheetState.show()
                        }
                    },
                    onClickPrivacyPolicy = { vm.onNext() }
                )
            }
        )
    }

    /**
     * Returns whatever the shared handler decides for this fragment, given the sheet state and the
     * scope in which it may animate the sheet.
     */
    fun isBottomSheetDismissible(
        modalSheetState: ModalBottomSheetState,
        coroutineScope: CoroutineScope
    ) = BottomSheetBackPressHandler.handleBackPress(
        backPressable = this@SummaryFragment,
        bottomSheetState = modalSheetState,
        bottomSheetCoroutineScope = coroutineScope
    )

    /**
     * Release any resources held by the fragment
     *
     * This method is called when the user presses back
     */
    private fun releaseResources() {
        // Wired to the summary screen's next action: it tracks the click and then calls onBack on
        // the view model.
        tracker?.track(ClickEvent.EVENT_108())
        viewModel?.onBack()
    }

    fun setBackPressHandler(handler: (() -> Boolean)?) {
        // Passing null clears the handler, so getBackPressCondition then returns null.
        backPressHandler = handler
    }

    override fun getBackPressCondition(): (() -> Boolean)? {
        return backPressHandler
    }

    override fun isEnabled(): Boolean {
        // The answer comes from the shared handler for this fragment, not from any state kept
        // here.
        return BottomSheetBackPressHandler.isBackPressAllowed(this)
    }
}
