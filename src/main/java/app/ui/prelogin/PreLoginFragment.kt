/*
 * Hosts the pre-login screen as a fragment whose Compose content follows the view model's state
 * flow and forwards user actions to the view model while sending click events to the tracker. The
 * content sits inside a modal bottom sheet, which opens when the clock-not-synchronized flag is
 * set and offers a route to the system date settings. Instances must come from create, which
 * injects the view model, tracker and navigation bar flag; without a view model nothing is drawn.
 * Back presses use a condition installed on first composition that delegates to the shared
 * bottom-sheet handler.
 */
package app.ui.prelogin

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import analytics.EventHandler
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.showControls
import app.login.showUpdateDialog
import compose.showModalBottomSheetContainer
import app.map.showTokenOrTechnicalError
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.prelogin.PreLoginViewData
import app.prelogin.PreLoginViewState
import app.prelogin2.PreLoginBaseViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class PreLoginFragment : BaseFragment(), BackPressable {

    /**
     * Set only by create; an instance built any other way keeps these null, so FragmentContent
     * draws nothing and every tracker call is skipped.
     */
    private var viewModel: PreLoginBaseViewModel? = null
    private var tracker: EventHandler? = null
    private var showNavigationBar: Boolean = false
    private val trackingEvent = TrackerView.createTrackerView()
    /**
     * Stays null until the first LaunchedEffect in FragmentContent runs, so getBackPressCondition
     * returns null before the content has been composed.
     */
    private var backPressCondition: (() -> Boolean)? = null

    override fun getBackPressCondition(): (() -> Boolean)? = backPressCondition


    @Composable
    override fun FragmentContent() {

        // Nothing is shown until the fragment has been created with a view model
        val viewModel = this.viewModel ?: return
        val state = viewModel.state.collectAsState()
        val scope = rememberCoroutineScope()
        val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

        // Keyed on Unit, so this runs once per entry into composition: it records the screen view
        // and captures this composition's sheet state and scope for back handling.
        LaunchedEffect(Unit) {
            tracker?.track(trackingEvent)
            backPressCondition = { handleBackPress(sheetState, scope) }
        }

        // Restarts whenever visibility flips, so hiding the sheet by any route, including swipe,
        // dialog button or back press, calls stopLoading.
        LaunchedEffect(sheetState.isVisible) {
            if (sheetState.isVisible) {
                tracker?.track(TrackerView.sheetShownEvent())
            } else {
                viewModel.stopLoading()
            }
        }

        // Also runs on first composition; with the flag false it still goes through the
        // bottom-sheet back handler and ignores its Boolean result.
        LaunchedEffect(state.value.displayClockNotSynchronized) {
            if (state.value.displayClockNotSynchronized) {
                scope.launch { sheetState.show() }
            } else {
                handleBackPress(sheetState, scope)
            }
        }

        showModalBottomSheetContainer(
            {
                // Both callbacks end with stopLoading; the second also opens the system date and
                // time settings screen.
                showUpdateDialog(
                    { tracker?.track(ClickEvent.closeClick()); viewModel.stopLoading() },
                    { tracker?.track(ClickEvent.openDateSettingsClick()); startActivity(Intent(android.provider.Settings.ACTION_DATE_SETTINGS)); viewModel.stopLoading() }
                )
            },
            sheetState = sheetState,
            shouldShow = true
        ) {
            ScreenContent(state, viewModel, this@PreLoginFragment).renderContent()
        }
    }

    /**
     * Rebuilt on every recomposition of the sheet content; it reads state.value inside
     * renderContent, so changes to the state trigger recomposition.
     */
    private class ScreenContent(
        private val state: State<PreLoginViewState>, private val viewModel: PreLoginBaseViewModel, private val fragment: PreLoginFragment
    ) {
        @Composable
        fun renderContent(){
            showControls(
                viewState = state.value,
                onActionOne = ::onSignInClick,
                onActionTwo = ::onStatusClick,
                onActionThree = ::onRegisterClick,
                onActionFour = ::onForgotPasswordClick
            )
            // onToastDisplayed forwards to dismissError, so the view model learns once the error
            // has been shown.
            showTokenOrTechnicalError(
                modifier = Modifier.padding(horizontal = 10.dp).padding(top = 10.dp),
                throwable = state.value.error,
                eventHandler = fragment.tracker,
                onToastDisplayed = { onDismissError() }
            )
        }
        private fun onSignInClick() {
            viewModel.onLoginClicked()
            fragment.tracker?.track(ClickEvent.signInClick())
        }

        private fun onStatusClick() {
            // Reads the view model's flow directly rather than the collected State, choosing the
            // tracked event from the current connection state before requesting the additional
            // action.
            when (viewModel.state.value.viewData.state) {
                PreLoginViewData.ConnectionState.Connected -> fragment.tracker?.track(ClickEvent.connectedClick())
                PreLoginViewData.ConnectionState.Disconnected -> fragment.tracker?.track(ClickEvent.disconnectedClick())
            }
            viewModel.onAdditionalActionRequested()
        }

        /**
         * Register maps to onExit; the view model call comes before tracking.
         */
        private fun onRegisterClick() {
            viewModel.onExit()
            fragment.tracker?.track(ClickEvent.registerClick())
        }

        /**
         * Forgot password maps to onEnter.
         */
        private fun onForgotPasswordClick() {
            viewModel.onEnter()
            fragment.tracker?.track(ClickEvent.forgotPasswordClick())
        }

        private fun onDismissError() {
            viewModel.dismissError()
        }

    }

    /**
     * This getter has side effects: every read clears the view model and records a back click tied
     * to the screen's tracking view, then reports NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onCleared()
        tracker?.track(ClickEvent.backClick(trackingEvent))
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    fun handleBackPress(sheetState: ModalBottomSheetState, scope: CoroutineScope): Boolean =
        BottomSheetBackPressHandler.handleBackPress(this, sheetState, scope)

    /**
     * A style is built only when create was given showNavigationBar = true; otherwise the fragment
     * supplies no navigation bar style.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle? = when {
        showNavigationBar -> MessageDialogBuilder().setShowFirstButton(false).setColor(R.color.blue_lightest).build(navigationContext)
        else -> null
    }

    companion object {
        fun create(
            viewModel: PreLoginBaseViewModel,
            showNavigationBar: Boolean,
            tracker: EventHandler
        ): PreLoginFragment {
            val preLoginFragment = PreLoginFragment()
            preLoginFragment.viewModel = viewModel
            preLoginFragment.showNavigationBar = showNavigationBar
            preLoginFragment.tracker = tracker
            // The fragment is attached as the view model's lifecycle owner before it is returned
            // to the caller.
            viewModel.attachLifecycleOwner(preLoginFragment)
            return preLoginFragment
        }
    }

    /**
     * Enabled state is decided entirely by the shared bottom-sheet helper for this fragment.
     */
    override fun isEnabled(): Boolean = BottomSheetBackPressHandler.isBackPressAllowed(this)

}
