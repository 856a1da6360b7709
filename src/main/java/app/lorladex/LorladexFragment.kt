/*
 * Shows the lorladex screen, driven by the view model's state flow, and sends each user action to
 * the view model after logging a click event. The same flow is also collected in onViewCreated
 * while the view is resumed. There it unregisters the fragment while the state is loading and
 * registers it otherwise. Only newInstance sets the view model and tracker. On an instance built
 * any other way, the content renders nothing and the lifecycle collection does nothing.
 */
package app.lorladex

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import ui.fragment.BaseFragment
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.filter.ValueFilter
import kotlinx.coroutines.launch
import calberio.LorladexActions

/**
 * Flow about the House's lorladex
 */
class LorladexFragment : BaseFragment() {
    private var viewModel: LorladexActions? = null
    private var tracker2: EventHandler? = null

    private val loadingState: TrackerView = TrackerView.createDefault()

    @Composable
    override fun FragmentContent() {
        // Without a view model, the composable emits nothing and no tracking happens.
        val actions = viewModel ?: return

        // The key is Unit, so the loading view is tracked once when the content enters
        // composition, not on every recomposition.
        LaunchedEffect(key1 = Unit) {
            tracker2?.track(loadingState)
        }

        // collectAsState with no initial value reads a StateFlow, so each new state recomposes
        // Screen.
        val state by actions.state.collectAsState()

        // Each callback tracks before it forwards. A switch logs "yes" or "no". A size selection
        // logs its range: Between(21.0, 50.0) gives "21.0_50.0m²" and GreaterThan(100.0) gives
        // "over_100.0m²". Any other filter kind logs an empty value. When an error has been shown,
        // the selection is cleared.
        Screen(
            viewState = state,
            onSwitch = {
                val status = if (it) "yes" else "no"
                tracker2?.track(ClickEvent.HAS_LORLADEX.withValue(status))
                actions.setHasLorladex(it)
            },
            onSelect = {
                val value = when (it) {
                    is ValueFilter.Between -> "${it.min}_${it.max}m²"
                    is ValueFilter.GreaterThan -> "over_${it.value}m²"
                    else -> ""
                }
                tracker2?.track(ClickEvent.LORLADEX_SIZE.withValue(value))
                actions.selectLorladexSize(it)
            },
            onContinue = { actions.submit() },
            onErrorDisplayed = actions::clearSelection,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view's lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below that state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect { uiState ->
                    when {
                        // Runs on every emission, so consecutive non-loading states each call
                        // registerFragment again.
                        uiState.loading -> unregisterFragment(this@LorladexFragment)
                        else -> registerFragment(this@LorladexFragment)
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = LorladexFragment::class.java.simpleName

        /**
         * Sets both fields right after construction, before the fragment is shown.
         */
        fun newInstance(viewModel: LorladexActions, tracker: EventHandler): LorladexFragment {
            val fragment = LorladexFragment()
            fragment.viewModel = viewModel
            fragment.tracker2 = tracker
            return fragment
        }
    }
}
