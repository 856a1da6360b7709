/*
 * Hosts the summary screen in a fragment, collecting the view model's state flow and passing each
 * value to SummaryScreen. A system back press and the left navigation action both call
 * navigateBackSummary and stop further handling. The navigation bar shows a message with a single
 * button.
 */
package app.ui.summary

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.R
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment
import viewmodel.ButtonSpec

internal class SummaryScreenFragment : BaseFragment(), BackPressedListener {
    /**
     * Stays null until create sets it, so a fragment built any other way renders nothing and
     * navigates nowhere on back.
     */
    private var viewModel: ButtonSpec? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        // collectAsState recomposes SummaryScreen each time stateFlow emits a new value.
        val viewState by vm.stateFlow.collectAsState()
        SummaryScreen(viewState = viewState)
    }

    // Back navigation is handled by the view model; the event is not propagated further.
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        // Navigation happens as a side effect of every read of this property.
        viewModel?.navigateBackSummary()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.navigateBackSummary()
        // Returning true marks the back press as consumed, even when viewModel is null and nothing
        // navigates.
        return true
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .showFirstButton(true)
            .showSecondButton(false)
            .textRes(R.string.text_exit_feedback)
            .build(navigationContext)
    }

    companion object Factory {
        /**
         * Both fields are assigned after construction instead of through constructor arguments, so
         * a fragment that the system recreates through its no-argument constructor starts with
         * them null.
         */
        fun create(viewModel: ButtonSpec, tracker: EventHandler): SummaryScreenFragment {
            val fragment = SummaryScreenFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            return fragment
        }
    }
}
