/*
 * Shows a date-and-time step as a composable and hands each date or time pick to the view model.
 * It also tracks the step's display and its confirmation. The fragment must be built through
 * newInstance: without a view model it renders nothing and never watches state. The view model's
 * state is read twice. The composition draws it, and while the view is resumed a second collector
 * registers or unregisters the fragment depending on whether it is loading.
 */
package claimdate

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.datetime.dateTimeStep
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import BM.BaseDateViewModel
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class ClaimDateFragment : BaseFragment() {
    companion object {
        private val TAG: String = ClaimDateFragment::class.java.simpleName

        /**
         * Sets both fields after construction and attaches the new fragment as the view model's
         * lifecycle owner.
         */
        fun newInstance(viewModel: BaseDateViewModel, tracker: EventHandler?) =
            ClaimDateFragment().apply {
                this.viewModel = viewModel
                this.navigator = tracker
                viewModel.attachLifecycleOwner(this)
            }
    }
    private var viewModel: BaseDateViewModel? = null
    private var navigator: EventHandler? = null

    private fun onDateSelected(viewModel: BaseDateViewModel, newDate: LocalDate) {
        viewModel.updateDate(newDate)
    }

    private fun onTimeSelected(viewModel: BaseDateViewModel, time: LocalTime) {
        viewModel.updateTime(time)
    }

    /**
     * Sends dateValidated with the formatted value when formatDateTime returns one, otherwise
     * without a value, and only then asks the view model to move on.
     */
    private fun onConfirm(viewModel: BaseDateViewModel, fragment: ClaimDateFragment) {
        viewModel.formatDateTime()?.let { dateTime ->
            fragment.navigator?.track(ClickEvent.dateValidated().withValue(dateTime))
        } ?: fragment.navigator?.track(ClickEvent.dateValidated())

        viewModel.didRequestNext()
    }

    @Composable
    override fun FragmentContent() {
        // Leaves the content empty if no view model was set.
        val viewModel = viewModel ?: return

        // Keyed on Unit, so it tracks once per entry into composition, not on every recomposition.
        LaunchedEffect(Unit) {
            navigator?.track(TrackerView.FACTORY.dateStepDisplayed())
        }

        val state = viewModel.state.collectAsState().value

        dateTimeStep(
            state,
            { date -> onDateSelected(viewModel, date) },
            { time -> onTimeSelected(viewModel, time) },
            { onConfirm(viewModel, this) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and restarts on each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect {
                    // Runs on every emission, so repeated states repeat the register or unregister
                    // call.
                    if (it.isLoading) unregisterFragment(this@ClaimDateFragment) else registerFragment(this@ClaimDateFragment)
                }
            }
        }
    }
}
