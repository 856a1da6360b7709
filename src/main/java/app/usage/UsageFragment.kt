/*
 * Shows a usage choice screen built with Compose, driven by the view model's usageState flow, and
 * reports screen views and choices to an optional tracker. The companion factory sets the view
 * model and tracker and attaches the fragment to the view model as lifecycle owner; without it,
 * FragmentContent renders nothing. While the view is resumed, the fragment unregisters itself
 * during loading and registers itself otherwise.
 */
package app.usage

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ui.fragment.BaseFragment
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.housing2.ResidenceStatus
import kotlinx.coroutines.launch
import hq.usage.HqType
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import hq.usage.viewmodel.UsageViewModel

class UsageFragment: BaseFragment() {

    companion object {

        /**
         * The dependencies are assigned to fields rather than passed as arguments, so a fragment
         * created any other way has a null viewModel.
         */
        fun newInstance(viewModel: UsageViewModel, tracker: EventHandler?): UsageFragment {
            val t = UsageFragment()
            t.viewModel = viewModel
            t.tracker = tracker
            viewModel.attachLifecycleOwner(t)
            return t
        }
    }

    private var viewModel: UsageViewModel? = null

    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {

        if (viewModel == null) return

        // The Unit key makes the screen view tracked once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.usageScreen())
        }

        val usageState = viewModel!!.usageState.collectAsState()
        val state = usageState.value

        showChoiceScreen(state, viewModel!!::clearSelection) {
            // This when has no else branch, so it must cover every HqType case.
            val policy = when (it) {
                HqType.Main -> ResidenceStatus.Main
                HqType.Secondary -> ResidenceStatus.Secondary
                HqType.Renting -> ResidenceStatus.Renting
            }
            tracker?.track(ClickEvent.usageClick().withValue(policy.value))
            viewModel!!.onDidRequestNext(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches RESUMED and is cancelled when the
            // view drops below it, so registration only changes while the view is resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.usageState?.collect {
                    if (it.loading) {
                        unregisterFragment(this@UsageFragment)
                    } else {
                        registerFragment(this@UsageFragment)
                    }
                }
            }
        }
    }
}
