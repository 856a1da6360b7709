/*
 * Runs the claim step that asks whether the user has damages, using a Compose screen. newInstance
 * injects the view model and tracker and attaches the fragment to the view model as lifecycle
 * owner. The composed content logs a view event once, then forwards each answer or skip to the
 * view model after logging a click event. Once the view exists, the fragment collects the view
 * model's viewState while resumed. Each state goes to a StateEmissionCollector, which registers or
 * unregisters this fragment depending on isLoading.
 */
package app.claims.damages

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
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

/**
 * Step where we ask the user if he has some damages, or wants to describe
 * them later
 */
class HasDamagesFragment : BaseFragment() {

    private var viewModel: CDHasDamagesViewModel? = null
    private var tracker: EventHandler? = null

    companion object {
        private val TAG = HasDamagesFragment::class.java.simpleName

        fun newInstance(
            viewModel: CDHasDamagesViewModel,
            tracker: EventHandler?
        ): HasDamagesFragment {
            return HasDamagesFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // Inside apply, this is the new fragment, so the fragment itself is handed to the
                // view model as lifecycle owner.
                this.viewModel?.attachLifecycleOwner(this)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // Small precaution to avoid inconsistent content
        val viewModel = viewModel ?: return
        // With Unit as key, the effect runs once when the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            // Track view
            tracker?.track(TrackerView.FACTORY.hasDamagesView())
        }
        // it == true makes a false or null answer count as no, both for tracking and for the view
        // model.
        HasDamagesScreen(
            onUpdateHasDamages = {
                // Track positive or negative answers to the has damages question
                tracker?.track(ClickEvent.hasDamagesAnswered().withYesNoValue(it == true))
                viewModel.onDamagesAnswered(it == true)
            },
            onClickUnknown = {
                tracker?.track(ClickEvent.damagesSkipped())
                viewModel.onNoDamagesSelected()
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on each resume and is cancelled on pause, so states are only
            // handled while the fragment is resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.viewState?.collect(StateEmissionCollector(this@HasDamagesFragment))
            }
        }
    }
}
