/*
 * Shows the regularization success screen from a view model and tracker that create injects,
 * attaching the fragment as the model's lifecycle owner. FragmentContent renders IxtaDorScreen
 * from uiState. Dismissing tracks a click and then calls onStop, while updating the IBAN tracks a
 * click and then calls onStart. Back presses and every read of centerPropagation also call onStop.
 */
package app.billing.unpaid

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import android.content.Context
import app.R
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import regularization.success.BaseViewModel
import ui.fragment.BaseFragment

class RegularizationSuccessFragment: BaseFragment(), BackPressedListener {
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle = MessageDialogBuilder()
        .setShowFirstButton(false)
        .setShowSecondButton(true)
        .setTextRes(R.string.regularization_success_title)
        .build(navigationContext)

    /**
     * Both fields stay null unless the fragment comes from create, and in that case
     * FragmentContent composes nothing.
     */
    private var regularizationSuccessViewModel: BaseViewModel? = null
    private var tracker: EventHandler? = null

    /**
     * Each read of this getter calls onStop on the view model before returning NoPropagation.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        regularizationSuccessViewModel?.onStop()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        regularizationSuccessViewModel?.onStop()
        return false
    }

    /**
     * Composable method to the onscreen content
     */
    @Composable
    override fun FragmentContent() {
        val viewModel = regularizationSuccessViewModel ?: return

        // The Unit key runs the display tracking once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.regularizationSuccessDisplayed())
        }

        // The screen recomposes whenever uiState emits a new state.
        val uiState by viewModel.uiState.collectAsState()

        IxtaDorScreen(
            viewState = uiState,
            onDismiss = {
                onContinueClick(viewModel)
            },
            onUpdateIbanClick = {
                onSecondaryClick(viewModel)
            },
        )
    }

    private fun onContinueClick(viewModel: BaseViewModel) {
        tracker?.track(ClickEvent.regularizationSuccessContinue())
        viewModel.onStop()
    }

    private fun onSecondaryClick(viewModel: BaseViewModel) {
        tracker?.track(ClickEvent.regularizationSuccessSecondary())
        viewModel.onStart()
    }

    companion object {
        fun create(viewModel: BaseViewModel, tracker: EventHandler): RegularizationSuccessFragment {
            return RegularizationSuccessFragment().apply {
                regularizationSuccessViewModel = viewModel
                this.tracker = tracker
                // Runs after both fields are set, inside apply on the new instance.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
