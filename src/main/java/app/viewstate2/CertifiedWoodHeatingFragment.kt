/*
 * Hosts the certified wood heating question as a Compose fragment. It draws the screen from the
 * view model's state, reports screen and answer events to the tracker, and registers or
 * unregisters itself as the loading flag changes. The view model and tracker are set only through
 * newInstance, which also attaches this fragment to the view model.
 */
package app.viewstate2

import android.os.Bundle
import android.view.View
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class CertifiedWoodHeatingFragment : BaseFragment() {

    /**
     * Stays null unless the fragment was built through newInstance; in that case FragmentContent
     * returns at once and draws nothing.
     */
    private var viewModel: CertifiedWoodHeatingViewModel? = null
    private var tracker: EventHandler? = null
    private val screenView: TrackerView = TrackerView.FACTORY.certifiedWoodHeatingScreen()

    @Composable
    override fun FragmentContent() {
        val localViewModel = viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(screenView)
        }

        val viewState by localViewModel.uiState.collectAsState()

        // Each answer is tracked with its yes/no value before it is passed to the view model, so
        // the click event is sent whatever the later search returns.
        CertifiedWoodHeatingScreen(
            viewState = viewState,
            onIsCertifiedChange = { isCertified ->
                tracker?.track(
                    ClickEvent.certifiedWoodHeatingAnswer()
                        .withYesNoValue(isCertified)
                )
                localViewModel.onCertifiedSelected(isCertifiedWoodHeating = isCertified)
            },
            onTechnicalErrorDisplayed = localViewModel::onTechnicalErrorDisplayed
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and restarts on each resume; uiState
            // is a StateFlow, so its current value arrives at once and registration follows the
            // loading flag straight after resuming.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.uiState?.collect { loadingErrorViewState ->
                    if (loadingErrorViewState.isLoading) {
                        unregisterFragment(this@CertifiedWoodHeatingFragment)
                    } else {
                        registerFragment(this@CertifiedWoodHeatingFragment)
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(
            viewModel: CertifiedWoodHeatingViewModel,
            tracker: EventHandler
        ): CertifiedWoodHeatingFragment {
            return CertifiedWoodHeatingFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // The fragment itself is given as the lifecycle owner, before any view exists.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
