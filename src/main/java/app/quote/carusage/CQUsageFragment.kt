/*
 * Shows a usage-type selection screen in Compose, passing user actions to a CQUsageContract view
 * model and sending tracking events to an EventHandler. Factory.create sets the view model and
 * tracker after construction. Without them, both stay null, the screen draws nothing and the
 * lifecycle collector does nothing. While the view is resumed, the fragment collects uiState,
 * unregisters itself while loading and registers again once loading ends.
 */
package app.quote.carusage

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.os.Bundle
import android.view.View
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import kotlinx.coroutines.launch
import app.quote.usage2.CQUsageContract
import usage3.TrackingCategory
import ui.fragment.BaseFragment
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment

class CQUsageFragment : BaseFragment() {

    companion object Factory {
        fun create(viewModel: CQUsageContract?, tracker: EventHandler): CQUsageFragment {
            return CQUsageFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // Without a view model nothing is drawn, so a fragment made with the plain constructor
        // shows empty content.
        val vm = viewModel ?: return

        // Keyed on Unit, the view event is tracked once when this content enters composition, not
        // on every recomposition.
        LaunchedEffect(key1 = Unit) {
            tracker?.track(usage)
        }

        val uiState by vm.uiState.collectAsState()
        val usageName: (TrackingCategory) -> Unit = {
            tracker?.track(ClickEvent.usageClick().withValue(it.getTrackingValue()))
            vm.didSelectUsage(it)
        }

        val viewPublic: () -> Unit = {
            tracker?.track(ClickEvent.continueClick(usage))
            vm.navigateNext()
        }
        val dismiss: () -> Unit = {
            vm.reset()
        }

        UsageTypeScreenContent(uiState, usageName, viewPublic, dismiss)
    }

    private var viewModel: CQUsageContract? = null
    private var tracker: EventHandler? = null
    private val usage: TrackerView = TrackerView.FACTORY.usageView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and restarts on resume, so the
            // register call repeats each time the fragment resumes.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.uiState?.collect {
                    if(it.loading) {
                        unregisterFragment(this@CQUsageFragment)
                    } else {
                        registerFragment(this@CQUsageFragment)
                    }
                }
            }
        }
    }
}
