/*
 * Hosts the date selection page in a fragment, wires a view model's state and actions to it, and
 * sends screen and click events to a tracker. The fragment must be built through Factory.create,
 * which sets the view model, dialogs and tracker and attaches the view model to the fragment's
 * lifecycle. Without that, the content renders nothing. Reading the center propagation tracks a
 * leave event and clears the view model.
 */
package app.quavelix.appointment

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.di4.ErrorDialogs
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import quavelix.date.viewmodel.QuavelixDateBaseViewModel
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class QuavelixLawAppointmentFragment : BaseFragment(), BackPressedListener {
    private val screenEvent = TrackerView.create()
    private var viewModel: QuavelixDateBaseViewModel? = null
    private var appDialog: ErrorDialogs? = null
    private var tracker: EventHandler? = null

    companion object Factory {
        fun create(
            viewModel: QuavelixDateBaseViewModel,
            tracker: EventHandler,
            appDialog: ErrorDialogs,
        ): QuavelixLawAppointmentFragment {
            return QuavelixLawAppointmentFragment().apply {
                this.viewModel = viewModel
                this.appDialog = appDialog
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        // Keyed on Unit, so the screen event is tracked once when the content enters composition
        // and not on each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(screenEvent)
        }
        // Each new state from the view model recomposes the page, which is how a picked date
        // becomes visible.
        val state by vm.state.collectAsState()

        dateSelectionPage(
            viewState = state,
            onDateChange = vm::setQuavelixDate,
            onClickContinue = {
                tracker?.track(ClickEvent.quavelixLawAppointmentContinue())
                vm.onSubmit()
            }
        )
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(R.string.common_emprunt_popup_title)
            .setShowFirstButton(false)
            .run {
                build(navigationContext)
            }

    /**
     * This is a getter, so the tracking and clearing run on every read of the property.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.leavePage(screenEvent))
        viewModel?.onCleared()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean = false
}
