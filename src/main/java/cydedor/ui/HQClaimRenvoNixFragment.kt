/*
 * Shows a contract-questions screen built from the view model's state and passes the screen's
 * callbacks on to that view model. It records a screen view and clicks on continue. While the view
 * is resumed, each emitted state calls unregisterFragment when it is loading and registerFragment
 * when it is not. Both fields are set only by create, so any instance built another way renders
 * nothing and collects nothing.
 */
package cydedor.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ui.fragment.BaseFragment
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.base.BackPressable
import kotlinx.coroutines.launch
import app.preview2.ContractQuestionsContent
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import analytics.EventHandler
import ui.obvelia.seniority.ClaimRenvoNixViewModelBase

class HQClaimRenvoNixFragment :
    BaseFragment(),
    BackPressable {

    /**
     * Stays null unless create sets it, for example when the system rebuilds the fragment with its
     * no-argument constructor.
     */
    private var viewModel: ClaimRenvoNixViewModelBase? = null
    private var tracker: EventHandler? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and starts again on the next resume,
            // so the register calls only react to states emitted while the screen is in front.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Shows or hides the loader following the view model's state while resumed
                viewModel?.state?.collect { state ->
                    if (state.loading) {
                        // This runs once per emission, so repeated loading states repeat the call.
                        unregisterFragment()
                    } else {
                        registerFragment()
                    }
                }
            }
        }
    }

    // No custom back-press condition for this screen
    override fun getBackPressCondition(): (() -> Boolean)? = null

    override fun isEnabled(): Boolean = true

    @Composable
    override fun FragmentContent() {
        // A local copy lets the compiler smart-cast, which the mutable property alone would not
        // allow.
        val viewModel: ClaimRenvoNixViewModelBase? = viewModel
        if (viewModel == null) return

        // With a Unit key the tracking runs once each time this enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.claimRenvoNixScreen())
        }

        // Each new state recomposes the content below.
        val state by viewModel.state.collectAsState()

        ContractQuestionsContent(
            viewState = state,
            onClickNext = { onContinueClicked(viewModel) },
            onHasContractTerminatedByPreviousInsurerChange = { isChecked: Boolean -> applyFirstToggle(viewModel, isChecked) },
            onHasDisastersChange = { isChecked: Boolean -> applySecondToggle(viewModel, isChecked) },
            onErrorDisplayed = viewModel::clearErrors,
            onClickHelp = viewModel::onCleared,
        )
    }

    private fun onContinueClicked(viewModel: ClaimRenvoNixViewModelBase) {
        // The click is tracked before the request, and tracking is skipped when no tracker was
        // given.
        tracker?.track(ClickEvent.claimRenvoNixContinue())
        viewModel.didRequestNext()
    }

    private fun applyFirstToggle(viewModel: ClaimRenvoNixViewModelBase, isChecked: Boolean) {
        viewModel.setSecondAnswer(isChecked)
    }

    private fun applySecondToggle(viewModel: ClaimRenvoNixViewModelBase, isChecked: Boolean) {
        viewModel.setFirstAnswer(isChecked)
    }

    companion object {

        fun create(
            viewModel: ClaimRenvoNixViewModelBase,
            tracker: EventHandler?,
        ): HQClaimRenvoNixFragment {
            val fragment = HQClaimRenvoNixFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
