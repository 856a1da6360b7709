/*
 * Hosts the manual vehicle selection screen in a BaseFragment, sending Compose callbacks to a
 * ManualVehicleBaseViewModel and reporting a page view and clicks to an optional EventHandler.
 * Instances must come from Factory.create, which injects both and attaches the fragment as the
 * view model's lifecycle owner. Without that call, FragmentContent renders nothing. The view state
 * is consumed twice: collectAsState drives the screen, while a collector that runs while RESUMED
 * registers or unregisters the fragment according to the loading flag.
 */
package app.vehicle13

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.vehicle.manual.QManualVehicleViewState as ManualVehicleViewState
import app.vehicle.manual2.ManualVehicleBaseViewModel
import fr.melrovik.patronum.edit_text.PatronumEditText
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import licenseplate.view.QVehicleField as VehicleField
import ui.fragment.BaseFragment

class ManualVehicleFragment : BaseFragment() {
    /**
     * This is set only by Factory.create. A fragment that Android rebuilds through the no-arg
     * constructor keeps it null.
     */
    private var viewModel: ManualVehicleBaseViewModel? = null
    private var tracker: EventHandler? = null
    private val stateHolder = TrackerView.accountPage
    private val cancelEvent = ClickEvent.manualVehicleCancel
    private val submitEvent = ClickEvent.createQuoteHelp(stateHolder)

    companion object Factory {
        fun create(viewModel: ManualVehicleBaseViewModel, tracker: EventHandler?): ManualVehicleFragment {
            val f = ManualVehicleFragment()
            f.viewModel = viewModel
            f.tracker = tracker
            viewModel.attachLifecycleOwner(f)
            return f
        }
    }

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        // Because the key is Unit, the page view is tracked once each time this enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) { tracker?.track(stateHolder) }
        val state by vm.viewState.collectAsState()
        VehicleSelectionScreen(
            viewState = state,
            onTechnicalErrorDisplayed = vm::clearError,
            onClickHelp = { onSubmitClicked(vm) },
            onClickNext = { onCancelClicked(vm) },
            onClickVehicleField = { createFieldEditor(vm, it) },
            onClickBrand = vm::onBrandSelected,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // The collection is cancelled when the view drops below RESUMED and restarts on the
            // next resume, so registration follows the latest state whenever the screen returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.viewState?.collect(VehicleStateCollector(this@ManualVehicleFragment))
            }
        }
    }

    private fun onSubmitClicked(vm: ManualVehicleBaseViewModel) {
        tracker?.track(submitEvent)
        vm.onPause()
    }

    private fun onCancelClicked(vm: ManualVehicleBaseViewModel) {
        tracker?.track(cancelEvent)
        vm.requestNext()
    }

    private fun createFieldEditor(vm: ManualVehicleBaseViewModel, field: VehicleField) {
        // A new edit text is built from the tapped field on each click and handed to the view
        // model with the field's value and type. A null value shows as empty text.
        val editor = PatronumEditText(requireContext()).apply {
            fieldTitle = field.title
            inputTypeText = field.sortOrder
            hint = field.key
            text = field.value.orEmpty()
        }
        vm.onSearchRequested(field.value, field.type, editor)
    }

    private class VehicleStateCollector(
        private val fragment: ManualVehicleFragment,
    ) : FlowCollector<ManualVehicleViewState> {
        override suspend fun emit(state: ManualVehicleViewState) {
            if (state.loading) fragment.unregisterFragment()
            else fragment.registerFragment()
        }
    }
}
