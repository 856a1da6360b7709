/*
 * Shows the mileage entry screen in Compose, with a modal help sheet over it. The view model and
 * tracker are set only through create, and FragmentContent draws nothing without a view model. The
 * screen reads its state from the view model's uiState, and edits and the next tap go back to the
 * view model. On first composition a lambda over this composition's sheet state and scope is
 * stored in backHandler. getBackPressCondition returns that lambda, and it passes back presses to
 * BottomSheetBackPressHandler.
 */
package app.mileage3

import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import compose.showModalBottomSheetContainer as BottomSheetLayout
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import ui.fragment.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MileageFragment : BaseFragment(), BackPressable {
    private var viewModel: MileageViewModel? = null
    private var tracker: EventHandler? = null
    private var backHandler: (() -> Boolean)? = null

    @Composable
    override fun FragmentContent() {
        // Both fields are set only in create, so an instance built any other way renders nothing.
        val vm = viewModel ?: return
        val coroutineScope = rememberCoroutineScope()
        // With skipHalfExpanded set, show() goes straight from hidden to fully expanded.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // Keyed on Unit, this runs once each time the content enters composition. That logs the
        // screen view and replaces the back handler, so it always holds the current sheet state
        // and scope.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.mileageScreen())
            setBackHandler { isSheetVisible(bottomSheetState, coroutineScope) }
        }

        // collectAsState recomposes MileageScreen on each new uiState value.
        val state = vm.uiState.collectAsState()

        BottomSheetLayout(
            sheetContent = {
                LaunchedEffect(Unit) {
                    // This logs a view event each time the sheet content enters composition.
                    tracker?.track(
                        TrackerView.FACTORY.getType2(
                            trackerView = TrackerView.FACTORY.mileageScreen()
                        )
                    )
                }
                HelpDialog(
                    onClose = {
                        tracker?.track(
                            ClickEvent.helpCloseClicked(
                                trackerView = TrackerView.FACTORY.mileageScreen()
                            )
                        )
                        coroutineScope.launch {
                            // hide() suspends until the animation ends, so it runs in the scope
                            // tied to this composition.
                            bottomSheetState.hide()
                        }
                    },
                )
            },
            shouldShow = true,
            sheetState = bottomSheetState
        ) {
            // Km values go straight to updateMileage; the view model also handles the next tap.
            MileageScreen(
                viewState = state.value,
                onValueChange = { km ->
                    vm.updateMileage(km)
                },
                onClickNext = {
                    tracker?.track(ClickEvent.ctaClicked())
                    vm.onNextClick()
                },
                onHelpClick = {
                    tracker?.track(
                        ClickEvent.helpClicked(
                            trackerView = TrackerView.FACTORY.mileageScreen()
                        )
                    )
                    coroutineScope.launch {
                        // show() suspends like hide(), so it is launched in the same scope.
                        bottomSheetState.show()
                    }
                }
            )
        }
    }

    /**
     * This is null until the first LaunchedEffect has run setBackHandler.
     */
    override fun getBackPressCondition(): (() -> Boolean)? {
        return backHandler
    }

    /**
     * This passes the fragment, sheet state and scope to the shared handler and returns its
     * Boolean.
     */
    fun isSheetVisible(sheetState: ModalBottomSheetState, scope: CoroutineScope): Boolean {
        return BottomSheetBackPressHandler.handleBackPress(
            backPressable = this,
            bottomSheetState = sheetState,
            bottomSheetCoroutineScope = scope
        )
    }

    fun setBackHandler(handler: () -> Boolean) {
        this.backHandler = handler
    }

    override fun isEnabled(): Boolean {
        return BottomSheetBackPressHandler.isBackPressAllowed(this)
    }

    companion object {
        /**
         * Both fields are filled before the view model is bound to this fragment as its lifecycle
         * owner.
         */
        fun create(viewModel: MileageViewModel, tracker: EventHandler): MileageFragment {
            val mileageFragment = MileageFragment()
            mileageFragment.viewModel = viewModel
            mileageFragment.tracker = tracker
            viewModel.attachLifecycleOwner(mileageFragment)
            return mileageFragment
        }
    }
}
