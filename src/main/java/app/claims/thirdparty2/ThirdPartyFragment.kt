/*
 * Shows the has-third-party question as a Compose screen backed by a shared view model, and
 * reports views and answers to an optional tracker. Each toggle is tracked, then passed to the
 * view model. While resumed, the fragment follows the view model's state to switch its
 * registration on and off.
 */
package app.claims.thirdparty2

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.thirdparty.ui.ThirdPartyScreen
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import claims.thirdparty2.HasThirdPartyViewModelBase
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class ThirdPartyFragment : BaseFragment() {

    companion object Factory {
        private val TAG = ThirdPartyFragment::class.java.simpleName

        /**
         * Dependencies are assigned to fields, not passed as arguments, so an instance built any
         * other way has no view model and its content renders nothing.
         */
        fun newInstance(viewModel: HasThirdPartyViewModelBase, tracker: EventHandler?): ThirdPartyFragment {
            val fragment = ThirdPartyFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            fragment.viewModel?.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    private var viewModel: HasThirdPartyViewModelBase? = null
    private var tracker: EventHandler? = null

    private fun onThirdPartyToggled(viewModel: HasThirdPartyViewModelBase, value: Boolean) {
        // The click is tracked with its yes or no value before the view model receives the update.
        tracker?.track(ClickEvent.hasThirdParty().withYesNoValue(value))
        viewModel.onHasThirdPartyUpdated(value)
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the view is tracked once when this content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.hasThirdParty())
        }

        val state = viewModel.state.collectAsState().value
        ThirdPartyScreen(
            viewState = state,
            onUpdateThirdParty = { value ->
                onThirdPartyToggled(viewModel, value)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // While resumed, the fragment is unregistered during loading and registered again afterwards
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches RESUMED and is cancelled when it
            // drops below that state, so registration never changes while paused.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                (viewModel ?: return@repeatOnLifecycle).state?.collect { state ->
                    if (state.isLoading) {
                        unregisterFragment(this@ThirdPartyFragment)
                    } else {
                        registerFragment(this@ThirdPartyFragment)
                    }
                }
            }
        }
    }
}
