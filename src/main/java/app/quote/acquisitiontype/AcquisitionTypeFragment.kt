/*
 * Shows a Compose screen built from an acquisition-type view model's state and forwards item
 * clicks and back presses to that view model. The view model and optional tracker are injected
 * through newInstance, and the content renders nothing while no view model is set. A screen event
 * is sent when the content enters composition, and a click event is sent before each item is
 * handled. While the view is resumed, each emitted state registers the fragment when it is not
 * loading and unregisters it when it is loading.
 */
package app.quote.acquisitiontype

import acquisition6.AcquisitionTypeViewModelBase
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.choice4.ScreenContent
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import android.os.Bundle
import android.view.View
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class AcquisitionTypeFragment : BaseFragment() {

    companion object {
        private val TAG = AcquisitionTypeFragment::class.java.simpleName

        fun newInstance(viewModel: AcquisitionTypeViewModelBase, tracker: EventHandler?): AcquisitionTypeFragment {
            return AcquisitionTypeFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // Attaches this fragment as lifecycle owner right after construction, so the view
                // model is bound before any view is created.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    private var viewModel: AcquisitionTypeViewModelBase? = null
    private var tracker: EventHandler? = null
    private val state: TrackerView = TrackerView.FACTORY.createDefault()
    private val analytics: ClickEvent = ClickEvent.acquisitionTypeClick()

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the screen event fires once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(state)
        }

        val viewState by viewModel.viewState.collectAsState()
        ScreenContent(
            viewState,
            onItemClick = { data ->
                tracker?.track(analytics)
                viewModel.handleViewData(data)
            },
            onBack = viewModel::reset
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below RESUMED and restarts on resume, so registration follows the
            // state only while the fragment is resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.viewState?.collect {
                    when (it.loading) {
                        true -> unregisterFragment(this@AcquisitionTypeFragment)
                        false -> registerFragment(this@AcquisitionTypeFragment)
                    }
                }
            }
        }
    }
}
