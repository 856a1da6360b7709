/*
 * Draws a variability selection screen in Compose, with a modal bottom sheet for picking a level,
 * all driven by the view model's state flow. The view model and tracker are set only through
 * create, so a plain constructor leaves the screen blank. A non-null bottomSheetViewState opens
 * the sheet and null closes it; a sheet closed from the UI is reported back through
 * dismissDialogs. Back presses go to BottomSheetBackPressHandler through a condition set on first
 * composition. While the state is loading, the fragment unregisters itself, and registers again
 * once loading ends.
 */
package app.preview3

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.amendment.brirono.BriroNoVariabilitiesViewModel
import app.helpers.WindowAttach
import compose.showModalBottomSheetContainer
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.variability2.VariabilityType
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import ui.fragment.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VariabilitiesFragment : BaseFragment(), BackPressable {
    private var viewModel: BriroNoVariabilitiesViewModel? = null
    private var tracker: EventHandler? = null

    /**
     * Stays null until the first composition sets it, so getBackPressCondition returns null before
     * the screen has been drawn.
     */
    private var backPressCondition: (() -> Boolean)? = null

    override fun getBackPressCondition(): (() -> Boolean)? = backPressCondition

    @Composable
    override fun FragmentContent() {
        // Without a view model there is no state to collect, so nothing is composed.
        val vm = viewModel ?: return
        val stateFlow = vm.state.collectAsState()
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        val scope = rememberCoroutineScope()

        // The Unit key makes this run once per entry into composition, so the screen view is
        // tracked once and the back-press lambda captures this composition's sheetState and scope.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.variabilitiesScreen)
            backPressCondition = {
                handleBackPress(sheetState, scope)
            }
        }

        // If the sheet is hidden while the state still holds a sheet, for example after a swipe,
        // the view model is told to drop it so state and UI agree.
        LaunchedEffect(sheetState.isVisible) {
            if (!sheetState.isVisible && stateFlow.value.bottomSheetViewState != null) {
                vm.dismissDialogs()
            }
        }

        // Reruns on every change of the sheet's view state; show and hide suspend, so they run in
        // the remembered scope.
        LaunchedEffect(stateFlow.value.bottomSheetViewState) {
            scope.launch {
                if (stateFlow.value.bottomSheetViewState == null) {
                    sheetState.hide()
                } else {
                    sheetState.show()
                }
            }
        }

        showModalBottomSheetContainer(
            sheetContent = {
                stateFlow.value.bottomSheetViewState?.let {
                    // Captured so the click handler reports and selects the type of the sheet
                    // actually shown.
                    val selectionViewData = it.selectionViewData
                    LevelPicker(
                        variability = selectionViewData,
                        onLevelClicked = { level ->
                            tracker?.track(ClickEvent.variabilityLevelClick.withValue(selectionViewData.type.toAnalyticsName()))
                            vm.selectLevel(selectionViewData.type, level)
                        },
                        onCloseClick = {
                            vm.dismissDialogs()
                        },
                    )
                }
            },
            sheetState = sheetState,
            shouldShow = true,
            mode = WindowAttach.Activity,
            content = {
                showVariabilityPage(
                    viewState = stateFlow.value,
                    onItemClick = {
                        tracker?.track(ClickEvent.variabilityClick.withValue(it.type.toAnalyticsName()))
                        vm.updateViewData(it)
                    },
                    onFirstCallback = {
                        tracker?.track(ClickEvent.variabilitiesNextClick)
                        vm.submit()
                    },
                    onSecondCallback = vm::clearErrors
                )
            }
        )
    }

    /**
     * Hands the visible sheet and its scope to the shared handler and returns the handler's answer
     * unchanged.
     */
    fun handleBackPress(sheetState: ModalBottomSheetState, scope: CoroutineScope): Boolean {
        return BottomSheetBackPressHandler.handleBackPress(this, sheetState, scope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Unregisters the fragment while loading and registers it otherwise
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // With a null view model nothing is collected and registration never changes.
                    viewModel?.state?.collect { state ->
                        if (state.isLoading) {
                            unregisterFragment(this@VariabilitiesFragment)
                        } else {
                            registerFragment(this@VariabilitiesFragment)
                        }
                    }
                }
            }
        }
    }

    override fun isEnabled(): Boolean {
        return BottomSheetBackPressHandler.isBackPressAllowed(this)
    }

    companion object {
        fun create(
            viewModel: BriroNoVariabilitiesViewModel,
            tracker: EventHandler,
        ): VariabilitiesFragment {
            return VariabilitiesFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // The new fragment itself is passed as lifecycle owner, before any view exists.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    /**
     * Maps each type to a fixed analytics value; because this when has no else branch, a new
     * VariabilityType will not compile until it gets a name here.
     */
    private fun VariabilityType.toAnalyticsName(): String = when (this) {
        VariabilityType.DriverProtection -> "driver_protection"
        VariabilityType.AllRisksDeductible -> "dta_deductibles"
        VariabilityType.CarGlassBreakage -> "glass_deductibles"
        VariabilityType.VehicleContent -> "vehicle_content"
    }
}
