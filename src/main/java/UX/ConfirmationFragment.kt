/*
 * Hosts the Compose confirmation screen in a fragment and connects it to a view model and an event
 * tracker, both set through create. The screen reads the view model's state flow. Each button
 * click is tracked first and then passed on to the view model. Leaving the screen by a back press,
 * or by reading the left propagation mode, calls onCleared on the view model.
 */
package UX

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import android.content.Context
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import analytics.EventHandler
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import resources.R
import melvavel.confirmation.ConfirmationViewModelBase
import ui.fragment.BaseFragment

class ConfirmationFragment() : BaseFragment(), BackPressedListener {

    private var viewModel: ConfirmationViewModelBase? = null
    private var tracker: EventHandler? = null

    companion object {
        /**
         * Build instances only through this factory. The no-argument constructor leaves both
         * fields null, and then FragmentContent renders nothing. The view model receives the new
         * fragment as its lifecycle owner before the fragment is returned.
         */
        fun create(viewModel: ConfirmationViewModelBase,
                   tracker: EventHandler,): ConfirmationFragment {
            return ConfirmationFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return

        // This is keyed on Unit, so the view event is tracked once each time this content enters
        // composition and not again on each state change.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.melvaVelConfirmationView())
        }

        val viewState by vm.state.collectAsState()

        ConfirmationScreen(
            viewState = viewState,
            onPrimaryClick = {
                tracker?.track(ClickEvent.FACTORY.melvaVelConfirmationPrimaryClick())

                vm.didRequestCertificate()
            },
            onSecondaryClick = {
                tracker?.track(ClickEvent.FACTORY.melvaVelConfirmationSecondaryClick())
                vm.onCleared()
            },
            onDismiss = {
                vm.clearLoading()
            }
        )
    }

    /**
     * Each read of this property calls onCleared before it returns NoPropagation, so reading it
     * has a side effect.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onCleared()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.onCleared()
        return false
    }

    /**
     * The leave dialog shows only its second button, with the leave-confirmation message as its
     * text.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.school_insurance_leave_confirmation_message)
            .build(navigationContext)
}
