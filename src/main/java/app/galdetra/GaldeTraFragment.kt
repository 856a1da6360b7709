/*
 * Shows a yes/no GaldeTra question in Compose and reports each choice. The fragment must be built
 * through create, which injects navigation, view model and tracker and attaches the fragment as
 * the view model's lifecycle owner. The screen collects uiState and tracks the step once. Answers
 * go to setGaldeTra and submit goes to the navigation's onFinished. While the view is resumed, the
 * fragment is unregistered whenever uiState is loading and registered otherwise.
 */
package app.galdetra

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
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class GaldeTraFragment : BaseFragment() {
    private var navigation: GaldeTraNavigation? = null
    private var viewModel: QGaldeTraViewModel? = null
    private var tracker: EventHandler? = null
    private val stepState = TrackerView.FACTORY.galdeTraStep()

    companion object {
        fun create(
            navigation: GaldeTraNavigation?,
            viewModel: QGaldeTraViewModel,
            tracker: EventHandler
        ): GaldeTraFragment {
            val result = GaldeTraFragment()
            result.navigation = navigation
            result.viewModel = viewModel
            result.tracker = tracker

            viewModel.attachLifecycleOwner(result)
            return result
        }
    }

    @Composable
    override fun FragmentContent() {
        // Without a view model, as when the fragment was not built through create, nothing is
        // composed.
        val state = viewModel ?: return

        // Keyed on Unit, so the step is tracked once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(stepState)
        }

        val uiState by state.uiState.collectAsState()
        val viewData = state.viewData
        GaldeTraScreen(viewData, uiState, { onYesSelected(state, it) }, { onSubmitClicked() },
            state::resetState)
    }

    private fun onYesSelected(viewModel: QGaldeTraViewModel, isYes: Boolean) {
        // The Boolean becomes the tracked value; for example, true sends "yes".
        val value = if (isYes) "yes" else "no"
        tracker?.track(ClickEvent.galdeTraAnswer().withValue(value))
        viewModel.setGaldeTra(isYes)
    }

    private fun onSubmitClicked() {
        tracker?.track(ClickEvent.submitClicked(stepState))
        navigation?.onFinished()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed and restarts on each resume, so
            // registration follows the latest loading flag.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val state = viewModel?.uiState
                state?.collect { uiState ->
                    if (uiState.loading) {
                        unregisterFragment(this@GaldeTraFragment)
                    } else {
                        registerFragment(this@GaldeTraFragment)
                    }
                }
            }
        }
    }
}
