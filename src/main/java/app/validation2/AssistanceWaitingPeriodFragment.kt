/*
 * Shows a help screen with a modal bottom sheet on top, built from the state flow of an injected
 * view model. `create` supplies the view model and tracker after construction, and nothing is
 * drawn until a view model is set. During composition, the `displayHighwayHelp` flag in the state
 * shows or hides the sheet. Hiding the sheet calls `hideProgress`. The first composition also
 * installs the back-press condition tied to the sheet. The navigation bar buttons log a click
 * event, forward to the view model and stop propagation.
 */
package app.validation2

import analytics.EventHandler
import compose.showModalBottomSheetContainer as LeoBottomSheetLayout
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import quaveren.AssistanceView
import dialog.MessageDialogBuilder
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class AssistanceWaitingPeriodFragment : BaseFragment(), BackPressable {

    /**
     * Stays null until the first composition's effect runs, so `getBackPressCondition` returns
     * null before the screen is drawn.
     */
    private var backPressCondition: (() -> Boolean)? = null
    private var viewModel: AssistanceView? = null
    private var tracker: EventHandler? = null
    private var trackingContext: TrackerView = TrackerView.driverPage

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun FragmentContent() {
        // With no view model, the fragment composes nothing and registers no back-press condition.
        val viewModel = viewModel ?: return
        val state = viewModel.state.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // Keyed on Unit, this runs once each time the content enters composition. It logs the page
        // view and binds back handling to this `sheetState` and scope.
        LaunchedEffect(Unit) {
            tracker?.track(trackingContext)
            backPressCondition = {
                BottomSheetBackPressHandler.handleBackPress(this@AssistanceWaitingPeriodFragment, sheetState, coroutineScope)
            }
        }
        // Re-runs whenever visibility flips. Because the sheet starts Hidden, `hideProgress` is
        // also called on first composition. A swipe-dismissed sheet resets progress the same way.
        LaunchedEffect(sheetState.isVisible) {
            if (sheetState.isVisible) {
                tracker?.track(TrackerView.waitingPeriodSheet())
            } else {
                viewModel.hideProgress()
            }
        }
        // Show or hide the bottom sheet whenever the state asks for it
        LaunchedEffect(state.value.displayHighwayHelp) {
            // Runs in the remembered scope, not the effect's own, so a show or hide animation
            // already started keeps running even if the flag changes again and this effect
            // restarts.
            coroutineScope.launch {
                if (state.value.displayHighwayHelp) {
                    sheetState.show()
                } else {
                    sheetState.hide()
                }
            }
        }

        LeoBottomSheetLayout(
            sheetContent = {
                ValidationContent(state.value.waitingPeriodDuration) {
                    tracker?.track(ClickEvent.validation())
                    viewModel.hideProgress()
                }
            },
            sheetState,
            true,
            content = {
                HelpScreen(
                    data = state.value,
                    onClickHighwayHelp = {
                        tracker?.track(ClickEvent.prehomologatedAssistance())
                        viewModel.showProgress()
                    },
                    onClickGarages = {
                        tracker?.track(ClickEvent.callTchat())
                        viewModel.onChatClicked()
                    },
                    onClickAgreement = {
                        tracker?.track(ClickEvent.agreement())
                        viewModel.onAgreementSelected(it)
                    },
                    onClickBack = {
                        tracker?.track(ClickEvent.close())
                        viewModel.onCloseClicked()
                    },
                )
            },
        )
    }

    /**
     * Each read of this getter logs the back event and calls `onBackClicked`, so a second read
     * repeats both. `NoPropagation` stops further handling of the press.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.back(trackingContext))
        viewModel?.onBackClicked()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Works like the left button, but logs a dismiss event and calls `onCallClicked`.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.dismiss(trackingContext))
        viewModel?.onCallClicked()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getBackPressCondition(): (() -> Boolean)? = backPressCondition

    override fun isEnabled(): Boolean {
        return BottomSheetBackPressHandler.isBackPressAllowed(this)
    }

    /**
     * The title comes from the state at the time of the call and is null when no view model is
     * set.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(viewModel?.state?.value?.navBarTitle)
            .build(navigationContext)
    }

    companion object Factory {
        /**
         * This is the only place `tracker` and `viewModel` get set. A fragment built any other way
         * renders nothing.
         */
        fun create(
            viewModel: AssistanceView,
            tracker: EventHandler?,
        ) = AssistanceWaitingPeriodFragment().apply {
            this.tracker = tracker
            this.viewModel = viewModel
        }
    }
}
