/*
 * Hosts a Compose screen that renders the view model's state and sends its two buttons and the
 * back action to the view model, logging a tracking event for each. The fragment must be built
 * through create, which sets the view model and tracker and attaches the view model to the
 * fragment's lifecycle. Without those, the content draws nothing.
 */
package app.deals.confirmation

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import ui.fragment.BaseFragment

class DealsConfirmationFragment : BaseFragment() {
    private var viewModel: DealsConfirmationViewModel? = null
    private var listener: EventHandler? = null
    companion object {
        fun create(
            viewModel: DealsConfirmationViewModel,
            tracker: EventHandler
        ): DealsConfirmationFragment {
            val fragment = DealsConfirmationFragment()
            fragment.viewModel = viewModel
            fragment.listener = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return

        // Keyed on Unit, so the view event is logged once when the content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            listener?.track(TrackerView.FACTORY.dealsConfirmation())
        }

        // Nothing is drawn until the state flow emits a non-null value.
        val state = vm.getState().collectAsState().value ?: return
        ContractScreen(
            state,
            onClick = {
                listener?.track(ClickEvent.closeDealsConfirmation())
                vm.goBack()
            },
            onSecondaryClick = {
                listener?.track(ClickEvent.openPaymentSchedule())
                vm.openPaymentSchedule()
            }
        )
    }

    /**
     * The getter itself logs the back click and calls goBack, so every read of this property
     * triggers both.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        val trackerView = TrackerView.FACTORY.dealsConfirmation()
        listener?.track(ClickEvent.back(trackerView))
        viewModel?.goBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.error_dialog_back)
            .build(navigationContext)
    }
}
