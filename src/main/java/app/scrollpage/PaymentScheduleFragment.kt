/*
 * Shows the payment schedule page by collecting a view model's state into ScrollableContentPage
 * and tracking the screen view once. It also supplies a navigation bar style built with
 * MessageDialogBuilder. The view model and tracker are set only through createFragment. While
 * viewModel is null, the content renders nothing and leftPropagation does not call onStart.
 */
package app.scrollpage

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import paymentschedule.viewmodel.BaseViewModel
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class PaymentScheduleFragment: BaseFragment() {
    companion object {
        /**
         * Wires the view model and tracker into plain fields and attaches the fragment as the view
         * model's lifecycle owner before returning it.
         */
        fun createFragment(viewModel: BaseViewModel, tracker: EventHandler?): PaymentScheduleFragment {
            val fragment = PaymentScheduleFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    private var viewModel: BaseViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Tracks the screen view once when the content enters composition
        LaunchedEffect(Unit) { tracker?.track(TrackerView.FACTORY.trackingEvent()) }
        viewModel?.let { viewModel ->
            val state by viewModel.state.collectAsState()
            // Each new state value recomposes the page. A click calls onStop, and a refresh calls
            // fetch(false).
            ScrollableContentPage(viewState = state, onClick = { viewModel.onStop() }, onRefresh = { viewModel.fetch(false) })
        }
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(R.string.payment_rates_no_internet_message)
            .build(navigationContext)
    }

    /**
     * This getter has a side effect: every read calls viewModel.onStart() before returning
     * NoPropagation. How often onStart runs therefore depends on how often the base class reads
     * this property.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onStart()
        return PropagationPolicy.PropagationMode.NoPropagation
    }
}
