/*
 * Hosts the glass-only damage question in a fragment. create sets the view model and tracker and
 * attaches the fragment as the view model's lifecycle owner. FragmentContent logs one screen view
 * and sends each answer to onDamagesGlassOnlyChanged, which tracks the click before passing the
 * answer to the view model. While the view is resumed, the loading state decides whether the
 * fragment is registered.
 */
package app.claims.damagesglass

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class DamagesGlassOnlyFragment : BaseFragment() {
    /**
     * Set only through create. If the fragment is built another way, or recreated by the system
     * with its no-argument constructor, this stays null and nothing is rendered.
     */
    private var viewModel: IsDamagesGlassOnlyViewModel? = null

    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the screen view is tracked when the content enters composition and not
        // again on recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.Factory.damagesGlassOnlyScreen())
        }
        DamagesGlassOnlyContent {
            onDamagesGlassOnlyChanged(viewModel, it)
        }
    }

    private fun onDamagesGlassOnlyChanged(
        viewModel: IsDamagesGlassOnlyViewModel,
        selected: Boolean
    ) {
        tracker?.track(ClickEvent.damagesGlassOnlyAnswer().withYesNoValue(selected))
        viewModel.onDamagesAnswered(selected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // With no view model the block returns at once and registration is never toggled.
                val state = viewModel?.state ?: return@repeatOnLifecycle
                state.collect { viewState ->
                    if (viewState.isLoading) {
                        unregisterFragment()
                    } else {
                        registerFragment()
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = DamagesGlassOnlyFragment::class.java.simpleName
        fun create(viewModel: IsDamagesGlassOnlyViewModel, tracker: EventHandler?) : DamagesGlassOnlyFragment {
            return DamagesGlassOnlyFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                this.viewModel?.attachLifecycleOwner(this)
            }
        }
    }
}
