/*
 * Hosts the surveillance-device selection screen in Compose. Factory.create injects the view model
 * and tracker and attaches the fragment as the view model's lifecycle owner. FragmentContent
 * renders the view model's state and sends user actions back to it, while onViewCreated watches
 * the same state to toggle registration. A selection is tracked as a click event carrying the
 * matching security option's value, then passed to the view model.
 */
package obvelia.surveillance

import android.os.Bundle
import android.view.View
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.housing2.SecurityOption
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class SurveillanceSystemFragment : BaseFragment() {

    /**
     * Set only by Factory.create and kept in no bundle, so a fragment built any other way keeps
     * null here and renders nothing.
     */
    private var viewModel: SurveillanceSystemViewModel? = null
    private var tracker: EventHandler? = null
    private val eventBus = TrackerView.FACTORY.create()

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return

        // Keyed on Unit, so tracking runs once when this content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(eventBus)
        }

        // Reading the collected state's value here makes this composable recompose on each new
        // view state.
        val content = unwrapState(
            vm.getViewState().collectAsState()
        )

        SurveillanceSystemContent(
            viewState = content,
            onChange = { handleSurveillanceSelection(vm, it) },
            onTechnicalErrorDisplayed = vm::resetTechnicalError,
            onClickHelp = vm::close
        )
    }

    private fun unwrapState(state: State<HQSurveillanceSystemViewState>) = state.value

    /**
     * The when covers all three devices with no else branch, so a new device needs its own
     * SecurityOption mapping here.
     */
    private fun handleSurveillanceSelection(viewModel: SurveillanceSystemViewModel, device: SurveillanceDevice) {
        tracker?.track(ClickEvent.EVENT_040().withValue(
            when (device) {
                SurveillanceDevice.SimpleAlarm -> SecurityOption.Alarm
                SurveillanceDevice.Video -> SecurityOption.VideoSurveillance
                SurveillanceDevice.Remote -> SecurityOption.RemoteSurveillance
            }.value
        ))
        // A null tracker skips the tracking call, but the selection still reaches the view model.
        viewModel.selectDevice(device)
    }

    // Unregisters the fragment while the view state is loading and registers it again once loading is done.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and restarts on each resume, so
            // registration is re-applied from the latest state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.getViewState()?.collect {
                    if (it.isLoading) {
                        unregisterFragment()
                    } else {
                        registerFragment()
                    }
                }
            }
        }
    }

    companion object Factory {
        fun create(viewModel: SurveillanceSystemViewModel, tracker: EventHandler): SurveillanceSystemFragment {
            val fragment = SurveillanceSystemFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            // Both fields are set before the fragment is returned, so they are in place for the
            // first composition.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
