/*
 * Shows a list of choice items from a ClaimItemsViewModel in Compose, tracks a view event once,
 * and tracks each item's event before passing the click to the view model. The view model,
 * optional screen config and tracker are set only through newInstance; without a view model the
 * content stays empty. The same items flow drives both the rendered list and, while the view is
 * resumed, whether the fragment is registered or unregistered.
 */
package app.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.choice2.ChoiceItem
import app.choice2.ScreenConfig
import app.claims.items.ClaimItemsViewModel
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import analytics.EventHandler
import dialog.MessageDialogBuilder
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class CDChoiceFragment : BaseFragment() {

    companion object {
        fun newInstance(
            viewModel: ClaimItemsViewModel,
            navigationBarConfigurator: ScreenConfig? = null,
            tracker: EventHandler
        ): CDChoiceFragment {
            return CDChoiceFragment().apply {
                this.viewModel = viewModel
                this.navigationBarConfigurator = navigationBarConfigurator
                this.tracker = tracker
                // Inside apply, this is the new fragment, so the view model gets the fragment as
                // its lifecycle owner.
                viewModel.attachLifecycleOwner(this)
            }
        }

        private fun handleEvent(
            viewModel: ClaimItemsViewModel,
            fragment: CDChoiceFragment,
            item: ChoiceItem
        ) {
            // Tracking runs before onItemClicked, so the item event is logged even if the click
            // changes state.
            item.trackerEvent?.let { fragment.tracker?.track(it) }
            viewModel.onItemClicked(item)
        }
    }

    private var viewModel: ClaimItemsViewModel? = null
    private var navigationBarConfigurator: ScreenConfig? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // With no view model set, nothing is composed.
        val vm = viewModel ?: return

        val state by vm.items.collectAsState()

        // Keyed on Unit, this runs once per entry into composition with the state current then, so
        // later state changes are not tracked.
        LaunchedEffect(Unit) {
            state.trackerView?.let { tracker?.track(it) }
        }

        RenderItem(
            viewData = state,
            onClick = { item -> handleEvent(vm, this, item) }
        )
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle? {
        // Returns null when no config was given; otherwise the three config values set the text
        // and which buttons show.
        return navigationBarConfigurator?.let { config ->
            MessageDialogBuilder()
                .setTextRes(config.textRes)
                .setShowSecondButton(config.showSecondButton)
                .setShowFirstButton(config.showFirstButton)
                .build(navigationContext)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on each resume and is cancelled when the view leaves RESUMED, so
            // registration only follows emissions seen while resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.items?.collect { state ->
                    if (state.isLoadingForNext) {
                        unregisterFragment(this@CDChoiceFragment)
                    } else {
                        registerFragment(this@CDChoiceFragment)
                    }
                }
            }
        }
    }
}
